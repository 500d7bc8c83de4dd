// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockWoodSlab.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.item.ItemStack;

/** The wooden slabs, one variant per plank type. */
public abstract class BlockWoodSlab extends BlockSlab {
    public static final PropertyEnum<BlockPlanks.EnumType> VARIANT = PropertyEnum.create("variant", BlockPlanks.EnumType.class);

    public BlockWoodSlab() {
        super(Material.WOOD);
        setDefaultState(isDouble() ? blockState.getBaseState() : blockState.getBaseState().withProperty(HALF, EnumBlockHalf.BOTTOM));
        setHardness(2.0F);
        setResistance(5.0F);
        setSoundType(SoundType.WOOD);
    }

    /**
     * The key uses the plank type's serialized name. The game uses the type's unlocalized name,
     * which differs for dark oak (big_oak).
     */
    @Override public String func_150002_b(int meta) { return super.getUnlocalizedName() + "." + BlockPlanks.EnumType.byMetadata(meta & 7).func_176610_l(); }
    @Override public IProperty<?> func_176551_l() { return VARIANT; }
    @Override public Comparable<?> func_185674_a(ItemStack stack) { return BlockPlanks.EnumType.byMetadata(stack.getMetadata() & 7); }
}
