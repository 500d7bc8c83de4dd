// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockStoneSlabNew.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;

/** The red sandstone slab. */
public abstract class BlockStoneSlabNew extends BlockSlab {
    public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.create("variant", EnumType.class);

    public BlockStoneSlabNew() {
        super(Material.ROCK);
        // The game's double slab also sets a seamless property to false here, but this stub sets
        // none.
        setDefaultState(isDouble() ? blockState.getBaseState() : blockState.getBaseState().withProperty(HALF, EnumBlockHalf.BOTTOM));
        setHardness(2.0F);
        setResistance(10.0F);
    }

    @Override public String func_150002_b(int meta) { return super.getUnlocalizedName() + ".red_sandstone"; }
    @Override public IProperty<?> func_176551_l() { return VARIANT; }
    @Override public Comparable<?> func_185674_a(ItemStack stack) { return EnumType.RED_SANDSTONE; }

    public static enum EnumType implements IStringSerializable {
        RED_SANDSTONE;

        @Override public String func_176610_l() { return "red_sandstone"; }
    }
}
