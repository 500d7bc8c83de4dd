/*
 * A two-block mirror that moves touching entities: to a facing mirror along its axis, to a free
 * spot inside a mirror-world cell, up or down a vertical stack of mirrors, or into and out of the
 * mirror dimension. The handler func_180634_a works from the upper half, reads the
 * TileEntityMirror there, and picks a route from the unbreakable flag, the entity's dimension and
 * the tile's demonKilled flag. Placing the block restores tile data from the item's NBT and
 * reconnects the linked cell mirror; breaking it writes the data back to the dropped stack and
 * clears that link. Static chant handlers send a player out of the mirror dimension under separate
 * cooldowns, and demonSlain marks a cell's linked mirror once no reflection near the cell is
 * alive.
 */
package net.syvatro.witchery.block;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketPlayerPosLook;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.syvatro.witchery.block.entity.TileEntityMirror;
import net.syvatro.witchery.common.IPowerSource;
import net.syvatro.witchery.common.PowerSources;
import net.syvatro.witchery.entity.EntityMirrorFace;
import net.syvatro.witchery.entity.EntityReflection;
import net.syvatro.witchery.extensions.PlayerExtendedData;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.init.WitcheryDimensions;
import net.syvatro.witchery.init.WitcherySounds;
import net.syvatro.witchery.init.WitcheryTileEntities;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;
import net.syvatro.witchery.util.TeleportationUtil;
import net.syvatro.witchery.util.WitcheryUtils;
import net.syvatro.witchery.world.dimension.MirrorWorldData;

/**
 * Each mirror is two stacked blocks that share FACING and differ in TOP. Mirror data is read and
 * written through the upper half's tile entity, and the lower half redirects to it.
 */
@SuppressWarnings("deprecation")
public class BlockMirror extends BlockContainer {
    /**
     * Marks the upper half. func_176201_c packs it into bit 4 of the metadata.
     */
    public static final PropertyBool TOP = PropertyBool.func_177716_a("top");
    /**
     * Horizontal facing of both halves. It is stored in the low two metadata bits and decides the
     * slab shape, the contact zone and the travel direction.
     */
    private static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
    /**
     * Thin slabs of 0.15 thickness, chosen per FACING by func_185496_a. NORTH sits against the
     * south edge of the block (z 0.85 to 1), and EAST against the west edge (x 0 to 0.15).
     */
    private static final AxisAlignedBB NORTH_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.85F, 1.0D, 1.0D, 1.0D);
    private static final AxisAlignedBB SOUTH_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.15F);
    private static final AxisAlignedBB WEST_AABB = new AxisAlignedBB(0.85F, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    private static final AxisAlignedBB EAST_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.15F, 1.0D, 1.0D);
    private static String sendMeHome;
    private static String iGiveUp;
    /**
     * Set for the variant built with func_149722_s instead of a hardness and creative tab. In the
     * contact handler such a mirror skips every mirror-to-mirror and in-cell jump, and
     * right-clicking it does nothing.
     */
    private final boolean unbreakable;

    public BlockMirror(boolean unbreakable) {
        super(Material.field_151592_s);

        this.unbreakable = unbreakable;

        func_149715_a(0.7F);
        func_149649_H();
        func_149672_a(SoundType.field_185853_f);

        // Only the breakable variant gets a hardness and a place in WitcheryGeneralItems.TAB.
        if (unbreakable)
            func_149722_s();
        else {
            func_149711_c(1.0F);
            func_149647_a(WitcheryGeneralItems.TAB);
        }

        // Applied to both variants after the branch.
        func_149752_b(9999.0F);
    }

    /**
     * Reads FACING. It is used on this block's states and on states of other mirrors found by the
     * searches below.
     */
    public static EnumFacing getDirection(IBlockState state) {
        return state.func_177229_b(FACING);
    }

    public static boolean isBlockTopOfMirror(IBlockState state) {
        return state.func_177229_b(TOP);
    }

    /**
     * Chant handler. It works only inside the mirror dimension and returns the player to the cell
     * entry point saved by the contact handler, in the player's current dimension. Cooldown slot 1
     * is checked and then consumed through escapedMirrorWorld(1).
     */
    public static void mirrorGoHome(EntityPlayer player) {
        if (WitcheryDimensions.MIRROR.isInDimension(player)) {
            PlayerExtendedData playerEx = WitcheryUtils.getExtension(player);
            // While slot 1 is cooling down, the player gets a red message with the remaining
            // seconds and stays put.
            if (playerEx.hasMirrorEscapeCooldown(1)) {
                player.func_145747_a(new TextComponentTranslation(WitcheryBlocks.MIRROR.func_149739_a() + ".failed_chant",
                        Long.valueOf(playerEx.getCooldownSecs(1)).toString()).func_150255_a(new Style().func_150238_a(TextFormatting.RED)));
                return;
            } else {
                BlockPos entryPoint = playerEx.getMirrorWorldEntryPoint();
                if (entryPoint != null) {
                    playerEx.escapedMirrorWorld(1);
                    // Keeps position and pitch and only sets the yaw to 270 before the teleport.
                    player.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, 270.0f, player.field_70125_A);
                    TeleportationUtil.teleportToLocation(entryPoint, player.field_71093_bK, player, true, EnumParticleTypes.WATER_SPLASH, WitcherySounds.BLOCK_MIRROR_SPLASH);
                    return;
                }
            }
        }
        // Reached outside the mirror dimension or when no entry point is recorded. The player gets
        // the same red unknown-chant message either way.
        player.func_145747_a(new TextComponentTranslation("chant.witchery.unknown_chant")
                .func_150255_a(new Style().func_150238_a(TextFormatting.RED)));
    }

    /**
     * Second chant, with its own cooldown slot 2. It sends the player to the spawn spot resolved
     * from their bed in the current dimension and lands them one block above that spot.
     */
    public static void mirrorGiveUp(EntityPlayer player) {
        if (WitcheryDimensions.MIRROR.isInDimension(player)) {
            PlayerExtendedData playerEx = WitcheryUtils.getExtension(player);
            if (playerEx.hasMirrorEscapeCooldown(2)) {
                player.func_145747_a(new TextComponentTranslation(WitcheryBlocks.MIRROR.func_149739_a() + ".failed_chant",
                        Long.valueOf(playerEx.getCooldownSecs(2)).toString()).func_150255_a(new Style().func_150238_a(TextFormatting.RED)));
                return;
            } else {
                BlockPos bedLocation = player.getBedLocation(player.field_71093_bK);
                if (bedLocation != null) {
                    // The bed position is resolved again through Blocks.field_150324_C. A null at
                    // either step falls through to the unknown-chant message without using the
                    // cooldown.
                    bedLocation = Blocks.field_150324_C.getBedSpawnPosition(player.field_70170_p.func_180495_p(bedLocation), player.field_70170_p, bedLocation, null);
                    if (bedLocation != null) {
                        playerEx.escapedMirrorWorld(2);
                        TeleportationUtil.teleportToLocation(bedLocation.func_177984_a(), player.field_71093_bK, player, true);
                        return;
                    }
                }
            }
        }
        player.func_145747_a(new TextComponentTranslation("chant.witchery.unknown_chant")
                .func_150255_a(new Style().func_150238_a(TextFormatting.RED)));
    }

    /**
     * Appends one line to the parent tooltip. A stack with no NBT, or with DemonSlain absent or
     * false, shows the inhabited text. Only a true DemonSlain shows the bridge text.
     */
    @Override
    public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_190948_a(stack, worldIn, tooltip, flagIn);

        NBTTagCompound nbtRoot = stack.func_77978_p();
        if (nbtRoot == null || !nbtRoot.func_74767_n("DemonSlain"))
            tooltip.add(I18n.func_135052_a(func_149739_a() + ".tip.inhabited"));
        else
            tooltip.add(I18n.func_135052_a(func_149739_a() + ".tip.bridge"));
    }

    /**
     * Will be performed only in server side
     */
    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
        // Works only on every fifth value of the entity's field_70173_aa counter (remainder 1),
        // and only for living entities and item entities other than EntityMirrorFace. The existing
        // comment pairs the field_72995_K check with server-only work.
        if (!world.field_72995_K && entity.field_70173_aa % 5 == 1 && isTransportableEntity(entity)) {
            // Lowers the contact zone one block for entities of height 1 or less that touch the
            // lower half, so short mobs and items reach the slab beside them.
            int hitZoneyShift = 0;

            // The lower half switches to the upper half's position. If the block above is not this
            // same block, the contact is ignored.
            if (!isBlockTopOfMirror(state)) {
                pos = pos.func_177984_a();

                if (entity.field_70131_O <= 1.0F)
                    hitZoneyShift = -1;

                if (world.func_180495_p(pos).func_177230_c() != this)
                    return;
            }

            // The entity box spans field_70130_N halved around x and z. Vertically it runs from
            // field_70163_u plus field_70131_O up to twice that height. Example: height 1.8 at y
            // 64 gives 65.8 to 67.6, which meets a top-half slab spanning 65 to 66.
            AxisAlignedBB box = getServerSelectedBoundingBoxFromPool(world, pos.func_177981_b(hitZoneyShift));
            double halfWidth = (double) entity.field_70130_N * 0.5D;
            double height = (double) entity.field_70131_O;
            AxisAlignedBB entityBox = new AxisAlignedBB(entity.field_70165_t - halfWidth, entity.field_70163_u + (double) entity.field_70131_O, entity.field_70161_v - halfWidth, entity.field_70165_t + halfWidth, entity.field_70163_u + (double) entity.field_70131_O + height, entity.field_70161_v + halfWidth);
            if (entityBox.func_72326_a(box)) {
                TileEntityMirror tile = WitcheryTileEntities.MIRROR.getAt(world, pos);
                if (tile != null) {
                    EnumFacing side = getDirection(world.func_180495_p(pos));
                    // Quantises field_70177_z into quadrants 0 to 3. Example: 170 gives floor(1.89
                    // + 0.5) = 2; -90 gives floor(-0.5) = -1, and -1 & 3 = 3.
                    int facing = MathHelper.func_76128_c((double) (entity.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;

                    {
                        int dx = 0;
                        int dz = 0;

                        float shift = 0.7f;

                        float xShift = 0.0f;
                        float zShift = 0.0f;

                        int scale = 1;

                        // The mirror found along the axis must face back toward this one.
                        EnumFacing requiredSide = side.func_176734_d();

                        boolean isLiving = entity instanceof EntityLivingBase;
                        // Each side sets a unit step away from the face and a 0.7 offset for the
                        // landing spot. Living entities must also face the matching quadrant
                        // (NORTH needs 0, SOUTH 2, WEST 3, EAST 1), so they cannot back into a
                        // mirror. Items skip this test.
                        if (side == EnumFacing.NORTH) {
                            dz = scale;
                            zShift = -shift;
                            if (isLiving && facing != 0) {
                                return;
                            }
                        } else if (side == EnumFacing.SOUTH) {
                            dz = -scale;
                            zShift = shift;
                            if (isLiving && facing != 2) {
                                return;
                            }
                        } else if (side == EnumFacing.WEST) {
                            dx = scale;
                            xShift = -shift;
                            if (isLiving && facing != 3) {
                                return;
                            }
                        } else if (side == EnumFacing.EAST) {
                            dx = -scale;
                            xShift = shift;
                            if (isLiving && facing != 1) {
                                return;
                            }
                        }

                        boolean inMirrorWorld = WitcheryDimensions.MIRROR.isInDimension(entity);

                        // Mirror-to-mirror routes exist only for the breakable variant. The `this`
                        // comparisons below only match blocks of the same instance.
                        if (!unbreakable) {

                            if (inMirrorWorld || tile.demonKilled) {

                                // Looks up to 31 blocks along the step for a mirror facing
                                // requiredSide and lands one block below its level, past its face.
                                // Example: NORTH mirror top at (10,65,20), match at (10,65,25):
                                // target (10.5, 64.01, 26.2).
                                for (int j = 1; j < 32; j++) {
                                    BlockPos np = pos.func_177982_a(dx * j, 0, dz * j);
                                    int nx = np.func_177958_n();
                                    int ny = np.func_177956_o();
                                    int nz = np.func_177952_p();

                                    IBlockState ns = world.func_180495_p(new BlockPos(nx, ny, nz));
                                    Block block = ns.func_177230_c();
                                    if (block == this) {
                                        EnumFacing entrySide = getDirection(ns);

                                        if (entrySide == requiredSide) {
                                            TeleportationUtil.teleportToLocation(0.5D + (double) nx - (double) xShift, (double) (ny - 1) + 0.01D, 0.5D + (double) nz - (double) zShift,
                                                    world.field_73011_w.getDimension(), entity, true, EnumParticleTypes.WATER_SPLASH, WitcherySounds.BLOCK_MIRROR_SPLASH);
                                            return;
                                        }
                                    }
                                }
                            }

                            // Inside the mirror world, scans up to 9 blocks along the step. The
                            // first position where func_175623_d holds for it and for the block
                            // below ends the method, whether or not the jump happens. With no such
                            // spot in range, control falls through to the player route.
                            if (inMirrorWorld) {
                                for (int j = 1; j < 10; j++) {
                                    BlockPos np = pos.func_177982_a(dx * j, 0, dz * j);
                                    if (world.func_175623_d(np) && world.func_175623_d(np.func_177977_b())) {

                                        boolean isPlayerEntryCell = false;
                                        if (entity instanceof EntityPlayer) {
                                            EntityPlayer player = (EntityPlayer) entity;
                                            PlayerExtendedData playerEx = WitcheryUtils.getExtension(player);
                                            isPlayerEntryCell = playerEx.isMirrorWorldEntryPoint(np);
                                        }

                                        int nx = np.func_177958_n();
                                        int ny = np.func_177956_o();
                                        int nz = np.func_177952_p();

                                        // Mirror position of the 16x16x16 cell containing the target
                                        int cx = (nx >> 4 << 4) + 4;
                                        // Example: (37,70,50) maps to the anchor (36,72,56).
                                        // demonSlain uses the same anchor formula.
                                        int cy = (ny >> 4 << 4) + 8;
                                        int cz = (nz >> 4 << 4) + 8;

                                        boolean isEntryCell = world.func_180495_p(new BlockPos(cx, cy, cz)).func_177230_c() == WitcheryBlocks.UNBREAKABLE_MIRROR;

                                        // Cells holding an UNBREAKABLE_MIRROR at their anchor are
                                        // blocked, unless np itself is the player's recorded entry
                                        // point.
                                        if (!isEntryCell || isPlayerEntryCell) {

                                            IPowerSource power = PowerSources.findClosestPowerSource(world, pos);
                                            // Each in-cell jump costs 3000 from the nearest power
                                            // source. With no source, or if consumption fails, the
                                            // entity stays.
                                            if (power != null && power.consumePower(3000.0F)) {
                                                TeleportationUtil.teleportToLocation(0.5D + (double) nx - (double) xShift, (double) ny + 0.01D, 0.5D + (double) nz - (double) zShift,
                                                        world.field_73011_w.getDimension(), entity, true, EnumParticleTypes.WATER_SPLASH, WitcherySounds.BLOCK_MIRROR_SPLASH);
                                            }
                                        }

                                        return;
                                    }
                                }

                            } else if (tile.demonKilled) {

                                // With the demon slain outside the mirror world, looks up first
                                // and then down, 2 to 15 blocks, for a mirror facing the same
                                // side. A match in an upper half lands at its lower half, offset
                                // past the face on the same side.
                                for (int dy = 2; dy < 16; dy++) {
                                    BlockPos np = pos.func_177982_a(0, dy, 0);
                                    IBlockState npState = world.func_180495_p(np);
                                    Block block = npState.func_177230_c();
                                    if (block == this) {
                                        EnumFacing entrySide = getDirection(npState);

                                        if (entrySide == side) {
                                            boolean top = isBlockTopOfMirror(npState);
                                            if (top) {
                                                np = np.func_177977_b();
                                            }

                                            int nx = np.func_177958_n();
                                            int ny = np.func_177956_o();
                                            int nz = np.func_177952_p();

                                            TeleportationUtil.teleportToLocation(0.5D + (double) nx + (double) xShift, (double) ny + 0.01D, 0.5D + (double) nz + (double) zShift,
                                                    world.field_73011_w.getDimension(), entity, true, EnumParticleTypes.WATER_SPLASH, WitcherySounds.BLOCK_MIRROR_SPLASH);

                                            if (entity instanceof EntityPlayerMP) {
                                                EntityPlayerMP serverPlayer = (EntityPlayerMP) entity;

                                                // Turns server players around by adding 180 to the
                                                // yaw. Example: 170 becomes 350, and 200 becomes 380
                                                // % 360 = 20. Float % keeps the sign, so -200 gives
                                                // -20.
                                                double yaw = serverPlayer.field_70177_z + 180.0F;
                                                float rev = (float) yaw % 360.0F;

                                                // Built from the player's current position with an
                                                // empty flag set, so every value in the packet is
                                                // absolute.
                                                SPacketPlayerPosLook packet = new SPacketPlayerPosLook(serverPlayer.field_70165_t, serverPlayer.field_70163_u, serverPlayer.field_70161_v, rev, serverPlayer.field_70125_A, EnumSet.noneOf(SPacketPlayerPosLook.EnumFlags.class), serverPlayer.field_71135_a.field_184363_z);
                                                serverPlayer.field_71135_a.func_147359_a(packet);
                                            }

                                            return;
                                        }
                                    }
                                }


                                // Reached only when the upward search finds nothing. dy starts at
                                // 2, so this mirror's own lower half at pos minus one is skipped.
                                for (int dy = 2; dy < 16; dy++) {
                                    BlockPos np = pos.func_177982_a(0, -dy, 0);
                                    IBlockState npState = world.func_180495_p(np);
                                    Block block = npState.func_177230_c();
                                    if (block == this) {
                                        EnumFacing entrySide = getDirection(npState);

                                        if (entrySide == side) {
                                            boolean top = isBlockTopOfMirror(npState);
                                            if (top) {
                                                np = np.func_177977_b();
                                            }

                                            TeleportationUtil.teleportToLocation(0.5D + (double) np.func_177958_n() + (double) xShift, (double) np.func_177956_o() + 0.01D, 0.5D + (double) np.func_177952_p() + (double) zShift,
                                                    world.field_73011_w.getDimension(), entity, true, EnumParticleTypes.WATER_SPLASH, WitcherySounds.BLOCK_MIRROR_SPLASH);

                                            if (entity instanceof EntityPlayerMP) {
                                                EntityPlayerMP serverPlayer = (EntityPlayerMP) entity;

                                                double yaw = serverPlayer.field_70177_z + 180.0F;
                                                float rev = (float) yaw % 360.0F;

                                                SPacketPlayerPosLook packet = new SPacketPlayerPosLook(serverPlayer.field_70165_t, serverPlayer.field_70163_u, serverPlayer.field_70161_v, rev, serverPlayer.field_70125_A, EnumSet.noneOf(SPacketPlayerPosLook.EnumFlags.class), serverPlayer.field_71135_a.field_184363_z);
                                                serverPlayer.field_71135_a.func_147359_a(packet);
                                            }

                                            return;
                                        }
                                    }
                                }

                            }
                        }

                        // The dimension route is for players only. Outside the mirror world it
                        // always applies; inside, only when pos is the player's recorded entry
                        // point.
                        if (entity instanceof EntityPlayer) {
                            EntityPlayer player = (EntityPlayer) entity;
                            PlayerExtendedData playerEx = WitcheryUtils.getExtension(player);

                            if (!inMirrorWorld || playerEx.isMirrorWorldEntryPoint(pos)) {
                                // On first use outside the mirror world, an unlinked mirror is
                                // assigned a cell through MirrorWorldData.giveCell before its
                                // coordinates are read.
                                if (!inMirrorWorld && !tile.isDimLinked()) MirrorWorldData.giveCell(world, pos, tile);
                                BlockPos dimCoords = tile.getDimCoords();
                                if (dimCoords != null) {
                                    float dimX = (float) dimCoords.func_177958_n() + 0.5F;
                                    float dimY = (float) dimCoords.func_177956_o() + 0.01F;
                                    float dimZ = (float) dimCoords.func_177952_p() + 0.5F;
                                    // Leaving uses the dimension stored in the tile; entering uses
                                    // the mirror dimension's id.
                                    int targetDimension = inMirrorWorld ? tile.dim : WitcheryDimensions.MIRROR.getType().func_186068_a();

                                    World otherWorld = player.func_184102_h().func_71218_a(targetDimension);

                                    // face stays 0 and the coordinates stay centred when the block
                                    // at dimCoords in the target world is not a BlockMirror.
                                    float face = 0;
                                    {
                                        IBlockState state2 = otherWorld.func_180495_p(dimCoords);
                                        Block block2 = state2.func_177230_c();
                                        if (block2 instanceof BlockMirror) {
                                            EnumFacing mside = getDirection(state2);
                                            float distance = 1.0f;
                                            face = mside.func_185119_l();

                                            // Moves the landing spot one block toward the target
                                            // mirror's FACING. Example: a NORTH target at z 40
                                            // gives dimZ 39.5.
                                            if (mside == EnumFacing.NORTH) {
                                                dimZ -= distance;
                                            } else if (mside == EnumFacing.SOUTH) {
                                                dimZ += distance;
                                            } else if (mside == EnumFacing.WEST) {
                                                dimX -= distance;
                                            } else if (mside == EnumFacing.EAST) {
                                                dimX += distance;
                                            }

                                            player.field_70177_z = face;

                                            // The cooldown is read and set on the tile at pos in
                                            // this world, and only when the destination is a
                                            // BlockMirror. A mirror already cooling down abandons
                                            // the jump before any sound or movement.
                                            TileEntityMirror otherTile = WitcheryTileEntities.MIRROR.getAt(world, pos);
                                            if (otherTile != null) {
                                                if (otherTile.onCooldown()) {
                                                    return;
                                                }

                                                otherTile.addCooldown(60); // 3s. No bounce back.
                                            }
                                        }
                                    }

                                    // The splash sound and particles play here at the departure
                                    // point and again after the move. Pitch is 0.4 divided by a
                                    // value from 0.8 to 1.2, so it ranges from about 0.33 to 0.5.
                                    entity.func_184185_a(WitcherySounds.BLOCK_MIRROR_SPLASH, 0.5F, 0.4F / (entity.field_70170_p.field_73012_v.nextFloat() * 0.4F + 0.8F));
                                    WitcheryNetworkChannel.sendToAllTracking(new PacketParticles(
                                            entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 0.5f, 2.0f, EnumParticleTypes.WATER_SPLASH), entity);

                                    if (!WitcheryDimensions.MIRROR.isInDimension(entity)) {
                                        // While the demon lives, the cell gets an EntityReflection
                                        // if none is inside a 14 by 12 by 14 box. Example:
                                        // dimCoords (36,72,40) gives centre (40,72,40), x and z
                                        // from 33 to 47, y from 66 to 78, and a spawn at (40.5,
                                        // 73.1, 40.5).
                                        if (!tile.demonKilled) {

                                            final double R = 7;
                                            final double RY = 6;

                                            float cellMidX = (float) dimCoords.func_177958_n() + 4;
                                            float cellMidY = (float) dimCoords.func_177956_o();
                                            float cellMidZ = (float) dimCoords.func_177952_p();

                                            AxisAlignedBB bounds = new AxisAlignedBB(cellMidX - R, cellMidY - RY, cellMidZ - R, cellMidX + R, cellMidY + RY, cellMidZ + R);
                                            List<EntityReflection> existingReflections = otherWorld.func_72872_a(EntityReflection.class, bounds);
                                            if (existingReflections.isEmpty()) {
                                                EntityReflection reflection = new EntityReflection(otherWorld);
                                                reflection.func_70080_a(0.5D + cellMidX, 1.1D + cellMidY, 0.5D + cellMidZ, 0.0F, 0.0F);
                                                reflection.func_110163_bv();
                                                reflection.field_70170_p.func_72838_d(reflection);
                                            }
                                        }

                                        // Stored before the move. mirrorGoHome and the entry-point
                                        // checks above rely on this value.
                                        playerEx.setMirrorWorldEntryPoint(dimCoords);

                                        // dimY minus 1 puts the feet at the level of the target
                                        // mirror's lower half, 0.01 above the block.
                                        player.func_70080_a(dimX, dimY - 1.0F, dimZ, face, player.field_70125_A);
                                        TeleportationUtil.travelToDimension(player, WitcheryDimensions.MIRROR.getType().func_186068_a());
                                        player.func_70634_a(dimX, dimY - 1.0F, dimZ);
                                    } else {

                                        // A connected cell mirror sends the player back to the
                                        // linked mirror in tile.dim.
                                        if (tile.isConnected) {
                                            player.func_70080_a(dimX, dimY - 1.0F, dimZ, face, player.field_70125_A);
                                            TeleportationUtil.travelToDimension(player, tile.dim);
                                            player.func_70634_a(dimX, dimY - 1.0F, dimZ);
                                        } else {
                                            // With no placed mirror linked, the fallback target is
                                            // the stored coordinates in tile.dim. Any online
                                            // player carrying a mirror stack that
                                            // tile.isTargetedBy accepts, outside the mirror
                                            // dimension, replaces this with their position and
                                            // dimension.
                                            double targetX = dimX;
                                            double targetY = dimY - 1.0F;
                                            double targetZ = dimZ;
                                            int targetDim = tile.dim;

                                            MinecraftServer server = world.func_73046_m();
                                            for (WorldServer worldServer : server.field_71305_c) {
                                                for (EntityPlayer otherPlayer : worldServer.field_73010_i) {
                                                    for (ItemStack stack : otherPlayer.field_71071_by.field_70462_a) {
                                                        if (Block.func_149634_a(stack.func_77973_b()) == this) {
                                                            boolean isMirror = tile.isTargetedBy(stack);
                                                            if (isMirror) {
                                                                if (!WitcheryDimensions.MIRROR.isInDimension(otherPlayer)) {
                                                                    targetX = otherPlayer.field_70165_t;
                                                                    targetY = otherPlayer.field_70163_u;
                                                                    targetZ = otherPlayer.field_70161_v;
                                                                    targetDim = otherPlayer.field_71093_bK;
                                                                }
                                                                // Ends only the current player's inventory scan. A
                                                                // matching stack found on a later player or world
                                                                // replaces the target again.
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            player.func_70080_a(targetX, targetY, targetZ, face, player.field_70125_A);
                                            TeleportationUtil.travelToDimension(player, targetDim);
                                            player.func_70634_a(targetX, targetY, targetZ);
                                        }
                                    }

                                    entity.func_184185_a(WitcherySounds.BLOCK_MIRROR_SPLASH, 0.5F, 0.4F / (entity.field_70170_p.field_73012_v.nextFloat() * 0.4F + 0.8F));
                                    WitcheryNetworkChannel.sendToAllTracking(new PacketParticles(
                                            entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 0.5f, 2.0f, EnumParticleTypes.WATER_SPLASH), entity);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Server-side check run with a position inside a cell. It finds the cell's UNBREAKABLE_MIRROR
     * at the anchor and counts reflections with func_70089_S in the box used when spawning them.
     * Example: (45.3, 80, 50) gives anchor (36,72,56) and xmid 40.
     */
    public void demonSlain(World world, double posX, double posY, double posZ) {
        if (!world.field_72995_K) {
            final double R = 7;
            final double RY = 6;

            int x = (MathHelper.func_76128_c(posX) >> 4 << 4) + 4;
            int xmid = x + 4;
            int y = (MathHelper.func_76128_c(posY) >> 4 << 4) + 8;
            int z = (MathHelper.func_76128_c(posZ) >> 4 << 4) + 8;

            BlockPos pos = new BlockPos(x, y, z);
            IBlockState state = world.func_180495_p(pos);
            Block block = state.func_177230_c();
            if (block == WitcheryBlocks.UNBREAKABLE_MIRROR) {

                AxisAlignedBB bounds = new AxisAlignedBB(xmid - R, y - RY, z - R, xmid + R, y + RY, z + R);
                List<EntityReflection> reflections = world.func_72872_a(EntityReflection.class, bounds);

                int livingDemons = 0;

                for (EntityReflection entity : reflections) {
                    if (entity != null && entity.func_70089_S()) {
                        livingDemons++;
                    }
                }

                // Only when no reflection counts as alive is the linked mirror in the other
                // dimension marked demonKilled. That flag enables the axis and vertical routes and
                // the bridge tooltip.
                if (livingDemons == 0) {
                    TileEntityMirror tile = WitcheryTileEntities.MIRROR.getAt(world, pos);

                    if (tile != null) {
                        BlockPos dimCoords = tile.getDimCoords();
                        int dim = tile.dim;
                        World otherWorld = world.func_73046_m().func_71218_a(dim);
                        TileEntityMirror otherTile = WitcheryTileEntities.MIRROR.getAt(otherWorld, dimCoords);
                        if (otherTile != null) {
                            otherTile.demonKilled = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Living entities and item entities qualify. EntityMirrorFace is excluded even though it
     * passes the other test.
     */
    private boolean isTransportableEntity(Entity entity) {
        return !(entity instanceof EntityMirrorFace)
                && (entity instanceof EntityLivingBase || entity instanceof EntityItem);
    }

    /**
     * Always returns true. When field_72995_K is set it does nothing else, and unbreakable mirrors
     * never act. A breakable mirror redirects a lower-half click to the upper half and passes
     * player and hand to the tile's depolyDemon.
     */
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (world.field_72995_K) {
            return true;
        }

        if (!unbreakable) {
            IBlockState currentState = world.func_180495_p(pos);
            if (!isBlockTopOfMirror(currentState)) {
                pos = pos.func_177984_a();
                if (world.func_180495_p(pos).func_177230_c() != this) {
                    return true;
                }
            }

            TileEntityMirror tile = WitcheryTileEntities.MIRROR.getAt(world, pos);
            if (tile == null) {
                return true;
            }

            tile.depolyDemon(player, hand);
        }

        return true;
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    /**
     * Returns the shared slab for the state's FACING. Only a non-horizontal value would fall back
     * to the parent shape.
     */
    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        switch (state.func_177229_b(FACING)) {
            case NORTH:
                return NORTH_AABB;
            case SOUTH:
                return SOUTH_AABB;
            case WEST:
                return WEST_AABB;
            case EAST:
                return EAST_AABB;
            default:
                return super.func_185496_a(state, source, pos);
        }
    }

    /**
     * Contact zone in world coordinates. It sits on the same face as the shape slabs but is 0.32
     * thick. Example: NORTH at (10,65,20) gives (10, 65, 20.68) to (11, 66, 21). FACING is read
     * from the block actually at pos.
     */
    public AxisAlignedBB getServerSelectedBoundingBoxFromPool(World world, BlockPos pos) {
        EnumFacing side = getDirection(world.func_180495_p(pos));
        float w = 0.32f;
        float minX = 0;
        float minY = 0;
        float minZ = 0;
        float maxX = 1;
        float maxY = 1;
        float maxZ = 1;

        switch (side) {
            case NORTH:
                minZ = 1 - w;
                break;
            case SOUTH:
                maxZ = w;
                break;
            case EAST:
                maxX = w;
                break;
            case WEST:
                minX = 1 - w;
                break;
            default:
                break;
        }

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        return new AxisAlignedBB((double) x + minX, (double) y + minY, (double) z + minZ, (double) x + maxX, (double) y + maxY, (double) z + maxZ);
    }


    /**
     * After the parent handling, only an upper half holding a TileEntityMirror spawns a stack,
     * carrying the tile's data, through getDrop.
     */
    @Override
    public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        super.func_180657_a(worldIn, player, pos, state, te, stack);

        if (isBlockTopOfMirror(state) && te instanceof TileEntityMirror) {
            ItemStack drop = getDrop(worldIn, (TileEntityMirror) te);
            func_180635_a(worldIn, pos, drop);
        }
    }

    /**
     * Reacts only when the changed neighbour is not this block. An upper half with no mirror below
     * calls func_176226_b on the server and is then removed. A lower half with no mirror above is
     * removed with no drop, so items come only from the upper half.
     */
    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos) {
        if (world.func_180495_p(fromPos).func_177230_c() != this) {
            if (isBlockTopOfMirror(state)) {
                if (world.func_180495_p(pos.func_177977_b()).func_177230_c() != this) {

                    if (!world.field_72995_K) {
                        func_176226_b(world, pos, state, 0);
                    }

                    world.func_175698_g(pos);
                }
            } else if (world.func_180495_p(pos.func_177984_a()).func_177230_c() != this) {
                world.func_175698_g(pos);
            }
        }
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);

        // Both halves face opposite to the placer's horizontal facing. They are written with flag
        // 2 so the pair exists before the tile is loaded.
        EnumFacing facing = placer.func_174811_aO().func_176734_d();
        BlockPos top = pos.func_177984_a();
        world.func_180501_a(pos, func_176223_P().func_177226_a(FACING, facing).func_177226_a(TOP, false), 2);
        world.func_180501_a(top, func_176223_P().func_177226_a(FACING, facing).func_177226_a(TOP, true), 2);

        if (!world.field_72995_K) {
            TileEntityMirror tile = WitcheryTileEntities.MIRROR.getAt(world, top);
            if (tile != null) {
                NBTTagCompound nbtRoot = stack.func_77978_p();
                // A stack without NBT leaves the new tile unlinked; the first use later assigns a
                // cell.
                if (nbtRoot != null) {
                    tile.readItemDataFromNBT(nbtRoot);

                    // Placing a linked mirror outside the mirror dimension reconnects the cell's
                    // UNBREAKABLE_MIRROR to this upper half and this dimension. The leaving route
                    // then targets it directly instead of searching inventories.
                    if (!WitcheryDimensions.MIRROR.isCurrentDimension(world) && tile.isDimLinked()) {
                        BlockPos dimCoords = tile.getDimCoords();
                        World otherWorld = placer.func_184102_h().func_71218_a(WitcheryDimensions.MIRROR.getType().func_186068_a());

                        if (otherWorld.func_180495_p(dimCoords).func_177230_c() == WitcheryBlocks.UNBREAKABLE_MIRROR) {
                            TileEntityMirror otherTile = WitcheryTileEntities.MIRROR.getAt(otherWorld, dimCoords);
                            if (otherTile != null) {
                                otherTile.isConnected = true;
                                otherTile.dimCoords = top;
                                otherTile.dim = world.field_73011_w.getDimension();
                                otherTile.notifyBlockUpdate(false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the upper half yields a stack. When access is not a World, getDrop gets null and skips
     * unlinking the cell.
     */
    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess access, BlockPos pos, IBlockState state, int fortune) {
        if (state.func_177229_b(TOP)) {
            TileEntityMirror tile = WitcheryTileEntities.MIRROR.getAt(access, pos);
            if (tile != null) {
                drops.add(getDrop(access instanceof World ? (World) access : null, tile));
            }
        }
    }

    /**
     * Copies the tile's item data into the new stack. For a linked mirror outside the mirror
     * dimension, it clears isConnected on the cell's mirror, so players leaving the cell are
     * routed to whoever holds this stack.
     */
    private ItemStack getDrop(World world, TileEntityMirror tile) {
        ItemStack stack = new ItemStack(this);

        NBTTagCompound nbtRoot = new NBTTagCompound();
        tile.writeItemDataToNBT(nbtRoot);
        stack.func_77982_d(nbtRoot);

        if (world != null && !WitcheryDimensions.MIRROR.isCurrentDimension(world) && tile.isDimLinked()) {
            BlockPos dimCoords = tile.getDimCoords();
            World otherWorld = world.func_73046_m().func_71218_a(WitcheryDimensions.MIRROR.getType().func_186068_a());

            if (otherWorld.func_180495_p(dimCoords).func_177230_c() == WitcheryBlocks.UNBREAKABLE_MIRROR) {
                TileEntityMirror otherTile = WitcheryTileEntities.MIRROR.getAt(otherWorld, dimCoords);
                if (otherTile != null) {
                    otherTile.isConnected = false;
                    otherTile.notifyBlockUpdate(false);
                }
            }
        }

        return stack;
    }

    /**
     * Bits 0 and 1 give the horizontal index and bit 2 gives TOP. Example: meta 6 gives index 2
     * with TOP true.
     */
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta & 3)).func_177226_a(TOP, (meta & 4) != 0);
    }


    /**
     * The inverse of func_176203_a. Example: an upper half with horizontal index 3 encodes as 3 |
     * 4 = 7.
     */
    public int func_176201_c(IBlockState state) {
        int meta = state.func_177229_b(FACING).func_176736_b();

        if (state.func_177229_b(TOP)) {
            meta |= 4;
        }

        return meta;
    }

    /**
     * Declares FACING and TOP, the only two properties read and written by the metadata methods.
     */
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer.Builder(this).add(FACING, TOP).build();
    }

    /**
     * Every metadata value gets a fresh tile from WitcheryTileEntities.MIRROR.create, so both
     * halves carry one.
     */
    @Nullable
    public TileEntity func_149915_a(World worldIn, int meta) {
        return WitcheryTileEntities.MIRROR.create();
    }
}
