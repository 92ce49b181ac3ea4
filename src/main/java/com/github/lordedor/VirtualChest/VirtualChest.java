/*
 * Keeps a per-player virtual chest as a YAML file in the plugin data folder that maps material
 * names to stored item counts. Joining creates the player's file if it is absent, "save" moves the
 * held stack into the counts, and "give" takes a count back out into the inventory. Every handler
 * reloads the player's file from disk into the shared chestFile and chestConfig fields before
 * reading or writing, so the file on disk, not memory, holds the state.
 */
package com.github.lordedor.VirtualChest;

import java.io.File;
import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

public class VirtualChest extends JavaPlugin implements Listener{

private File file;
private File chestFile;
/**
 * Loaded from config.yml, but no key in it is read anywhere.
 */
private FileConfiguration fileConfig;
private FileConfiguration chestConfig;


public void onEnable(){
	this.getServer().getPluginManager().registerEvents(this, this);
	loadConfigFile();
	
}

public void onDisable(){
	saveConfigFile();
}

public void loadConfigFile()
{
file = new File(getDataFolder(), "config.yml");
// On first start this writes an empty config.yml so that later loads find a file.
if(!file.exists()){
	fileConfig = YamlConfiguration.loadConfiguration(file);
	this.getLogger().info("fichier creer");
	try{
		fileConfig.save(file);
		this.getLogger().info("fichier sauvegarder");
	}catch (IOException ex){
	}

	
}
fileConfig = YamlConfiguration.loadConfiguration(file);

}

public void saveConfigFile()
{
   
	// Reloads config.yml from disk and writes that content straight back.
	file = new File(getDataFolder(), "config.yml");
	fileConfig = YamlConfiguration.loadConfiguration(file);
	
	 try {
		 fileConfig.save(file);
		
	} catch (IOException e) {
	}
}


@EventHandler
public void PlayerJoin(PlayerJoinEvent event){
	String f;
	Player player = event.getPlayer();
	// The chest file is named after the player list name, so changing that name points the player
	// at a different file.
	f =player.getPlayerListName() + ".yml";
	String Name = player.getPlayerListName();
	chestFile = new File(getDataFolder(), f);
	if(!chestFile.exists()){
		chestConfig = YamlConfiguration.loadConfiguration(chestFile);
		// Marks the new file with its owner; a material can never be called "Chest of :", so this
		// key never clashes with a count.
		chestConfig.set("Chest of :", Name);
		this.getLogger().info("coffre creer");
		try{
			chestConfig.save(chestFile);
			this.getLogger().info("coffre sauvegarder");
		}catch (IOException ex){
		}

		
	}
	
}

public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	if (cmd.getName().equalsIgnoreCase("VirtualChest")){ 
		if (!(sender instanceof Player)) {
			sender.sendMessage("This command can only be run by a player.");
		} else {
			
			String f;
			Player player = (Player) sender;
			// With no arguments the subcommand is empty, neither branch matches, and the command
			// still returns true.
			String subcommand = args.length > 0 ? args[0] : "";
			
			
			if(subcommand.equals("save")){

				f =player.getPlayerListName() + ".yml";
				chestFile = new File(getDataFolder(),f );
				chestConfig = YamlConfiguration.loadConfiguration(chestFile);
				ItemStack item = player.getItemInHand();
				Material material = item.getType();
				String materialName = material.toString();
				// A missing key reads as 0, so the first save of a material stores just the held
				// amount; holding 5 STONE with 10 stored gives 15.
				int count =chestConfig.getInt(materialName)+item.getAmount();
				chestConfig.set(materialName, count);
				try{
					chestConfig.save(chestFile);
					this.getLogger().info("item enregistrer");
				}catch (IOException ex){
				}
				f = item.getAmount()+" of "+materialName +" save";
				player.sendMessage(f);
				player.setItemInHand(null);
			}
			if(subcommand.equals("give")){
				// Exactly three arguments are required, for example "give STONE 20".
				if(args.length!=3){
					sender.sendMessage("/VirtualChest give [material] [amount]");
				}
				else{
					String material = args[1];
					String number = args[2];
					int amount;
					try{
						amount = Integer.parseInt(number);
					}catch (Exception e){
						sender.sendMessage("/VirtualChest give [material] [amount]");
						return true;
					}
					f =player.getPlayerListName() + ".yml";
					chestFile = new File(getDataFolder(),f );
					chestConfig = YamlConfiguration.loadConfiguration(chestFile);
					 int stored = 0;
					try{
					// Keys are enum names such as "STONE", as written by save, so the material
					// argument must match them exactly.
					stored = chestConfig.getInt(material);
					}catch(Exception e){
						stored = 0;
					}

			
				if(amount <=0){
					sender.sendMessage("you can't ask for an amount inferior or equal to zero.");
					return true;
				}
				if(amount > stored)
					sender.sendMessage("you don't have enough of this material in your chest");
				else{
					
					try{
						int count = stored - amount;
						chestConfig.set(material, count);
						Material itemType = Material.AIR;
						try{
							itemType = Material.getMaterial(material);
						}catch (Exception e){
						}
						ItemStack item = new ItemStack(itemType, amount);
						 PlayerInventory inventory = player.getInventory();
						 // addItem returns the stacks that did not fit, and their amounts go back
						 // into the count; asking 64 of 100 with 10 not fitting leaves 46.
						 for (ItemStack left : inventory.addItem(item).values()) chestConfig.set(material, count += left.getAmount());
						// stored minus the final count is what actually reached the inventory, 54
						// in that example.
						f = (stored - count)+" of "+material +" give";
						player.sendMessage(f);
					}catch(Exception e){
						player.sendMessage("error");
					}
				
						try{
							chestConfig.save(chestFile);
							this.getLogger().info("item enregistrer");
						}catch (IOException ex){
						}
					}
				}
			}
			
		}
		return true;}
		else{
			return false;}
	}

}
