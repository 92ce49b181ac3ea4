/*
 * Runs the VirtualChest plugin against the stub server in a temporary data folder: setup enables
 * it and has Steve join, then each test issues commands through onCommand and checks Steve.yml on
 * disk and the stub inventory.
 */
package com.github.lordedor.VirtualChest;

import static org.bukkit.Material.STONE;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class VirtualChestTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final VirtualChest plugin = new VirtualChest();
	private final Player steve = new Player("Steve");

	@Before
	public void enableAndJoin() throws Exception {
		plugin.init(new Server(), folder.getRoot());
		plugin.onEnable();
		plugin.getServer().callEvent(new PlayerJoinEvent(steve));
	}

	private File file(String name) {
		return new File(folder.getRoot(), name);
	}

	private void run(CommandSender sender, String... args) {
		plugin.onCommand(sender, new Command("VirtualChest"), "VirtualChest", args);
	}

	private void save(int amount) {
		steve.setItemInHand(new ItemStack(STONE, amount));
		run(steve, "save");
	}

	private int stored() {
		// Rereads Steve.yml on each call, and a missing STONE key reads as 0.
		return YamlConfiguration.loadConfiguration(file("Steve.yml")).getInt("STONE");
	}

	@Test
	public void enableAndDisableWriteConfig() {
		// delete succeeding proves that setup's onEnable wrote the file, so onDisable must write
		// it again.
		assertTrue(file("config.yml").delete());
		plugin.onDisable();
		assertTrue(file("config.yml").exists());
	}

	@Test
	public void joinCreatesChestOnce() throws Exception {
		assertTrue(Files.readString(file("Steve.yml").toPath()).contains("'Chest of :': Steve"));
		save(5);
		// A second join must not reset the chest, so the 5 saved stones remain.
		plugin.getServer().callEvent(new PlayerJoinEvent(steve));
		assertEquals(5, stored());
	}

	@Test
	public void saveAddsHandToChest() {
		save(64);
		save(10);
		assertEquals(74, stored());
		assertEquals(0, steve.getItemInHand().getAmount());
	}

	@Test
	public void giveRefusesBadRequestsAndHandsOverStock() {
		save(2400);
		// Too many, zero and non-numeric amounts, then a give with no amount and a command with no
		// arguments, must all leave stock and inventory untouched.
		for (String amount : new String[] {"2401", "0", "x"})
			run(steve, "give", "STONE", amount);
		run(steve, "give", "STONE");
		run(steve);
		assertEquals(2400, stored());
		assertTrue(steve.getInventory().isEmpty());
		run(steve, "give", "STONE", "2400");
		// Thirty-six slots of 64 hold 2304 stones, so 2400 - 2304 = 96 stay stored and slot index
		// 35 ends up full.
		assertEquals(96, stored());
		assertEquals(new ItemStack(STONE, 64), steve.getInventory().get(35));
	}

	@Test
	public void consoleIsRefused() {
		StringBuilder told = new StringBuilder();
		// The StringBuilder's append serves as a console sender that records the reply.
		run(told::append, "save");
		assertEquals("This command can only be run by a player.", told.toString());
	}
}
