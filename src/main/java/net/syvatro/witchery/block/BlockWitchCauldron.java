/*
 * Defines the witch cauldron block, which holds no data of its own and reads the liquid, brew
 * actions, power and ritual state from the TileEntityCauldron at its position. Items dropped into
 * a filled cauldron can empty it, explode the brew at a nearby player, or be added as ingredients
 * while it boils, and players standing in boiling liquid take damage. Right-clicks with fluid
 * containers, water potions, empty containers or glass bottles move liquid in or out. Bottling
 * needs power, and its yield per cauldron depends on the player's skill, gear, potion effect and
 * familiar. The displayed fill level is recomputed from the tile entity whenever the state is
 * resolved.
 */
package net.syvatro.witchery.block;

import java.util.List;

import javax.annotation.Nullable;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.stats.StatList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.block.entity.TileEntityCauldron;
import net.syvatro.witchery.brewing.EffectLevelCounter;
import net.syvatro.witchery.brewing.ItemKey;
import net.syvatro.witchery.brewing.ModifierYield;
import net.syvatro.witchery.brewing.action.BrewAction;
import net.syvatro.witchery.brewing.action.BrewActionList;
import net.syvatro.witchery.client.particle.ParticleCauldronBubble;
import net.syvatro.witchery.client.particle.ParticleNaturePower;
import net.syvatro.witchery.common.IPowerSource;
import net.syvatro.witchery.common.PowerSources;
import net.syvatro.witchery.entity.familiar.Familiars;
import net.syvatro.witchery.extensions.PlayerExtendedData;
import net.syvatro.witchery.init.WitcheryFluids;
import net.syvatro.witchery.init.WitcheryPotionEffects;
import net.syvatro.witchery.init.WitcherySounds;
import net.syvatro.witchery.init.WitcheryTileEntities;
import net.syvatro.witchery.init.data.WitcheryFamiliars;
import net.syvatro.witchery.init.data.brewing.WitcheryBrewEffects;
import net.syvatro.witchery.init.items.WitcheryEquipmentItems;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;
import net.syvatro.witchery.init.items.WitcheryIngredientItems;
import net.syvatro.witchery.item.ItemBrewBottle;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;
import net.syvatro.witchery.resources.BrewActionManager;
import net.syvatro.witchery.util.BlockUtil;
import net.syvatro.witchery.util.WitcheryUtils;
import net.syvatro.witchery.util.damage.BoilDamageSource;

public class BlockWitchCauldron extends BlockContainer {
    /**
     * Fill level shown by the model, from 0 (empty) to 3 (full). It is derived from the tile
     * entity on each state lookup and never written to metadata.
     */
    private static final net.minecraft.block.properties.PropertyInteger LEVEL = net.minecraft.block.properties.PropertyInteger.func_177719_a("level", 0, 3);
    private static final net.minecraft.util.math.AxisAlignedBB NORMAL_AABB = new net.minecraft.util.math.AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.85000002384185791D, 1.0D);
    /**
     * Floor and four walls are kept as separate boxes so the collision shape stays hollow and
     * entities can drop inside. Arguments are given on a 0–16 grid.
     */
    private static final net.minecraft.util.math.AxisAlignedBB BOTTOM = WitcheryUtils.getBlockShape(3.0D, 0.0D, 3.0D, 13.0D, 1.0D, 13.0D);
    private static final net.minecraft.util.math.AxisAlignedBB NORTH = WitcheryUtils.getBlockShape(1.0D, 0.0D, 1.0D, 15.0D, 14.0D, 2.0D);
    private static final net.minecraft.util.math.AxisAlignedBB SOUTH = WitcheryUtils.getBlockShape(1.0D, 0.0D, 14.0D, 15.0D, 14.0D, 15.0D);
    private static final net.minecraft.util.math.AxisAlignedBB EAST = WitcheryUtils.getBlockShape(14.0D, 0.0D, 1.0D, 15.0D, 14.0D, 15.0D);
    private static final net.minecraft.util.math.AxisAlignedBB WEST = WitcheryUtils.getBlockShape(1.0D, 0.0D, 1.0D, 2.0D, 14.0D, 15.0D);
    /**
     * Interior volume above the floor, chosen by the current LEVEL value. The box tops (5, 9, 13
     * on the same grid) rise with the liquid, so players are only scalded when they reach the
     * liquid's surface.
     */
    private static final AxisAlignedBB[] INSIDE_AABB = new AxisAlignedBB[]{WitcheryUtils.getBlockShape(2.0D, 1.0D, 2.0D, 14.0D, 5.0D, 14.0D), WitcheryUtils.getBlockShape(2.0D, 1.0D, 2.0D, 14.0D, 9.0D, 14.0D), WitcheryUtils.getBlockShape(2.0D, 1.0D, 2.0D, 14.0D, 13.0D, 14.0D)};

    public BlockWitchCauldron() {
        super(net.minecraft.block.material.Material.field_151573_f);
        func_149647_a(net.syvatro.witchery.init.items.WitcheryGeneralItems.TAB);
        // The default state has LEVEL 0. The real level comes later from the tile entity.
        func_180632_j(func_176194_O().func_177621_b().func_177226_a(LEVEL, 0));
        func_149711_c(2.0F);
        func_149672_a(SoundType.field_185852_e);
    }

    /**
     * Returns the stack that should stay in the hand after one item is used. With a single item it
     * returns that item's container item, or the empty stack if it has none. With more than one
     * item it shrinks the same stack in place by one and returns it, with no container item handed
     * back.
     */
    private static net.minecraft.item.ItemStack consumeItem(net.minecraft.item.ItemStack stack) {
        if (stack.func_190916_E() == 1) {
            if (stack.func_77973_b().hasContainerItem(stack)) {
                return stack.func_77973_b().getContainerItem(stack);
            } else {
                return net.minecraft.item.ItemStack.field_190927_a;
            }
        } else {
            stack.func_190918_g(1);
            return stack;
        }
    }

    @Override
    public net.minecraft.util.math.AxisAlignedBB func_185496_a(net.minecraft.block.state.IBlockState state, net.minecraft.world.IBlockAccess source, net.minecraft.util.math.BlockPos pos) {
        return NORMAL_AABB;
    }

    @Override
    public net.minecraft.util.EnumBlockRenderType func_149645_b(net.minecraft.block.state.IBlockState state) {
        return net.minecraft.util.EnumBlockRenderType.MODEL;
    }

    /**
     * Adds the floor and each wall one by one instead of a full cube, which leaves the inside open
     * for dropped items and players.
     */
    @Override
    public void func_185477_a(net.minecraft.block.state.IBlockState state, net.minecraft.world.World worldIn, net.minecraft.util.math.BlockPos pos, net.minecraft.util.math.AxisAlignedBB entityBox, List<net.minecraft.util.math.AxisAlignedBB> collidingBoxes, @Nullable net.minecraft.entity.Entity entityIn, boolean isActualState) {
        func_185492_a(pos, entityBox, collidingBoxes, BOTTOM);
        func_185492_a(pos, entityBox, collidingBoxes, WEST);
        func_185492_a(pos, entityBox, collidingBoxes, NORTH);
        func_185492_a(pos, entityBox, collidingBoxes, EAST);
        func_185492_a(pos, entityBox, collidingBoxes, SOUTH);
    }

    /**
     * Maps the percent filled onto 0–3 by rounding, then adjusts the ends. Any liquid at all shows
     * at least level 1, and only exactly 3000 shows level 3. Example: 334 of 3000 gives 0.33,
     * which rounds to 0 and is raised to 1. 2900 gives 2.9, which rounds to 3 and is lowered to 2
     * because the cauldron is not full.
     */
    @Override
    public net.minecraft.block.state.IBlockState func_176221_a(net.minecraft.block.state.IBlockState state, net.minecraft.world.IBlockAccess world, net.minecraft.util.math.BlockPos position) {
        TileEntityCauldron cauldron = WitcheryTileEntities.CAULDRON.getAt(world, position);
        if (cauldron != null) {
            int level = MathKt.roundToInt(cauldron.getPercentFilled() * 3.0D);
            if (cauldron.getLiquidQuantity() != 0 && level == 0) {
                level = 1;
            }

            if (cauldron.getLiquidQuantity() != 3000 && level == 3) {
                level = 2;
            }

            state = state.func_177226_a(LEVEL, level);
        }

        return super.func_176221_a(state, world, position);
    }

    @Override
    public int func_176201_c(net.minecraft.block.state.IBlockState state) {
        return 0;
    }

    @Override
    public boolean func_149662_c(net.minecraft.block.state.IBlockState state) {
        return false;
    }

    public boolean func_149686_d(net.minecraft.block.state.IBlockState state) {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_180655_c(net.minecraft.block.state.IBlockState stateIn, net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos, java.util.Random rand) {
        TileEntityCauldron cauldron = WitcheryTileEntities.CAULDRON.getAt(world, pos);
        if (cauldron != null && cauldron.isBoiling()) {
            double yPos = cauldron.getPercentFilled() * 0.5D + 0.2D;
            int color = cauldron.getColor();
            // A color of -1 means the liquid has no color of its own, so a fixed default color is
            // used and the blop sound is skipped. Any other color plays the sound on about one
            // call in five.
            if (color == -1) {
                color = 3694022;
            } else if (rand.nextInt(5) == 0) {
                world.func_184133_a(null, pos, WitcherySounds.BLOCK_CAULDRON_BLOP, net.minecraft.util.SoundCategory.BLOCKS, 0.8F + rand.nextFloat() * 0.2F, 0.8F + rand.nextFloat() * 0.2F);
            }

            // Splits the packed RGB value into channels in the 0–1 range. Dividing by 256 makes
            // 255 come out just under 1.
            float red = (float) (color >>> 16 & 255) / 256.0F;
            float green = (float) (color >>> 8 & 255) / 256.0F;
            float blue = (float) (color & 255) / 256.0F;

            int i;
            double xPos;
            double zPos;
            // Two bubbles per call, spread over the middle 0.2–0.8 of the block. One in four rises
            // under negative gravity and gets a longer random lifetime (15–24) than the still ones
            // (10–19).
            for (i = 0; i < 2; ++i) {
                double width = 0.6D;
                xPos = 0.2D + rand.nextDouble() * width;
                zPos = 0.2D + rand.nextDouble() * width;
                ParticleCauldronBubble sparkle = new ParticleCauldronBubble(world, pos.func_177958_n() + xPos, pos.func_177956_o() + yPos, pos.func_177952_p() + zPos);
                sparkle.setScale(0.4F);
                if (rand.nextInt(4) == 0) {
                    sparkle.setGravity(-0.02F);
                    sparkle.setCanMove(true);
                    sparkle.func_187114_a(15 + rand.nextInt(10));
                } else {
                    sparkle.setGravity(0.0F);
                    sparkle.setCanMove(false);
                    sparkle.func_187114_a(10 + rand.nextInt(10));
                }

                sparkle.func_70538_b(red, green, blue);
                sparkle.func_82338_g(0.2F);
                Minecraft.func_71410_x().field_71452_i.func_78873_a(sparkle);
            }

            if (cauldron.isPowered()) {
                // Powered cauldrons add 1 + min(ritual seconds, 5) sparkles, so 1 to 6. Horizontal
                // speed is in [-0.04, 0.04) and upward speed in [0.08, 0.13). Each channel is
                // shifted by up to ±0.2 around the liquid color, and the sparkles circle while a
                // ritual is in progress.
                for (i = 0; i < 1 + Math.min(cauldron.getRitualSeconds(), 5); ++i) {
                    double width = 0.4D;
                    xPos = 0.3D + rand.nextDouble() * width;
                    zPos = 0.3D + rand.nextDouble() * width;
                    double d0 = pos.func_177958_n() + xPos;
                    double d2 = pos.func_177956_o() + yPos;
                    double d3 = pos.func_177952_p() + zPos;
                    double maxSpeed = 0.04D;
                    double doubleSpeed = maxSpeed * 2.0D;
                    ParticleNaturePower sparkle2 = new ParticleNaturePower(world, d0, d2, d3, rand.nextDouble() * doubleSpeed - maxSpeed, rand.nextDouble() * 0.05D + maxSpeed * 2.0D, rand.nextDouble() * doubleSpeed - maxSpeed);
                    sparkle2.setCircling(cauldron.isRitualInProgress());
                    sparkle2.setScale(0.6F);
                    sparkle2.setGravity(0.25F);
                    sparkle2.setCanMove(true);
                    sparkle2.func_187114_a(25 + rand.nextInt(10));
                    float maxColorShift = 0.2F;
                    float doubleColorShift = maxColorShift * 2.0F;
                    float colorshiftR = rand.nextFloat() * doubleColorShift - maxColorShift;
                    float colorshiftG = rand.nextFloat() * doubleColorShift - maxColorShift;
                    float colorshiftB = rand.nextFloat() * doubleColorShift - maxColorShift;
                    sparkle2.func_70538_b(red + colorshiftR, green + colorshiftG, blue + colorshiftB);
                    sparkle2.func_82338_g(0.1F);
                    Minecraft.func_71410_x().field_71452_i.func_78873_a(sparkle2);
                }
            }
        }

    }

    @Override
    public void func_180634_a(net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos, net.minecraft.block.state.IBlockState state, net.minecraft.entity.Entity entity) {
        // Only the server world handles touching entities. Items react only when the cauldron is
        // filled, and players only when it boils.
        if (!world.field_72995_K) {
            TileEntityCauldron cauldron = WitcheryTileEntities.CAULDRON.getAt(world, pos);
            if (cauldron != null) {
                if (entity instanceof EntityItem) {
                    EntityItem itemEntity = (EntityItem) entity;
                    int x = pos.func_177958_n();
                    int y = pos.func_177956_o();
                    int z = pos.func_177952_p();
                    if (cauldron.isFilled()) {
                        // Gypsum removes the item and drains all liquid, brew included, with a
                        // sound and smoke sent to nearby clients.
                        if (itemEntity.func_92059_d().func_77973_b() == WitcheryIngredientItems.GYPSUM) {
                            entity.func_70106_y();
                            world.func_184133_a(null, pos, SoundEvents.field_187646_bt, net.minecraft.util.SoundCategory.BLOCKS, 1.0F, 2.0F);
                            WitcheryNetworkChannel.sendToAllAround(new PacketParticles((double) pos.func_177958_n() + 0.5D, (double) pos.func_177956_o() + 0.6D, (double) pos.func_177952_p() + 0.5D, 0.5F, 1.0F, EnumParticleTypes.SMOKE_NORMAL), world, pos.func_177958_n(), (double) pos.func_177956_o() + 0.5D, pos.func_177952_p());
                            cauldron.drain(cauldron.getLiquidQuantity(), true);
                            cauldron.notifyBlockUpdate(true);
                        } else if (itemEntity.func_92059_d().func_77973_b() == WitcheryIngredientItems.QUICKLIME) {
                            // The brew explodes at the nearest player inside the item's box grown
                            // by 5 in each direction. The liquid is drained and the item removed
                            // only when explodeBrew reports success. With no player in range, the
                            // quicklime stays where it is.
                            EntityPlayer nearestPlayer = (EntityPlayer) world.func_72857_a(EntityPlayer.class, entity.func_174813_aQ().func_72314_b(5.0D, 5.0D, 5.0D), entity);
                            if (nearestPlayer != null && cauldron.explodeBrew(nearestPlayer)) {
                                WitcheryNetworkChannel.sendToAllAround(new PacketParticles((double) pos.func_177958_n() + 0.5D, (double) pos.func_177956_o() + 0.6D, (double) pos.func_177952_p() + 0.5D, 0.5F, 1.0F, EnumParticleTypes.SMOKE_NORMAL), world, pos.func_177958_n(), (double) pos.func_177956_o() + 0.5D, pos.func_177952_p());
                                cauldron.drain(cauldron.getLiquidQuantity(), true);
                                entity.func_70106_y();
                                cauldron.notifyBlockUpdate(true);
                            }
                        } else if (cauldron.isBoiling()) {
                            // Any other item counts as an ingredient while boiling. It is accepted
                            // if it has a registered brew action or if the tile entity accepts the
                            // stack on its own, and it is consumed only when addItem succeeds.
                            BrewAction brewAction = BrewActionManager.INSTANCE.getAction(ItemKey.fromStack(itemEntity.func_92059_d()));
                            if (brewAction != null || cauldron.func_94041_b(-1, itemEntity.func_92059_d())) {
                                if (cauldron.addItem(brewAction, itemEntity.func_92059_d())) {
                                    // An ingredient whose item type names a container item returns
                                    // one such item as a new entity, dropped above the cauldron's
                                    // center.
                                    net.minecraft.item.Item containerItem = itemEntity.func_92059_d().func_77973_b().func_77668_q();
                                    if (containerItem != null) {
                                        world.func_72838_d(new EntityItem(world, (double) 0.5F + (double) x, 1.0D + (double) y, (double) 0.5F + (double) z, new net.minecraft.item.ItemStack(containerItem)));
                                    }

                                    entity.func_70106_y();
                                    world.func_184133_a(null, pos, SoundEvents.field_187806_ee, net.minecraft.util.SoundCategory.BLOCKS, 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
                                    WitcheryNetworkChannel.sendToAllAround(new PacketParticles((double) pos.func_177958_n() + 0.5D, (double) pos.func_177956_o() + 0.6D, (double) pos.func_177952_p() + 0.5D, 0.5F, 1.0F, EnumParticleTypes.SMOKE_NORMAL), world, pos.func_177958_n(), (double) pos.func_177956_o() + 0.5D, pos.func_177952_p());
                                }
                            }
                        }
                    }
                } else if (entity instanceof EntityPlayer && cauldron.isBoiling() && entity.func_174813_aQ().func_72326_a(INSIDE_AABB[(Integer) state.func_177229_b(LEVEL)].func_186670_a(pos))) {
                    entity.func_70097_a(new BoilDamageSource(cauldron.getActions()), 1.0F);
                }
            }
        }

    }

    @Override
    public boolean func_149740_M(net.minecraft.block.state.IBlockState state) {
        return true;
    }

    @Override
    public int func_180641_l(net.minecraft.block.state.IBlockState state, net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos) {
        // The signal comes from the tile entity, and a missing tile entity gives 0.
        TileEntityCauldron cauldron = WitcheryTileEntities.CAULDRON.getAt(world, pos);
        int signal = 0;
        if (cauldron != null) {
            return cauldron.getRedstoneSignalStrength();
        } else {
            return signal;
        }
    }

    /**
     * Pours an external fluid stack into the cauldron and subtracts what went in from the caller's
     * stack, never going below 0. Example: offering 1000 when fill accepts 400 leaves 600 and
     * returns true. The client world reports true without changing anything.
     */
    public boolean tryFillWith(net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos, net.minecraftforge.fluids.FluidStack fluidStack) {
        if (world.field_72995_K) {
            return true;
        } else {
            TileEntityCauldron cauldron = WitcheryTileEntities.CAULDRON.getAt(world, pos);
            if (cauldron != null && cauldron.canFill(fluidStack.getFluid())) {
                int quantity = cauldron.fill(fluidStack, true);
                fluidStack.amount -= quantity;
                if (fluidStack.amount < 0) {
                    fluidStack.amount = 0;
                }

                if (quantity > 0) {
                    world.func_184133_a(null, pos, SoundEvents.field_187808_ef, net.minecraft.util.SoundCategory.BLOCKS, 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
                    // Sound and block update happen only when some liquid actually went in.
                    cauldron.notifyBlockUpdate(true);
                }
                return quantity > 0;
            }

            return false;
        }
    }

    @Override
    public boolean func_180639_a(net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos, net.minecraft.block.state.IBlockState state, net.minecraft.entity.player.EntityPlayer player, net.minecraft.util.EnumHand hand, net.minecraft.util.EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Picks the action from the held item, in this order: a container that holds fluid fills
        // the cauldron, a water potion adds water, an empty fluid container drains liquid, and a
        // glass bottle bottles the brew. Anything else falls through to the parent behavior.
        TileEntityCauldron cauldron = WitcheryTileEntities.CAULDRON.getAt(world, pos);
        net.minecraft.item.ItemStack heldStack = player.func_184586_b(hand);
        if (cauldron != null && !heldStack.func_190926_b()) {
            FluidStack fluidStackToFill = FluidUtil.getFluidContained(heldStack);
            IFluidHandlerItem handler = FluidUtil.getFluidHandler(heldStack);
            net.minecraftforge.fluids.FluidStack fluidStackInCauldron;
            if (fluidStackToFill != null) {
                if (world.field_72995_K) {
                    return true;
                }

                if (cauldron.canFill(fluidStackToFill.getFluid())) {
                    // Copies the held item's NBT onto the fluid so brew data carried in a
                    // container goes into the cauldron with the liquid.
                    if (heldStack.func_77942_o()) {
                        fluidStackToFill.tag = heldStack.func_77978_p().func_74737_b();
                    }

                    int quantityFilled = cauldron.fill(fluidStackToFill, true);
                    // Nothing accepted still counts as handled, and the held item stays as it was.
                    if (quantityFilled == 0) {
                        return true;
                    }

                    player.func_71029_a(StatList.field_188078_L);
                    // Creative mode counts as drained without touching the item. Otherwise the
                    // container item is read before the stack shrinks. Drained means the item's
                    // fluid handler gave back a non-null drain.
                    boolean drained = player.field_71075_bZ.field_75098_d;
                    if (!drained) {
                        net.minecraft.item.ItemStack container = heldStack.func_77973_b().getContainerItem(heldStack);
                        drained = handler != null && handler.drain(quantityFilled, true) != null;
                        // Items with a container item give up one unit and receive that container:
                        // in the hand if the stack ran out, otherwise in the inventory, or dropped
                        // when the inventory is full.
                        if (!container.func_190926_b()) {
                            heldStack.func_190918_g(1);
                            if (heldStack.func_190926_b()) {
                                player.func_184611_a(hand, container);
                            } else if (!player.field_71071_by.func_70441_a(container)) {
                                player.func_71019_a(container, false);
                            }
                        } else if (drained) {
                            // An item with no container item (endless water) is drained in the
                            // handler's copy, which goes back in hand.
                            player.func_184611_a(hand, handler.getContainer());
                        }
                    }

                    // Sound and block update play only if liquid really left the item or the
                    // player is in creative mode.
                    if (player.field_71075_bZ.field_75098_d || drained) {
                        world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187808_ef, net.minecraft.util.SoundCategory.BLOCKS, 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
                        cauldron.notifyBlockUpdate(true);
                    }
                }

                return true;
            } else if (heldStack.func_77973_b() == net.minecraft.init.Items.field_151068_bn && net.minecraft.potion.PotionUtils.func_185191_c(heldStack) == net.minecraft.init.PotionTypes.field_185230_b) {
                if (world.field_72995_K) {
                    return true;
                } else {
                    if (cauldron.getLiquidQuantity() < 3000 && cauldron.getActions().actions.isEmpty()) {
                        if (!player.field_71075_bZ.field_75098_d) {
                            net.minecraft.item.ItemStack stack = new net.minecraft.item.ItemStack(net.minecraft.init.Items.field_151069_bo);
                            player.func_71029_a(StatList.field_188078_L);
                            player.func_184611_a(hand, stack);
                        }

                        world.func_184133_a(null, pos, SoundEvents.field_191241_J, net.minecraft.util.SoundCategory.BLOCKS, 1.0F, 1.0F);
                        cauldron.fill(new net.minecraftforge.fluids.FluidStack(net.minecraftforge.fluids.FluidRegistry.WATER, 334), true);
                    }

                    return true;
                }
            } else {
                fluidStackInCauldron = cauldron.getTankProperties()[0].getContents();
                // Branch for an empty fluid container: its first tank holds nothing, so it takes
                // liquid out of the cauldron.
                if (handler != null && handler.getTankProperties()[0].getContents() == null) {
                    if (fluidStackInCauldron != null) {
                        net.minecraft.item.ItemStack filledBucketStack;
                        if (world.field_72995_K) {
                            return true;
                        }

                        // Fluid NBT is captured before draining so the brew data goes into the
                        // container even if the drain empties the tank.
                        NBTTagCompound nbtFluid = cauldron.writeFluid(new NBTTagCompound());
                        // Takes up to 1000. In creative mode the drain is only simulated, so the
                        // cauldron keeps its liquid and the held item is left alone.
                        net.minecraftforge.fluids.FluidStack drain = cauldron.drain(1000, !player.field_71075_bZ.field_75098_d);
                        if (!player.field_71075_bZ.field_75098_d) {
                            handler.fill(drain, true);
                            // A vanilla bucket is replaced with an explicit filled item: a brew
                            // bucket carrying the cauldron's fluid NBT for brew, or the standard
                            // filled bucket for other fluids. A stack of several buckets sends the
                            // filled one to the inventory or drops it, and keeps the rest in hand
                            // through consumeItem.
                            if (heldStack.func_77973_b() == net.minecraft.init.Items.field_151133_ar) {
                                if (fluidStackInCauldron.getFluid() == WitcheryFluids.BREW) {
                                    if (WitcheryGeneralItems.BREW_BUCKET.getRegistryName() == null) {
                                        return true;
                                    }

                                    filledBucketStack = new net.minecraft.item.ItemStack(WitcheryGeneralItems.BREW_BUCKET);
                                    player.func_71029_a(StatList.field_188078_L);
                                    filledBucketStack.func_77982_d(nbtFluid.func_74737_b());
                                    if (heldStack.func_190916_E() > 1) {
                                        if (!player.field_71071_by.func_70441_a(filledBucketStack)) {
                                            player.func_71019_a(filledBucketStack, false);
                                        }

                                        player.func_184611_a(hand, consumeItem(heldStack));
                                    } else {
                                        player.func_184611_a(hand, filledBucketStack);
                                    }
                                } else {
                                    filledBucketStack = net.minecraftforge.fluids.FluidUtil.getFilledBucket(fluidStackInCauldron);
                                    player.func_71029_a(StatList.field_188078_L);
                                    if (heldStack.func_190916_E() > 1) {
                                        if (!player.field_71071_by.func_70441_a(filledBucketStack)) {
                                            player.func_71019_a(filledBucketStack, false);
                                        }

                                        player.func_184611_a(hand, consumeItem(heldStack));
                                    } else {
                                        player.func_184611_a(hand, filledBucketStack);
                                    }
                                }
                            } else {
                                // Other containers were filled through their handler and also get
                                // the fluid NBT stored on the held stack.
                                heldStack.func_77982_d(nbtFluid.func_74737_b());
                            }
                        }

                        world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187808_ef, net.minecraft.util.SoundCategory.BLOCKS, 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
                        cauldron.notifyBlockUpdate(true);
                    }

                    // The parent result is returned even after a drain here.
                    return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
                } else if (heldStack.func_77973_b() == net.minecraft.init.Items.field_151069_bo) {
                    if (world.field_72995_K) {
                        return true;
                    } else {
                        // With no brew actions, a bottle takes at most 333 of plain liquid. With
                        // actions, the amount per bottle comes from the player's yield level.
                        int drainAmount = cauldron.getActions().actions.isEmpty() ? RangesKt.coerceAtMost(cauldron.getLiquidQuantity(), 333) : getDrainAmount(player, cauldron.getActions());
                        // Bottling needs a positive amount, power, boiling, and no triggered
                        // ritual. If any of these is missing, the click falls through to the
                        // parent behavior.
                        if (drainAmount > 0 && cauldron.isPowered() && cauldron.isBoiling() && !cauldron.isRitualTriggered()) {
                            // A brew bottle needs the full per-bottle amount left. With 1000 per
                            // bottle, a cauldron holding 600 gives nothing.
                            boolean enoughLiquid = drainAmount <= cauldron.getLiquidQuantity();
                            if (enoughLiquid) {
                                IPowerSource source = PowerSources.findClosestPowerSource(cauldron);
                                int power = cauldron.getPower();
                                // A power cost of 0 bottles for free. Otherwise the closest power
                                // source must exist and supply the full cost, and with no source
                                // the click falls through.
                                if (power == 0 || source != null && source.consumePower(cauldron.getPower())) {
                                    // The result item and the fluid NBT are taken before draining,
                                    // so they describe the liquid that is being removed.
                                    net.minecraft.item.Item result = getItem(cauldron);
                                    player.func_71029_a(StatList.field_188078_L);
                                    NBTTagCompound tag = cauldron.writeFluid(new NBTTagCompound());
                                    cauldron.drain(Math.min(drainAmount, cauldron.getLiquidQuantity()), true);
                                    world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187808_ef, net.minecraft.util.SoundCategory.BLOCKS, 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
                                    cauldron.notifyBlockUpdate(true);
                                    net.minecraft.item.ItemStack brewStack;
                                    // A brew bottle gets the fluid NBT and may raise the bottling
                                    // skill. Without actions the result is a plain water potion.
                                    if (result instanceof ItemBrewBottle) {
                                        processSkillChanges(player, cauldron.getActions());
                                        brewStack = new net.minecraft.item.ItemStack(result);
                                        brewStack.func_77982_d(tag);
                                    } else {
                                        brewStack = new net.minecraft.item.ItemStack(net.minecraft.init.Items.field_151068_bn);
                                        net.minecraft.potion.PotionUtils.func_185188_a(brewStack, net.minecraft.init.PotionTypes.field_185230_b);
                                    }

                                    // Creative players keep their glass bottle. The new bottle
                                    // goes to the hand if the stack ran out, otherwise to the
                                    // inventory, or it is dropped.
                                    if (!player.field_71075_bZ.field_75098_d) {
                                        heldStack.func_190918_g(1);
                                    }

                                    if (heldStack.func_190926_b()) {
                                        player.func_184611_a(hand, brewStack);
                                    } else if (!player.field_71071_by.func_70441_a(brewStack)) {
                                        player.func_71019_a(brewStack, false);
                                    }

                                    return true;
                                }
                            }
                        }

                        return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
                    }
                } else {
                    return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
                }
            }
        } else {
            return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
        }
    }

    /**
     * Bottles without a player, for callers that supply the position. Plain liquid drains up to
     * 333 per bottle. A brew drains 3000, the lowest yield level, and no power is used. The
     * cauldron must hold liquid, be powered and boiling, and have no triggered ritual. Otherwise
     * the empty stack is returned.
     */
    public net.minecraft.item.ItemStack fillBottleFromCauldron(net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos) {
        TileEntityCauldron cauldron = WitcheryTileEntities.CAULDRON.getAt(world, pos);
        if (cauldron != null) {
            int drainAmount;
            if (cauldron.getActions().actions.isEmpty()) {
                drainAmount = RangesKt.coerceAtMost(cauldron.getLiquidQuantity(), 333);
            } else {
                drainAmount = 3000;
            }

            if (cauldron.getLiquidQuantity() > 0 && cauldron.isPowered() && cauldron.isBoiling() && !cauldron.isRitualTriggered()) {
                // NBT and the result item are read before draining, so they match the liquid taken
                // out.
                NBTTagCompound nbtFluid = cauldron.writeFluid(new NBTTagCompound());
                boolean enoughLiquid = drainAmount <= cauldron.getLiquidQuantity();
                net.minecraft.item.Item item = getItem(cauldron);
                cauldron.drain(Math.min(drainAmount, cauldron.getLiquidQuantity()), true);
                world.func_184133_a(null, pos, SoundEvents.field_187808_ef, net.minecraft.util.SoundCategory.BLOCKS, 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
                cauldron.notifyBlockUpdate(true);
                if (enoughLiquid) {
                    net.minecraft.item.ItemStack brewStack = new net.minecraft.item.ItemStack(item);
                    if (item instanceof ItemBrewBottle) {
                        brewStack.func_77982_d(nbtFluid);
                    }

                    return brewStack;
                }
            }
        }

        return net.minecraft.item.ItemStack.field_190927_a;
    }

    private net.minecraft.item.Item getItem(TileEntityCauldron cauldron) {
        // No actions gives a vanilla potion item. Otherwise lingering is checked before splash,
        // and both come before the regular brew bottle.
        return cauldron.getActions().actions.isEmpty() ? net.minecraft.init.Items.field_151068_bn : (cauldron.isLingering() ? WitcheryGeneralItems.LINGERING_BREW_BOTTLE : (cauldron.isSplash() ? WitcheryGeneralItems.SPLASH_BREW_BOTTLE : WitcheryGeneralItems.BREW_BOTTLE));
    }

    private void processSkillChanges(EntityPlayer player, BrewActionList actionList) {
        // The skill rises by one step only when the brew's effect levels allow it at the player's
        // current skill.
        PlayerExtendedData props = WitcheryUtils.getExtension(player);
        EffectLevelCounter levels = WitcheryBrewEffects.getBrewLevel(actionList);
        int currentLevel = props.getBottlingSkill();
        if (levels.canIncreasePlayerSkill(currentLevel)) {
            props.increaseBottlingSkill();
        }
    }

    /**
     * Turns the player's bottling level into an index into the yield table, lowers it by the
     * brew's yield modification, and returns the amount drained per bottle. Example: skill 65
     * gives tier 2. A witch hat plus witch robes give 2 equipment points. Brewing Expert at
     * amplifier 0 gives potion level 1. That makes yield 5, so 600 per bottle. A yield
     * modification of 2 would lower the index to 3, which is 750 per bottle.
     */
    private int getDrainAmount(EntityPlayer player, BrewActionList actionList) {
        ModifierYield yieldModifier = WitcheryBrewEffects.getYieldModifier(actionList);
        // Each row is {bottles per full cauldron, amount drained per bottle}
        int[][] yieldLevels = new int[][]{
                {1, 3000},
                {2, 1500},
                {3, 1000},
                {4, 750},
                {5, 600},
                {6, 500},
                {8, 375},
                {10, 300},
                {15, 200},
                {30, 100}
        };

        // Without player data the yield stays 0, so one bottle takes the whole 3000.
        int yield = 0;
        int levelPotion;
        PlayerExtendedData props = WitcheryUtils.getExtension(player);
        if (props != null) {
            // Tiers come in steps of 30 skill points. Below 30 the tier is 0, and the yield stays
            // 0 whatever gear or potion the player has.
            int levelSkill = props.getBottlingSkill() / 30;
            PotionEffect potionEffect = player.func_70660_b(WitcheryPotionEffects.BREWING_EXPERT);
            // Amplifier plus one, so the first potion level counts as 1 and having no effect
            // counts as 0.
            levelPotion = potionEffect != null ? potionEffect.func_76458_c() + 1 : 0;
            int levelEquipment = 0;
            int levelFamiliar = 0;
            if (WitcheryEquipmentItems.WITCH_HAT.isHatWorn(player)) {
                ++levelEquipment;
            }

            // The equipment points add up: either hat counts (this one for 2), and either robe
            // counts for 1. The most possible is 5.
            if (WitcheryEquipmentItems.BABAS_HAT.isHatWorn(player)) {
                levelEquipment += 2;
            }

            if (WitcheryEquipmentItems.WITCH_ROBES.isRobeWorn(player)) {
                ++levelEquipment;
            }

            if (WitcheryEquipmentItems.NECROMANCERS_ROBES.isRobeWorn(player)) {
                ++levelEquipment;
            }

            if (Familiars.hasFamiliarPower(player, WitcheryFamiliars.BREW_MASTERY)) {
                levelFamiliar = 1;
            }

            // Tier 1 gives yield 1, or 2 with any equipment point or potion level.
            if (levelSkill == 1) {
                if (levelEquipment >= 1 || levelPotion >= 1) {
                    yield = 2;
                } else {
                    yield = 1;
                }
            } else if (levelSkill >= 2) {
                if (levelEquipment >= 3 && levelPotion >= 3 && levelFamiliar >= 1) {
                    yield = 9;
                } else if (levelEquipment >= 2 && levelPotion >= 3 && levelFamiliar >= 1) {
                    yield = 8;
                } else if (levelEquipment >= 2 && levelPotion >= 3) {
                    yield = 7;
                } else if (levelEquipment >= 2 && levelPotion >= 2) {
                    yield = 6;
                } else if (levelEquipment >= 2 && levelPotion >= 1) {
                    yield = 5;
                } else if (levelEquipment >= 2 || levelPotion >= 1) {
                    yield = 4;
                } else if (levelEquipment >= 1) {
                    yield = 3;
                } else {
                    yield = 2;
                }
            }
        }

        // The potion-level variable is reused here as the table index. It is clamped at 0, so a
        // large yield modification falls back to 3000 per bottle.
        levelPotion = Math.max(yield - yieldModifier.getYieldModification(), 0);
        return yieldLevels[levelPotion][1];
    }

    public void func_176224_k(net.minecraft.world.World world, net.minecraft.util.math.BlockPos position) {
        // Adds 334 water on about one call in twenty, when the temperature value at this height is
        // at least 0.15.
        if (world.field_73012_v.nextInt(20) == 1) {
            float temperature = world.func_180494_b(position).func_180626_a(position);
            if (world.func_72959_q().func_76939_a(temperature, position.func_177956_o()) >= 0.15F) {
                TileEntityCauldron cauldron = WitcheryTileEntities.CAULDRON.getAt(world, position);
                if (cauldron != null) {
                    cauldron.fill(new net.minecraftforge.fluids.FluidStack(net.minecraftforge.fluids.FluidRegistry.WATER, 334), true);
                    BlockUtil.notifyBlockUpdate(world, position);
                }
            }
        }

    }

    @Override
    protected net.minecraft.block.state.BlockStateContainer func_180661_e() {
        // LEVEL is the only property. It is filled in from the tile entity rather than saved.
        return (new net.minecraft.block.state.BlockStateContainer.Builder(this)).add(LEVEL).build();
    }

    @org.jetbrains.annotations.Nullable
    public TileEntity func_149915_a(World worldIn, int meta) {
        // Each cauldron block gets its own tile entity, and every method above reads all of its
        // state from it.
        return WitcheryTileEntities.CAULDRON.create();
    }
}
