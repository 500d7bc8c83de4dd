// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemAir.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemAir extends Item {
    private final Block block;

    public ItemAir(Block blockIn) { this.block = blockIn; }

    @Override public String func_77667_c(ItemStack stack) { return block.getUnlocalizedName(); }
    @Override public String func_77658_a() { return block.getUnlocalizedName(); }
}
