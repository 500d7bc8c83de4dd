/*
 * Turns a dropped item into a ritual trigger: after it has existed at least 5 ticks and rests on
 * solid material, it searches nearby for a circle of the glyph block its ritual needs and
 * remembers the circle's center. The server then runs the ritual once the age counter reaches 80.
 * The client shows sparkle particles and, on status bytes 4 and 5, smoke or explosion effects.
 * Circle glyphs that have an ACTIVE property are switched on while matched and switched off again
 * by resetRitual when the item moves away or is removed.
 */
package net.syvatro.witchery.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.block.BlockCircleGlyph;
import net.syvatro.witchery.brewing.ItemKey;
import net.syvatro.witchery.brewing.ritual.SmallRitual;
import net.syvatro.witchery.client.particle.ParticleNaturePower;
import net.syvatro.witchery.client.resources.BrewColorsManager;
import net.syvatro.witchery.util.WitcheryUtils;

public class EntityRitualItem extends EntityItem {
    /**
     * Ritual and circle center found by the search; null while no circle is known.
     */
    private ActiveRitual currentSetup;
    /**
     * Stops the circle search from repeating every tick; cleared only when the item moves too far.
     */
    private boolean locationTested;
    /**
     * Set only from status byte 4, so it exists just on the client and changes the particle count,
     * speed and lifetime.
     */
    private boolean containsUnfinishedRitual;

    /**
     * -1 means not yet computed; addParticles fills it on first use.
     */
    private int color = -1;

    public EntityRitualItem(World world) {
        super(world);
    }

    /**
     * Copies world, position, stack, pickup delay and motion from an existing item entity so this
     * one can take its place without a visible jump.
     */
    public EntityRitualItem(EntityItem item) {
        super(item.field_70170_p, item.field_70165_t, item.field_70163_u, item.field_70161_v, item.func_92059_d());
        func_174867_a(item.field_145804_b);
        field_70159_w = item.field_70159_w;
        field_70181_x = item.field_70181_x;
        field_70179_y = item.field_70179_y;
    }

    @Override
    public void func_70100_b_(EntityPlayer player) {
        // Pickup is passed to the parent only within 0.75 blocks, compared squared (0.5625) so no
        // square root is needed.
        double minPickupRange = 0.75;
        double minPickupRangeSq = minPickupRange * minPickupRange;
        if (func_70068_e(player) <= minPickupRangeSq)
            super.func_70100_b_(player);
    }

    @Override
    public void func_70071_h_() {
        // The age check and the solid block below mean the search waits until the item has settled
        // on the ground.
        if (field_70292_b >= 5 && field_70170_p.func_180495_p(new BlockPos(field_70165_t, field_70163_u - 1, field_70161_v)).func_185904_a().func_76220_a()) {
            double xDiff = field_70165_t - field_70169_q;
            double zDiff = field_70161_v - field_70166_s;
            // Moved too far since last tick: forget the circle and search again
            if (xDiff * xDiff + zDiff * zDiff > 1.21) {
                // resetRitual runs before currentSetup is cleared, because it needs the old center
                // to switch those glyphs off.
                resetRitual();
                currentSetup = null;
                locationTested = false;
                // Setting age back to 5 keeps the outer check true and delays activation by
                // another 75 ticks.
                field_70292_b = 5;
            }

            super.func_70071_h_();
            // Runs once per resting spot: locationTested is set even when no circle is found.
            if (!locationTested && currentSetup == null) {
                SmallRitual ritual = SmallRitual.rituals.get(func_92059_d().func_77973_b());

                BlockPos circleCenter = null;
                BlockPos currentPosition = func_180425_c();

                // Candidate centers cover a square of side 2*size+1 around the item, for example 7
                // by 7 when size is 3.
                int size = ritual.getCircle().getSize();
                for (int x = -size; x <= size; x++) {
                    for (int z = -size; z <= size; z++) {
                        BlockPos position = currentPosition.func_177982_a(x, 0, z);

                        AtomicReference<Block> block = new AtomicReference<>();
                        AtomicBoolean hasActive = new AtomicBoolean();

                        Set<BlockPos> toReset = new HashSet<>();
                        WitcheryUtils.findCircleBlocks(position, size, pos -> {
                            IBlockState state = field_70170_p.func_180495_p(pos);

                            // The first block visited decides the circle's block type and must be
                            // the ritual's glyph; otherwise block stays null and this candidate is
                            // skipped.
                            if (block.get() == null) {
                                if (WitcheryUtils.isAir(state, field_70170_p, pos) || state.func_177230_c() != ritual.getCircle().getGlyph())
                                    return false;

                                block.set(state.func_177230_c());
                                if (state.func_177228_b().containsKey(BlockCircleGlyph.ACTIVE)) {
                                    hasActive.set(true);
                                }
                            } else if (state.func_177230_c() != block.get()) {
                                block.set(null);

                                for (BlockPos blockPos : toReset) {
                                    IBlockState oldState = field_70170_p.func_180495_p(blockPos);
                                    if (oldState.func_177228_b().containsKey(BlockCircleGlyph.ACTIVE)) {
                                        field_70170_p.func_175656_a(blockPos, oldState.func_177226_a(BlockCircleGlyph.ACTIVE, false));
                                    }
                                }

                                return false;
                            }

                            // Only glyph types that carry an ACTIVE property are lit, and every
                            // lit position is recorded in toReset in case a later block fails.
                            if (hasActive.get()) {
                                toReset.add(pos);
                                field_70170_p.func_175656_a(pos, state.func_177226_a(BlockCircleGlyph.ACTIVE, true));
                            }

                            return true;
                        });

                        // A non-null block means every visited block matched, so the first such
                        // position becomes the center and both loops stop.
                        if (block.get() != null) {
                            circleCenter = position;
                            break;
                        }
                    }

                    if (circleCenter != null) {
                        currentSetup = new ActiveRitual(ritual, circleCenter);
                        break;
                    }
                }

                locationTested = true;
            }

            if (currentSetup != null) {
                // Clients only draw particles. The ritual itself is run by the server.
                if (field_70170_p.field_72995_K) {
                    addParticles();
                } else if (field_70292_b >= 80 && currentSetup.center != null) {
                    switch (currentSetup.ritual.activate(field_70170_p, this, func_92059_d(), currentSetup.center)) {
                        case DONE:
                            // setDead also calls resetRitual, which switches the circle's glyphs
                            // off.
                            func_70106_y();
                            break;
                        case EXPLODE:
                            // The circle blocks are replaced with air, and status byte 5 makes
                            // clients spawn explosion particles.
                            WitcheryUtils.findCircleBlocks(currentSetup.center, currentSetup.ritual.getCircle().getSize(), field_70170_p::func_175698_g);
                            field_70170_p.func_72960_a(this, (byte) 5);
                            // Clearing currentSetup before setDead keeps resetRitual from walking
                            // a circle that has just been removed.
                            currentSetup = null;
                            func_70106_y();
                            break;
                        case NO_POWER:
                            field_70170_p.func_72960_a(this, (byte) 4);
                            // Age 40 makes the ritual retry 40 ticks later, when age reaches 80
                            // again. Status byte 4 shows smoke and switches clients to the
                            // unfinished particle style.
                            field_70292_b = 40;
                            break;
                    }
                }
            }
        } else {
            super.func_70071_h_();
        }
    }

    @Override
    public void func_70103_a(byte id) {
        switch (id) {
            case 4:
                containsUnfinishedRitual = true;

                for (int i = 0; i < 20; ++i) {
                    // Twenty particles spread within one block horizontally and up to one block
                    // above the item.
                    field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, field_70165_t + field_70146_Z.nextDouble() * 2.0 - 1.0, field_70163_u + field_70146_Z.nextDouble(), field_70161_v + field_70146_Z.nextDouble() * 2.0 - 1.0, 0, 0, 0);
                }

                break;
            case 5:
                for (int i = 0; i < 20; ++i) {
                    field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE, field_70165_t + field_70146_Z.nextDouble() * 2.0 - 1.0, field_70163_u + field_70146_Z.nextDouble(), field_70161_v + field_70146_Z.nextDouble() * 2.0 - 1.0, 0, 0, 0);
                }

                break;
        }

        // Other status ids, and these two as well, still reach the parent handler.
        super.func_70103_a(id);
    }

    @SideOnly(Side.CLIENT)
    private void addParticles() {
        if (color == -1) {
            //noinspection ConstantConditions
            Item item = Item.func_150898_a(currentSetup.ritual.getCircle().getGlyph());
            // Falls back to the constant when the glyph block has no item form. Otherwise the brew
            // color is used: for example 0xe696 splits into red 0, green 230 and blue 150.
            color = item == Items.field_190931_a ? 0xe696 : BrewColorsManager.INSTANCE.getColor(ItemKey.get(item));
        }

        int red = (color >> 16) & 0xff;
        int green = (color >> 8) & 0xff;
        int blue = color & 0xff;

        // Particle speed drops as the age nears 80: at age 40 it is (80-40)/80 + 0.5 = 1.0. While
        // the ritual is unfinished it stays at 0.5.
        double distance = containsUnfinishedRitual ? 0 : (80 - field_70292_b) / 80.0;
        for (int i = 0; i <= (containsUnfinishedRitual ? 4 : Math.min(Math.max(field_70292_b / 8, 10), 5)); i++) {
            // The brightness factor, in the range 0.4 to 1.0, scales all three color channels
            // equally.
            float f = field_70146_Z.nextFloat() * 0.6F + 0.4F;

            double xPos = field_70146_Z.nextDouble() * 0.8 - 0.4;
            double zPos = field_70146_Z.nextDouble() * 0.8 - 0.4;

            double d0 = field_70165_t + xPos;
            double d2 = field_70163_u + 0.4;
            double d3 = field_70161_v + zPos;

            double maxSpeed = 0.04;
            double doubleSpeed = 0.08;
            ParticleNaturePower sparkle2 = new ParticleNaturePower(field_70170_p, d0, d2, d3,
                field_70146_Z.nextDouble() * doubleSpeed - maxSpeed,
                field_70146_Z.nextDouble() * 0.05 + 0.08,
                field_70146_Z.nextDouble() * doubleSpeed - maxSpeed);

            sparkle2.setSpeed(distance + 0.5);
            sparkle2.setCircling(true);
            sparkle2.setScale(field_70146_Z.nextFloat() * 0.2F + 0.5F);
            sparkle2.setGravity(0.25F);
            sparkle2.setCanMove(true);
            // Unfinished rituals give short 5-tick particles. Otherwise a particle lasts 10 to 19
            // ticks.
            sparkle2.func_187114_a(containsUnfinishedRitual ? 5 : 10 + field_70146_Z.nextInt(10));

            sparkle2.func_70538_b(f * (red / 255.0F), f * (green / 255.0F), f * (blue / 255.0F));
            sparkle2.func_82338_g(0.1F);
            Minecraft.func_71410_x().field_71452_i.func_78873_a(sparkle2);
        }
    }

    @Override
    public void func_70106_y() {
        super.func_70106_y();
        resetRitual();
    }

    /**
     * Walks the stored circle and switches off ACTIVE on every visited block that has the
     * property. It does nothing when no circle is known.
     */
    private void resetRitual() {
        if (currentSetup != null)
            //noinspection ConstantConditions
            WitcheryUtils.findCircleBlocks(currentSetup.center, currentSetup.ritual.getCircle().getSize(), pos -> {
                IBlockState state = field_70170_p.func_180495_p(pos);
                if (!state.func_177228_b().containsKey(BlockCircleGlyph.ACTIVE)) {
                    return false;
                }

                field_70170_p.func_175656_a(pos, state.func_177226_a(BlockCircleGlyph.ACTIVE, false));

                return true;
            });
    }

    /**
     * Pairs the ritual looked up from the item with the circle center found for it.
     */
    private static class ActiveRitual {
        private final SmallRitual ritual;
        private final BlockPos center;

        public ActiveRitual(SmallRitual ritual, BlockPos center) {
            this.ritual = ritual;
            this.center = center;
        }
    }
}
