/*
 * A BlockFence using Material.field_151588_w and MapColor.field_151657_g, with the same last three
 * constructor calls and values as BlockPerpetualIce.
 */
package net.syvatro.witchery.block;

import net.minecraft.block.BlockFence;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;

public class BlockPerpetualIceFence extends BlockFence {
    public BlockPerpetualIceFence() {
        super(Material.field_151588_w, MapColor.field_151657_g);

        this.func_149711_c(2.0F);
        this.func_149752_b(5.0F);
        this.func_149647_a(WitcheryGeneralItems.TAB);
    }
}
