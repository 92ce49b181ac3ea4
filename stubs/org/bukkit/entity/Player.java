// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private ItemStack hand;

	public Player(String name) {
		this.name = name;
	}

	public String getPlayerListName() {
		return name;
	}

	public ItemStack getItemInHand() {
		return hand == null ? new ItemStack(Material.AIR, 0) : hand;
	}

	public void setItemInHand(ItemStack item) {
		hand = item;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Prints to standard output, whereas Bukkit sends the message to the player's client.
	 */
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
