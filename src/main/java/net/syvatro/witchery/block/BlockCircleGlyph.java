/*
 * Glyph block laid around a ritual circle: a flat floor block whose state holds one of twelve
 * glyph symbols and an active flag. Each block instance fixes an optional text colour and ambient
 * particle type. The glyph needs an opaque, solid block below and is removed when that support
 * fails. A left-click with a broom also removes it, without a drop. Only the glyph is saved in
 * metadata, so a state rebuilt from meta always has the active flag false.
 */
package net.syvatro.witchery.block;

import java.util.Locale;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;
import net.syvatro.witchery.init.items.WitcheryIngredientItems;

public class BlockCircleGlyph extends Block {
    /**
     * When true, the ambient particles stop; this flag is not kept in meta.
     */
    public static final PropertyBool ACTIVE = PropertyBool.func_177716_a("active");
    public static final PropertyEnum<Type> GLYPH = PropertyEnum.func_177709_a("glyph", Type.class);
    private static final AxisAlignedBB AABB = new AxisAlignedBB(0, 0, 0, 1, 1.0D / 64.0D, 1);
    /**
     * Both textFormatting and particles are null for glyphs built with the no-argument
     * constructor, which then show no particles and have no text colour.
     */
    private final TextFormatting textFormatting;
    private final EnumParticleTypes particles;

    public BlockCircleGlyph() {
        this(null, null);
    }

    public BlockCircleGlyph(TextFormatting textFormatting, EnumParticleTypes particles) {
        super(Material.field_151582_l);

        this.textFormatting = textFormatting;
        this.particles = particles;

        // The default state is inactive with the KA glyph.
        func_180632_j(func_176194_O().func_177621_b().func_177226_a(ACTIVE, false).func_177226_a(GLYPH, Type.KA));
        func_149752_b(1000);
        func_149711_c(2);
        func_149647_a(WitcheryGeneralItems.TAB);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return AABB;
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return field_185506_k;
    }

    @Override
    public void func_180649_a(World world, BlockPos pos, EntityPlayer player) {
        if (!world.field_72995_K) {
            // Unlike the circle, only the main hand is checked for a broom.
            ItemStack itemstack = player.func_184614_ca();

            if (!itemstack.func_190926_b() && (itemstack.func_77973_b() == WitcheryIngredientItems.BROOM || itemstack.func_77973_b() == WitcheryIngredientItems.ENCHANTED_BROOM)) {
                world.func_175655_b(pos, false);
            }
        }
    }

    /**
     * Empty override: breaking a glyph runs none of the inherited harvest steps.
     */
    @Override
    public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {

    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public int func_149745_a(Random rand) {
        return 0;
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_180655_c(IBlockState stateIn, World world, BlockPos pos, Random rand) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Emits one particle per display tick only for glyphs built with a particle type and only
        // while inactive, placed 0.4 to 0.6 across and 0.1 to 0.4 up.
        if (particles != null && !stateIn.func_177229_b(ACTIVE)) {
            double px = x + 0.4F + rand.nextFloat() * 0.2F;
            double py = y + 0.1F + rand.nextFloat() * 0.3F;
            double pz = z + 0.4F + rand.nextFloat() * 0.2F;
            world.func_175688_a(particles, px, py, pz, 0, 0, 0);
        }
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos) {
        // Removes the glyph, without a drop, when the support check fails after a neighbour
        // changes.
        if (!func_176196_c(world, pos)) {
            world.func_175698_g(pos);
        }
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        Material material = world.func_180495_p(pos).func_185904_a();
        Material materialBelow = world.func_180495_p(pos.func_177977_b()).func_185904_a();
        // Needs an opaque, solid material below and a material at pos that is neither opaque nor
        // solid; once placed, the block read at pos is the glyph itself.
        return materialBelow.func_76218_k() && materialBelow.func_76220_a() && !material.func_76218_k() && !material.func_76220_a();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        return side == EnumFacing.UP;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Meta maps straight to a Type ordinal: 0 is KA and 11 is RI. Values 12 to 15 have no
        // entry in VALUES.
        return func_176223_P().func_177226_a(GLYPH, Type.VALUES[meta]);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Only the glyph ordinal is returned, so ACTIVE is not saved; twelve types fit in the 0 to
        // 15 meta range.
        return state.func_177229_b(GLYPH).ordinal();
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        // Both properties must be registered here for the withProperty calls on them to work.
        return new BlockStateContainer.Builder(this).add(new IProperty[]{ACTIVE, GLYPH}).build();
    }

    public TextFormatting getTextFormatting() {
        return textFormatting;
    }

    public enum Type implements IStringSerializable {
        KA, GO, SA, ZA, TA, DO, NI, HI, BO, PO, MA, RI;

        /**
         * A cached copy of values(), shared by meta lookup and random placement, so no new array
         * is made on each call.
         */
        private static final Type[] VALUES = values();

        public static Type getForPlacement(Random random) {
            // A uniform pick, so each of the twelve glyphs has a 1 in 12 chance.
            return VALUES[random.nextInt(VALUES.length)];
        }

        @Override
        public String func_176610_l() {
            // Lowercase names such as "ka" serve as the property values in block state strings.
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
