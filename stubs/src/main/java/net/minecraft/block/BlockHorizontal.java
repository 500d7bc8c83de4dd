// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockHorizontal.
package net.minecraft.block;

import java.util.Arrays;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.util.EnumFacing;

public abstract class BlockHorizontal extends Block {
    public static final PropertyDirection FACING = PropertyDirection.create("facing", Arrays.asList(EnumFacing.Plane.HORIZONTAL.facings()));
    public static final PropertyDirection field_185512_D = FACING;

    protected BlockHorizontal(Material material) { super(material); }
    protected BlockHorizontal(Material material, MapColor color) { super(material, color); }
}
