/*
 * Plain block with fixed settings: material field_151580_n, 0.8 passed to func_149711_c, sound
 * field_185854_g and the WitcheryGeneralItems.TAB tab, and no added behaviour.
 */
package net.syvatro.witchery.block;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;

public class BlockBloodedWool extends Block {
    public BlockBloodedWool() {
        super(Material.field_151580_n);
        func_149711_c(0.8F);
        func_149672_a(SoundType.field_185854_g);
        func_149647_a(WitcheryGeneralItems.TAB);
    }
}
