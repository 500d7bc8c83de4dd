// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockColored.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.EnumDyeColor;

/** A block in the sixteen dye colours (meta = colour), such as wool. */
public class BlockColored extends Block {
    public static final PropertyEnum<EnumDyeColor> COLOR = PropertyEnum.create("color", EnumDyeColor.class);

    public BlockColored(Material material) {
        super(material);
        setDefaultState(blockState.getBaseState().withProperty(COLOR, EnumDyeColor.WHITE));
    }

    /**
     * No map colour by dye here, unlike Minecraft, whose coloured blocks show on maps in their
     * dye's colour.
     */
    @Override public int func_180651_a(IBlockState state) { return state.getValue(COLOR).getMetadata(); }
    @Override public IBlockState func_176203_a(int meta) {
        for (EnumDyeColor c : EnumDyeColor.values()) if (c.getMetadata() == meta) return getDefaultState().withProperty(COLOR, c);
        return getDefaultState();
    }
    @Override public int func_176201_c(IBlockState state) { return state.getValue(COLOR).getMetadata(); }
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, COLOR); }
}
