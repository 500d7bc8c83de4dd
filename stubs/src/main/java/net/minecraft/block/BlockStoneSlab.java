// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockStoneSlab.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;

/** The stone slabs: stone, sandstone, wood, cobblestone, brick, stone brick, nether brick, quartz. */
public abstract class BlockStoneSlab extends BlockSlab {
    public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.create("variant", EnumType.class);

    public BlockStoneSlab() {
        super(Material.ROCK);
        setDefaultState(isDouble() ? blockState.getBaseState() : blockState.getBaseState().withProperty(HALF, EnumBlockHalf.BOTTOM));
        setHardness(2.0F);
        setResistance(10.0F);
    }

    /**
     * The key is built from the variant's serialized name. The game uses a separate unlocalized
     * name instead, such as sand for SAND, so several keys differ from the game's.
     */
    @Override public String func_150002_b(int meta) { return super.getUnlocalizedName() + "." + EnumType.values()[(meta & 7)].func_176610_l(); }
    @Override public IProperty<?> func_176551_l() { return VARIANT; }
    @Override public Comparable<?> func_185674_a(ItemStack stack) { return EnumType.values()[stack.getMetadata() & 7]; }

    public static enum EnumType implements IStringSerializable {
        STONE("stone"), SAND("sandstone"), WOOD("wood_old"), COBBLESTONE("cobblestone"), BRICK("brick"),
        SMOOTHBRICK("stone_brick"), NETHERBRICK("nether_brick"), QUARTZ("quartz");

        private final String name;

        EnumType(String name) { this.name = name; }

        @Override public String func_176610_l() { return name; }
        @Override public String toString() { return name; }
    }
}
