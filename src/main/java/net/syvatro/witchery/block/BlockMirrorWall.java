/*
 * A block with Material.field_151576_e whose constructor calls func_149722_s and func_149649_H and
 * passes 9999F to func_149752_b.
 */
package net.syvatro.witchery.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockMirrorWall extends Block {

    public BlockMirrorWall() {
        super(Material.field_151576_e);
        this.func_149722_s();
        this.func_149752_b(9999F);
        this.func_149649_H();
    }
}
