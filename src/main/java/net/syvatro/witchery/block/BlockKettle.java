/*
 * Defines a kettle block that brews from fluid and thrown-in items, with all fluid, inventory and
 * brew state kept in a TileEntityKettle looked up at the same position. Placement hangs the kettle
 * when the block above has a solid underside and otherwise picks an axis from the placer's facing.
 * Only that placement is kept in metadata, while the filled flag is recomputed from the tile
 * entity whenever the state is read. Item entities landing on the block feed bottles or
 * ingredients into the tile's slots, and right-clicking moves fluid in or out or bottles a
 * finished brew with wearable and familiar bonuses. Client display ticks draw particles that
 * mirror the tile's ruined, ready and brewing states.
 */
package net.syvatro.witchery.block;

import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.block.entity.TileEntityKettle;
import net.syvatro.witchery.entity.familiar.Familiars;
import net.syvatro.witchery.init.WitcheryTileEntities;
import net.syvatro.witchery.init.data.WitcheryFamiliars;
import net.syvatro.witchery.init.items.WitcheryBrewItems;
import net.syvatro.witchery.init.items.WitcheryEquipmentItems;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;
import net.syvatro.witchery.recipe.KettleRecipe;
import net.syvatro.witchery.util.BlockUtil;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("deprecation")
public class BlockKettle extends BlockContainer {
    /**
     * Derived, not saved: getActualState sets it from the tile entity, and getMetaFromState
     * ignores it.
     */
    private static final PropertyBool FILLED = PropertyBool.func_177716_a("filled");
    private static final PropertyEnum<Placement> PLACEMENT = PropertyEnum.func_177709_a("placement", Placement.class);
    /**
     * Inset one sixteenth of a block on every side, so the box spans 0.0625 to 0.9375 on each
     * axis; it is returned as the collision box.
     */
    private static final AxisAlignedBB AABB = new AxisAlignedBB(
            0.0625,
            0.0625,
            0.0625,
            0.9375,
            0.9375,
            0.9375
    );

    public BlockKettle() {
        super(Material.field_151574_g);
        // The default state is unfilled and hanging; the placement methods below replace the
        // placement when the block is put down.
        this.func_180632_j(this.func_176194_O().func_177621_b().func_177226_a(FILLED, false).func_177226_a(PLACEMENT, Placement.HANGING));
        this.func_149711_c(2F);
        this.func_149672_a(SoundType.field_185852_e);
        this.func_149647_a(WitcheryGeneralItems.TAB);
    }

    /**
     * Returns the item's container item when it declares one, otherwise the same stack unchanged;
     * it is used for the held item after a fluid fill.
     */
    @Nonnull
    private static ItemStack consumeItem(ItemStack stack) {
        if (stack.func_77973_b().hasContainerItem(stack)) {
            return stack.func_77973_b().getContainerItem(stack);
        } else {
            return stack;
        }
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return AABB;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    /**
     * A SOLID bottom face on the block above means hanging; otherwise the axis of the placer's
     * horizontal facing decides. A placer facing east or west gives X_AXIS, one facing north or
     * south gives Z_AXIS.
     */
    @Override
    public IBlockState func_180642_a(
            World world,
            BlockPos pos,
            EnumFacing facing,
            float hitX,
            float hitY,
            float hitZ,
            int meta,
            EntityLivingBase placer
    ) {
        if (world.func_180495_p(pos.func_177984_a()).func_193401_d(world, pos.func_177984_a(), EnumFacing.DOWN) == BlockFaceShape.SOLID) {
            return this.func_176223_P().func_177226_a(PLACEMENT, Placement.HANGING);
        }

        return this.func_176223_P().func_177226_a(PLACEMENT, placer.func_174811_aO().func_176740_k() == EnumFacing.Axis.X ? Placement.X_AXIS : Placement.Z_AXIS);
    }

    /**
     * Repeats the same choice after placement and writes the state to the world again, so the
     * stored placement matches the block above at that moment.
     */
    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        if (world.func_180495_p(pos.func_177984_a()).func_193401_d(world, pos.func_177984_a(), EnumFacing.DOWN) == BlockFaceShape.SOLID) {
            world.func_175656_a(pos, state.func_177226_a(PLACEMENT, Placement.HANGING));
            return;
        }

        world.func_175656_a(pos, state.func_177226_a(PLACEMENT, placer.func_174811_aO().func_176740_k() == EnumFacing.Axis.X ? Placement.X_AXIS : Placement.Z_AXIS));
    }

    /**
     * Metadata holds only the placement ordinal: 0 is X_AXIS, 1 is Z_AXIS and 2 is HANGING,
     * matching getMetaFromState below and the enum's declaration order.
     */
    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(PLACEMENT, Placement.VALUES[meta]);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(PLACEMENT).ordinal();
    }

    /**
     * A hanging kettle is unchanged by rotation. A standing one swaps axes only on quarter turns,
     * which are the odd Rotation ordinals, so a half turn leaves X_AXIS as X_AXIS.
     */
    @Nonnull
    @Override
    public IBlockState func_185499_a(IBlockState state, Rotation rot) {
        if (state.func_177229_b(PLACEMENT) != Placement.HANGING && rot.ordinal() % 2 == 1) {
            return state.func_177226_a(PLACEMENT, state.func_177229_b(PLACEMENT) == Placement.X_AXIS ? Placement.Z_AXIS : Placement.X_AXIS);
        }
        return state;
    }

    @Nonnull
    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer.Builder(this).add(FILLED, PLACEMENT).build();
    }

    @Nonnull
    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        return true;
    }

    /**
     * This uses the block above's isSideSolid rather than the face-shape test used at placement,
     * and it can only force HANGING, never clear it. FILLED becomes true when the tile reports
     * filled and otherwise keeps the incoming value.
     */
    @Nonnull
    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        IBlockState newState = world.func_180495_p(pos.func_177984_a()).isSideSolid(world, pos.func_177984_a(), EnumFacing.DOWN) ? state.func_177226_a(PLACEMENT, Placement.HANGING) : state;
        TileEntityKettle kettle = WitcheryTileEntities.KETTLE.getAt(world, pos);
        if (kettle != null) {
            if (kettle.isFilled()) {
                newState = newState.func_177226_a(FILLED, true);
            }
        }

        return newState;
    }

    /**
     * Particles sit just off the block centre, at x+0.45, y+0.4, z+0.5. The checks go in the order
     * ruined, ready, brewing, so a ruined kettle shows only large smoke even if other flags hold.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState stateIn, World world, BlockPos pos, Random rand) {
        TileEntityKettle tileEntity = WitcheryTileEntities.KETTLE.getAt(world, pos);
        if (tileEntity != null) {
            double x = pos.func_177958_n() + 0.45F;
            double y = pos.func_177956_o() + 0.4F;
            double z = pos.func_177952_p() + 0.5F;

            if (tileEntity.isRuined()) {
                world.func_175688_a(EnumParticleTypes.SMOKE_LARGE, x, y, z, 0, 0, 0);
            } else if (tileEntity.isReady()) {
                world.func_175688_a(EnumParticleTypes.SLIME, x, y, z, 0, 0, 0);
                // A ready brew shows slime plus one spell particle whose type depends on the
                // tile's isPowered flag.
                if (tileEntity.isPowered) {
                    world.func_175688_a(EnumParticleTypes.SPELL, x, y, z, 0, 0, 0);
                } else {
                    world.func_175688_a(EnumParticleTypes.SPELL_MOB, x, y, z, 0, 0, 0);
                }
            } else if (tileEntity.isBrewing()) {
                world.func_175688_a(EnumParticleTypes.SPELL_MOB, x, y, z, 0, 0, 0);
            }
        }
    }

    /**
     * Lets other code pour a FluidStack in. The passed stack is reduced by the amount accepted,
     * clamped at zero, and the result is true only when some fluid went in. With no kettle tile at
     * pos, or a fluid the tile rejects, nothing changes and it returns false.
     */
    public boolean tryFillWith(World world, BlockPos pos, net.minecraftforge.fluids.FluidStack fluidStack) {
        // On the client it reports success without touching the tank or the stack.
        if (world.field_72995_K) {
            return true;
        }

        final TileEntityKettle tile = WitcheryTileEntities.KETTLE.getAt(world, pos);
        if (tile == null) {
            return false;
        }

        if (tile.canFill(fluidStack.getFluid())) {
            final int qty = tile.fill(fluidStack, true);
            fluidStack.amount -= qty;
            if (fluidStack.amount < 0) {
                fluidStack.amount = 0;
            }
            // The block update and the sound happen only when some fluid actually went in.
            if (qty > 0) {
                BlockUtil.notifyBlockUpdate(world, pos);
                world.func_184133_a(
                        null,
                        pos,
                        SoundEvents.field_187808_ef,
                        SoundCategory.BLOCKS,
                        0.5F,
                        0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F)
                );
            }
            return qty > 0;
        }

        return false;
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Nonnull
    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    /**
     * A non-empty held item is tried in this order: a glass bottle on a ready brew takes the brew,
     * a container holding fluid fills an unfilled tank, and an empty bucket or other container
     * draws fluid out. Anything else, or an empty hand, returns false.
     */
    @Override
    public boolean func_180639_a(
            World world,
            BlockPos pos,
            IBlockState state,
            EntityPlayer player,
            EnumHand hand,
            EnumFacing facing,
            float hitX,
            float hitY,
            float hitZ
    ) {
        ItemStack current = player.func_184586_b(hand);
        if (!current.func_190926_b()) {
            TileEntity tile = world.func_175625_s(pos);

            if (!(tile instanceof TileEntityKettle)) {
                return false;
            }

            final TileEntityKettle tank = (TileEntityKettle) tile;

            // Returns true whenever a bottle meets a ready kettle, even when the recipe is null or
            // the player lacks the familiar power and nothing is handed out.
            if (current.func_77973_b() == Items.field_151069_bo && tank.isReady()) {
                KettleRecipe recipe = tank.getBrewRecipe();
                if (recipe != null && (recipe.getFamiliarPower() == null || Familiars.hasFamiliarPower(player, recipe.getFamiliarPower()))) {
                    // One item is taken from slot 6 and the tank is emptied with setConsumeBottle
                    // off; the flag is set back to true right after both calls.
                    tank.setConsumeBottle(false);
                    final ItemStack stack = tank.func_70298_a(6, 1);
                    tank.empty();
                    tank.setConsumeBottle(true);


                    // bonusChance rolls for one extra hat bonus and bonusChance2 for a second. A
                    // witch hat with witch robes and brew mastery gives 0.35 + 0.35 + 0.05 = 0.75
                    // and no second roll. A Baba's hat with the same gives 0.25 + 0.35 + 0.05 =
                    // 0.65 and 0.25 + 0.05 = 0.30.
                    double bonusChance = 0, bonusChance2 = 0;
                    if (player.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b() == WitcheryEquipmentItems.WITCH_HAT) {
                        bonusChance += 0.35d;
                    } else if (player.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b() == WitcheryEquipmentItems.BABAS_HAT) {
                        bonusChance += 0.25d;
                        bonusChance2 += 0.25d;
                    }
                    // Which robe counts depends on the brew: necromancer's robes only for the
                    // raising brew, witch robes for every other brew.
                    if (stack.func_77973_b() != WitcheryBrewItems.RAISING_BREW && WitcheryEquipmentItems.WITCH_ROBES.isRobeWorn(player)) {
                        bonusChance += 0.35d;
                    } else if (stack.func_77973_b() == WitcheryBrewItems.RAISING_BREW && WitcheryEquipmentItems.NECROMANCERS_ROBES.isRobeWorn(player)) {
                        bonusChance += 0.35d;
                    }
                    if (Familiars.hasFamiliarPower(player, WitcheryFamiliars.BREW_MASTERY)) {
                        bonusChance += 0.05d;
                        if (player.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b() == WitcheryEquipmentItems.BABAS_HAT) {
                            bonusChance2 += 0.05d;
                        }
                    }
                    // Each roll succeeds when a random double in [0, 1) is at most its chance, and
                    // each success grows the brew stack by getHatBonus.
                    if (bonusChance > 0d && world.field_73012_v.nextDouble() <= bonusChance) {
                        stack.func_190917_f(recipe.getHatBonus());
                    }
                    if (bonusChance2 > 0d && world.field_73012_v.nextDouble() <= bonusChance2) {
                        stack.func_190917_f(recipe.getHatBonus());
                    }
                    // Inventory changes run only on the server, and outside creative one bottle is
                    // used. If that empties the hand the brew goes there, else into the inventory,
                    // else it is dropped; then the container is resent to the player.
                    if (!world.field_72995_K) {
                        if (!player.field_71075_bZ.field_75098_d) {
                            current.func_190918_g(1);
                        }
                        if (current.func_190926_b()) {
                            player.func_184611_a(hand, stack);
                        } else if (!player.field_71071_by.func_70441_a(stack)) {
                            player.func_71019_a(stack, false);
                        }
                        ((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
                    }
                    world.func_184133_a(
                            null,
                            player.func_180425_c(),
                            SoundEvents.field_187808_ef,
                            SoundCategory.BLOCKS,
                            0.5F,
                            0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F)
                    );
                }

                return true;
            }

            // The fill path simulates a 1000-unit drain to learn which fluid the container holds;
            // the tank must be unfilled and must accept that fluid.
            IFluidHandlerItem fluidHandler = FluidUtil.getFluidHandler(current);

            if (fluidHandler != null) {
                final FluidStack liquid = fluidHandler.drain(1000, false);
                if (!tank.isFilled() && liquid != null && tank.canFill(liquid.getFluid())) {
                    // The container is really drained only outside creative. In creative the
                    // simulated drain still supplies the fluid, so the held item keeps its
                    // contents.
                    final int filling = tank.fill(fluidHandler.drain(liquid, !player.field_71075_bZ.field_75098_d), true);

                    // reset(false) runs after every fill attempt that reaches this point, even if
                    // the tank took nothing.
                    tank.reset(false);

                    if (filling != 0 && !player.field_71075_bZ.field_75098_d) {
                        // The hand gets the container item, or the drained copy if the item has
                        // none (endless water).
                        player.func_184611_a(hand, current.func_77973_b().hasContainerItem(current) ? consumeItem(current) : fluidHandler.getContainer());
                        if (!world.field_72995_K) {
                            ((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
                        }
                    }
                    world.func_184133_a(
                            null,
                            player.func_180425_c(),
                            SoundEvents.field_187808_ef,
                            SoundCategory.BLOCKS,
                            0.5F,
                            0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F)
                    );
                    return true;
                }
            }

            // The draw-out path reads the first tank's contents; null means the kettle holds no
            // fluid and the method falls through to false.
            final FluidStack available = tank.getTankProperties()[0].getContents();

            if (available != null) {
                // An empty bucket becomes the filled bucket FluidUtil builds for that fluid, and
                // the tank is drained by that bucket's fluid amount.
                if (current.func_77973_b() == Items.field_151133_ar) {
                    final ItemStack filled = FluidUtil.getFilledBucket(available);
                    final FluidStack liquid = FluidUtil.getFluidContained(
                            filled);

                    if (liquid != null) {
                        if (!player.field_71075_bZ.field_75098_d) {
                            // Outside creative, a stacked bucket needs inventory room for the
                            // filled one, or the method returns false before draining. A single
                            // bucket is swapped for the filled one in the hand. In creative the
                            // held bucket stays and the tank is still drained.
                            if (current.func_190916_E() > 1) {
                                if (!player.field_71071_by.func_70441_a(filled)) {
                                    return false;
                                } else {
                                    current.func_190918_g(1);
                                }
                            } else {
                                player.func_184611_a(hand, filled);
                            }
                            if (!world.field_72995_K) {
                                ((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
                            }
                        }

                        tank.drain(liquid.amount, true);
                        tank.reset(false);
                        world.func_184133_a(
                                null,
                                player.func_180425_c(),
                                SoundEvents.field_187808_ef,
                                SoundCategory.BLOCKS,
                                0.5F,
                                0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F)
                        );
                        return true;
                    }
                } else if (fluidHandler != null) {
                    // The fill is simulated first so that only what the container accepts leaves
                    // the tank. The filled container goes into the hand, or beside the rest of the
                    // stack.
                    int quantity = fluidHandler.fill(available, false);
                    if (quantity > 0) {
                        fluidHandler.fill(tank.drain(quantity, true), true);
                        if (!player.field_71075_bZ.field_75098_d) {
                            current.func_190918_g(1);
                        }
                        if (current.func_190926_b()) {
                            player.func_184611_a(hand, fluidHandler.getContainer());
                        } else if (!player.field_71071_by.func_70441_a(fluidHandler.getContainer())) {
                            player.func_71019_a(fluidHandler.getContainer(), false);
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Runs only on the server and only for item entities. Glass bottles go to slot 7, placed there
     * if it is empty or merged when the combined count stays within the inventory stack limit;
     * otherwise the entity stays in the world. For example, 10 bottles in the slot plus 5 landing,
     * with a limit of 64, make 15.
     */
    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
        if (!world.field_72995_K && entity instanceof EntityItem) {
            TileEntityKettle tileEntity = (TileEntityKettle) world.func_175625_s(pos);
            if (tileEntity != null) {
                EntityItem itemEntity = (EntityItem) entity;

                if (itemEntity.func_92059_d().func_77973_b() == Items.field_151069_bo) {
                    ItemStack stack = tileEntity.func_70301_a(7);

                    if (stack.func_190926_b()) {
                        tileEntity.func_70299_a(7, itemEntity.func_92059_d());
                        itemEntity.func_70106_y();
                    } else if (stack.func_190916_E() + itemEntity.func_92059_d().func_190916_E() <= tileEntity.func_70297_j_()) {
                        stack.func_190917_f(itemEntity.func_92059_d().func_190916_E());
                        tileEntity.func_70299_a(7, stack);
                        itemEntity.func_70106_y();
                    }
                } else if (tileEntity.isFilled()) {
                    boolean spaceFound = false;

                    // The last two slots are never searched, and the first empty slot receives the
                    // whole landing stack.
                    for (int i = 0; i < tileEntity.func_70302_i_() - 2; i++) {
                        if (tileEntity.func_70301_a(i).func_190926_b()) {
                            tileEntity.func_70299_a(i, itemEntity.func_92059_d());
                            spaceFound = true;
                            break;
                        }
                    }

                    // With no free slot the kettle is marked ruined, and the item entity is
                    // removed either way, so the overflow item is lost.
                    if (!spaceFound && !tileEntity.isRuined()) {
                        tileEntity.setRuined();
                    }

                    itemEntity.func_70106_y();
                    world.func_184133_a(
                            null,
                            pos,
                            SoundEvents.field_187806_ee,
                            SoundCategory.BLOCKS,
                            0.5F,
                            0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F)
                    );
                    // Splash particles go to players within 5 blocks, centred half a block in and
                    // 0.2 above the kettle's base.
                    WitcheryNetworkChannel.sendToAllAround(
                            new PacketParticles(
                                    pos.func_177958_n() + 0.5D,
                                    pos.func_177956_o() + 0.2D,
                                    pos.func_177952_p() + 0.5D,
                                    0.5F,
                                    0.5F,
                                    EnumParticleTypes.WATER_SPLASH
                            ), world, pos, 5.0D
                    );
                }
            }
        }
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return WitcheryTileEntities.KETTLE.create();
    }

    /**
     * Block-state values for where the kettle hangs or stands; the serialized names are x, z and
     * hanging.
     */
    private enum Placement implements IStringSerializable {
        X_AXIS("x"),
        Z_AXIS("z"),
        HANGING("hanging");

        /**
         * A cached copy of values(), used to turn a metadata number back into a placement.
         */
        private static final Placement[] VALUES = values();
        private final String name;

        Placement(String name) {
            this.name = name;
        }

        @Nonnull
        @Override
        public String func_176610_l() {
            return name;
        }
    }
}
