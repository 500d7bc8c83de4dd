// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemPickaxe.
package net.minecraft.item;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;

/** A pickaxe: a "pickaxe" tool of its material's harvest level; it also harvests stone and metal that name no tool. */
public class ItemPickaxe extends ItemTool {
    public ItemPickaxe(Item.ToolMaterial material) {
        super(1.0F, -2.8F, material, java.util.Collections.<net.minecraft.block.Block>emptySet());
    }

    @Override
    public int getHarvestLevel(ItemStack stack, String toolClass, EntityPlayer player, IBlockState blockState) {
        return "pickaxe".equals(toolClass) ? toolMaterial.getHarvestLevel() : -1;
    }

    @Override
    public boolean canHarvestBlock(IBlockState state, ItemStack stack) {
        Material material = state.getMaterial();
        return material == Material.ROCK || material == Material.IRON || material == Material.ANVIL;
    }
}
