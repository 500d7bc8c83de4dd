// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockFlower.
package net.minecraft.block;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

/** A one-block flower; its colour decides which flower types its TYPE property allows. */
public abstract class BlockFlower extends BlockBush {
    /** Built on first use, which is inside the constructor (so no initializer here). */
    protected PropertyEnum<EnumFlowerType> type;

    protected BlockFlower() {
        setDefaultState(blockState.getBaseState().withProperty(getTypeProperty(), getBlockType() == EnumFlowerColor.RED ? EnumFlowerType.POPPY : EnumFlowerType.DANDELION));
    }

    public abstract EnumFlowerColor getBlockType();

    public IProperty<EnumFlowerType> func_176494_l() {
        if (type == null) type = PropertyEnum.create("type", EnumFlowerType.class, t -> t.getBlockType() == getBlockType());
        return type;
    }
    public IProperty<EnumFlowerType> getTypeProperty() { return func_176494_l(); }

    @Override public int func_180651_a(IBlockState state) { return state.getValue(getTypeProperty()).getMeta(); }
    @Override public IBlockState func_176203_a(int meta) { return getDefaultState().withProperty(getTypeProperty(), EnumFlowerType.getType(getBlockType(), meta)); }
    @Override public int func_176201_c(IBlockState state) { return state.getValue(getTypeProperty()).getMeta(); }
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, getTypeProperty()); }

    public static enum EnumFlowerColor { YELLOW, RED; }

    public static enum EnumFlowerType implements IStringSerializable {
        DANDELION(EnumFlowerColor.YELLOW, 0, "dandelion"), POPPY(EnumFlowerColor.RED, 0, "poppy"),
        BLUE_ORCHID(EnumFlowerColor.RED, 1, "blue_orchid"), ALLIUM(EnumFlowerColor.RED, 2, "allium"),
        HOUSTONIA(EnumFlowerColor.RED, 3, "houstonia"), RED_TULIP(EnumFlowerColor.RED, 4, "red_tulip"),
        ORANGE_TULIP(EnumFlowerColor.RED, 5, "orange_tulip"), WHITE_TULIP(EnumFlowerColor.RED, 6, "white_tulip"),
        PINK_TULIP(EnumFlowerColor.RED, 7, "pink_tulip"), OXEYE_DAISY(EnumFlowerColor.RED, 8, "oxeye_daisy");

        private final EnumFlowerColor color;
        private final int meta;
        private final String name;

        /**
         * Minecraft's flower types also carry a separate translation key (blueOrchid for
         * BLUE_ORCHID, for example), but this stub keeps only the state name.
         */
        EnumFlowerType(EnumFlowerColor color, int meta, String name) { this.color = color; this.meta = meta; this.name = name; }

        public EnumFlowerColor getBlockType() { return color; }
        public int getMeta() { return meta; }

        /** The flower of that colour with that meta, or the colour's first flower. */
        public static EnumFlowerType func_176967_a(EnumFlowerColor color, int meta) {
            EnumFlowerType first = null;
            for (EnumFlowerType t : values()) {
                if (t.color != color) continue;
                if (first == null) first = t;
                if (t.meta == meta) return t;
            }
            return first;
        }
        public static EnumFlowerType getType(EnumFlowerColor color, int meta) { return func_176967_a(color, meta); }
        @Override public String func_176610_l() { return name; }
        @Override public String toString() { return name; }
    }
}
