/*
 * Singleton helper that tests whether an item stack is iron, gold or chain gear, and maps ore
 * blocks to ingot items. Two ore blocks map to fixed items; any other ore is looked up in the
 * Forge ore dictionary by name.
 */
package net.syvatro.witchery.util;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraftforge.oredict.OreDictionary;

public class EarthItems {
	private static final EarthItems INSTANCE = new EarthItems();

	public static EarthItems instance() {
		return INSTANCE;
	}

	/**
	 * Empty stacks fail. Swords and tools match on the material name strings "IRON" and "GOLD";
	 * armor matches on its enum, where CHAIN is also accepted.
	 */
	public boolean isMatch(ItemStack stack) {
		if (stack.func_190926_b())
			return false;

		Item item = stack.func_77973_b();
		if (item instanceof ItemSword) {
			switch (((ItemSword) item).func_150932_j()) {
				case "IRON":
				case "GOLD":
					return true;
				default:
					return false;
			}
		} else if (item instanceof ItemTool) {
			switch (((ItemTool) item).func_77861_e()) {
				case "IRON":
				case "GOLD":
					return true;
				default:
					return false;
			}
		} else if (item instanceof ItemArmor) {
			switch (((ItemArmor) item).func_82812_d()) {
				case IRON:
				case GOLD:
				case CHAIN:
					return true;
				case DIAMOND:
				case LEATHER:
				default:
					return false;
			}
		}
		return false;
	}

	/**
	 * Maps an ore block to its ingot item, falling back to the ore dictionary
	 * by swapping the "ore" prefix for "ingot".
	 */
	public Item oreToIngot(Block block) {
		// Two ore blocks are mapped directly before any dictionary lookup.
		if(block == Blocks.field_150366_p)
			return Items.field_151042_j;
		if(block == Blocks.field_150352_o)
			return Items.field_151043_k;

		for (int oreID : OreDictionary.getOreIDs(new ItemStack(block))) {
			String oreName = OreDictionary.getOreName(oreID);
			if (oreName.startsWith("ore")) {
				// replace swaps every "ore" in the name, so "oreCopper" becomes "ingotCopper". The
				// first such name with registered stacks returns the item of its first stack.
				String ingotName = oreName.replace("ore", "ingot");
				if (OreDictionary.doesOreNameExist(ingotName)) {
					List<ItemStack> ingotStacks = OreDictionary.getOres(ingotName);
					if (!ingotStacks.isEmpty()) {
						return ingotStacks.get(0).func_77973_b();
					}
				}
			}
		}

		// Null when the block has no "ore" name with a matching registered ingot.
		return null;
	}
}
