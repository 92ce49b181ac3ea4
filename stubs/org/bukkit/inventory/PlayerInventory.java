// Stand-in for the Bukkit API: 36 slots of up to 64 items.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayerInventory extends ArrayList<ItemStack> {
	/**
	 * Never merges into partial stacks, unlike Bukkit's addItem.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack item) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		int amount = item.getAmount();
		for (; amount > 0 && size() < 36; amount -= 64)
			add(new ItemStack(item.getType(), Math.min(amount, 64)));
		if (amount > 0) left.put(0, new ItemStack(item.getType(), amount));
		return left;
	}
}
