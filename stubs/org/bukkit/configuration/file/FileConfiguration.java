// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public static FileConfiguration loadConfiguration(File file) {
		FileConfiguration config = new YamlConfiguration();
		try {
			Map<String, Object> map = new Yaml().load(Files.readString(file.toPath()));
			if (map != null) config.values.putAll(map);
		} catch (IOException e) {
		}
		return config;
	}

	/**
	 * Keys stay flat here, whereas Bukkit splits dotted paths into nested sections.
	 */
	public void set(String path, Object value) {
		values.put(path, value);
	}

	public int getInt(String path) {
		return values.get(path) instanceof Number number ? number.intValue() : 0;
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml().dump(values));
	}
}
