/*
 * Base type for player infusions, plus static helpers that store, spend, drain and sync a player's
 * infusion power. Power lives in PlayerExtendedData.infusionPower and is replaced with a new
 * InfusionPower on every change, not mutated. Each change made on the server is then pushed to the
 * client with syncPlayer. DEFUSED marks "no infusion" and is compared by identity. The instance
 * hooks (hurt, fall, clicks, item use) do nothing or play the fail sound here, for subclasses to
 * override.
 */
package net.syvatro.witchery.infusion;

import java.lang.reflect.Constructor;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.syvatro.witchery.common.InfusionPower;
import net.syvatro.witchery.entity.EntityIllusion;
import net.syvatro.witchery.entity.EntityNightmare;
import net.syvatro.witchery.extensions.PlayerExtendedData;
import net.syvatro.witchery.integration.IntegrationManager;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.PacketPlayerSync;
import net.syvatro.witchery.network.WitcheryNetworkChannel;
import net.syvatro.witchery.registry.WitcheryIdentityRegistry;
import net.syvatro.witchery.util.WitcheryUtils;

public class Infusion {
    /**
     * Maps ResourceLocation keys to infusion instances; getTranslationKey does the reverse lookup
     * from instance to key.
     */
    public static final WitcheryIdentityRegistry<ResourceLocation, Infusion> REGISTRY = new WitcheryIdentityRegistry<>(4);

    public static final Infusion DEFUSED = new Infusion();
    public static final String INFUSION_NEXTSYNC = "WitcheryResyncLook";

    /**
     * Spawns the stack from just below the entity's eye height with a 40-tick pickup delay; an
     * empty stack or a null entity does nothing.
     */
    public static void dropEntityItemWithRandomChoice(EntityLivingBase entity, ItemStack stack, boolean scatter) {
        if (!stack.func_190926_b() && entity != null) {
            EntityItem entityitem = new EntityItem(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u - 0.30000001192092896D + entity.func_70047_e(), entity.field_70161_v, stack);
            entityitem.func_174867_a(40);

            // Scatter picks a random horizontal direction at up to 0.5 speed and a fixed upward
            // push of 0.2.
            if (scatter) {
                float f = entity.field_70170_p.field_73012_v.nextFloat() * 0.5F;
                float f1 = entity.field_70170_p.field_73012_v.nextFloat() * (float) Math.PI * 2.0F;
                entityitem.field_70159_w = -MathHelper.func_76126_a(f1) * f;
                entityitem.field_70179_y = MathHelper.func_76134_b(f1) * f;
                entityitem.field_70181_x = 0.20000000298023224D;
            } else {
                // Otherwise the item is thrown along the look direction at 0.3 using yaw and
                // pitch, then jittered by up to 0.02 horizontally and about ±0.1 vertically.
                float f = 0.3F;
                entityitem.field_70159_w = -MathHelper.func_76126_a(entity.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(entity.field_70125_A / 180.0F * (float) Math.PI) * f;
                entityitem.field_70179_y = MathHelper.func_76134_b(entity.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(entity.field_70125_A / 180.0F * (float) Math.PI) * f;
                entityitem.field_70181_x = -MathHelper.func_76126_a((entity.field_70125_A) / 180.0F * (float) Math.PI) * f + 0.1F;
                f = 0.02F;
                float f2 = entity.field_70170_p.field_73012_v.nextFloat() * (float) Math.PI * 2.0F;
                f *= entity.field_70170_p.field_73012_v.nextFloat();
                entityitem.field_70159_w += Math.cos(f2) * f;
                entityitem.field_70181_x += (entity.field_70170_p.field_73012_v.nextFloat() - entity.field_70170_p.field_73012_v.nextFloat()) * 0.1F;
                entityitem.field_70179_y += Math.sin(f2) * f;
            }

            entity.field_70170_p.func_72838_d(entityitem);
        }
    }

    @Deprecated
    public static <T extends EntityCreature> T spawnCreature(World world, Class<? extends T> creatureClass, EntityLivingBase entityLiving, int horizontalVariation, int verticalVariation, EnumParticleTypes particle, SoundEvent sound) {
        return spawnCreature(world, creatureClass, entityLiving.func_180425_c(), entityLiving, horizontalVariation, verticalVariation, particle, sound);
    }

    @Deprecated
    public static void spawnCreature(World world, Class<? extends EntityCreature> creatureClass, BlockPos blockPos, EntityPlayer entityPlayer, int horizontalVariation, int verticalVariation) {
        spawnCreature(world, creatureClass, blockPos, entityPlayer, horizontalVariation, verticalVariation, null, null);
    }

    /**
     * Runs only on the server; returns null on the client, when there is too little headroom, or
     * when reflection fails. The offsets need verticalVariation >= horizontalVariation, or nextInt
     * gets a bound of 0 or less and throws. Example with horizontal 3 and vertical 5: r=2,
     * nextInt(5) gives 0..4, and 3 and 4 are shifted by 6 to 9 and 10. Subtracting 5 gives offsets
     * of -5, -4, -3, 4 or 5 on each axis.
     */
    @Deprecated
    public static <T extends EntityCreature> T spawnCreature(World world, Class<? extends T> creatureClass, BlockPos blockPos, EntityLivingBase entityLiving, int horizontalVariation, int verticalVariation, EnumParticleTypes particle, @Nullable SoundEvent sound) {
        if (!world.field_72995_K) {
            int rX;
            int rZ;
            int r = verticalVariation - horizontalVariation;

            rX = world.field_73012_v.nextInt(r * 2 + 1);
            if (rX > r) {
                rX += horizontalVariation * 2;
            }
            rZ = world.field_73012_v.nextInt(r * 2 + 1);
            if (rZ > r) {
                rZ += horizontalVariation * 2;
            }

            BlockPos pos = blockPos.func_177982_a(rX - verticalVariation, 0, rZ - verticalVariation);

            // climb out of solid ground, at most 8 blocks above the origin
            while (!world.func_175623_d(pos) && pos.func_177956_o() < blockPos.func_177956_o() + 8) {
                pos = pos.func_177984_a();
            }

            // After rising out of solid blocks, drop through air until pos is the first non-air
            // block below, which becomes the ground; y stops at 0.
            while (world.func_175623_d(pos) && pos.func_177956_o() > 0) {
                pos = pos.func_177977_b();
            }

            // Counts the air blocks above the ground, up to 6.
            int n = 0;
            while (world.func_175623_d(pos.func_177981_b(n + 1)) && n < 6) {
                n++;
            }


            // The creature spawns only with at least two air blocks of headroom.
            if (n >= 2) {
                try {
                    // Needs a public constructor taking only a World; any reflection failure is
                    // swallowed and leads to a null return.
                    Constructor<? extends T> entityConstr = creatureClass.getConstructor(World.class);
                    T creature = entityConstr.newInstance(world);

                    // A victim is set only when the source is a player; a nightmare is also given
                    // the player as its attack target.
                    if (entityLiving instanceof EntityPlayer) {
                        EntityPlayer player = (EntityPlayer) entityLiving;

                        if (creature instanceof EntityIllusion) {
                            ((EntityIllusion) creature).setVictimId(player.func_110124_au());
                        } else if (creature instanceof EntityNightmare) {
                            ((EntityNightmare) creature).setVictimId(player.func_110124_au());
                            creature.func_70624_b(entityLiving);
                        }
                    }

                    // Centres the creature on the block and stands it just above the ground block
                    // found earlier.
                    double px = pos.func_177958_n() + 0.5;
                    double py = pos.func_177956_o() + 1.05;
                    double pz = pos.func_177952_p() + 0.5;

                    creature.func_70012_b(px, py, pz, 0, 0);
                    world.func_72838_d(creature);

                    // The sound plays only when a particle is also given, so a sound alone is
                    // silent.
                    if (particle != null) {
                        if (sound != null) {
                            world.func_184148_a(null, px, py, pz, sound, creature.func_184176_by(), 0.5F, 0.4f / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
                        }
                        // Particle packet goes to clients within 16 blocks, sized to the
                        // creature's height.
                        WitcheryNetworkChannel.sendToAllAround(new PacketParticles(px, py, pz, 1.0f, creature.field_70131_O, particle), world, px, py, pz, 16.0);
                    }

                    return creature;
                } catch (ReflectiveOperationException ignored) {

                }

            }
        }
        return null;
    }

    /**
     * The cooldown is a wall-clock expiry in milliseconds stored in the stack's NBT. On the client
     * this always reports false.
     */
    public static boolean isOnCooldown(World world, ItemStack stack) {
        if (!world.field_72995_K) {
            NBTTagCompound nbtTag = stack.func_77978_p();

            if (nbtTag != null && nbtTag.func_74764_b("WitcheryCooldown")) {
                long currentTime = MinecraftServer.func_130071_aq();

                return currentTime < nbtTag.func_74763_f("WitcheryCooldown");
            }
        }

        return false;
    }

    /**
     * Stores expiry = now + milliseconds, e.g. now 1000 and 500 gives 1500, and isOnCooldown is
     * true until the clock reaches 1500. It creates the tag if missing and only runs on the
     * server.
     */
    public static void setCooldown(World world, ItemStack stack, int milliseconds) {
        if (!world.field_72995_K) {
            if (!stack.func_77942_o()) {
                stack.func_77982_d(new NBTTagCompound());
            }

            NBTTagCompound nbtTag = stack.func_77978_p();

            if (nbtTag != null) {
                long currentTime = MinecraftServer.func_130071_aq();
                nbtTag.func_74772_a("WitcheryCooldown", currentTime + milliseconds);
            }
        }
    }

    /**
     * Replaces the power record, keeping its type and max, with no clamping of amount; syncing to
     * the client is included.
     */
    @Deprecated
    public static void setCurrentEnergy(EntityPlayer player, int amount) {
        if (!player.field_70170_p.field_72995_K) {
            PlayerExtendedData playerEx = WitcheryUtils.getExtension(player);
            playerEx.infusionPower = new InfusionPower(playerEx.infusionPower.getInfusionType(), amount, playerEx.infusionPower.getMaxPower());

            syncPlayer(player.field_70170_p, player);
        }
    }

    /**
     * Casts to EntityPlayerMP, so it expects the server-side player object whenever the world is
     * not remote.
     */
    public static void syncPlayer(World world, EntityPlayer player) {
        if (!world.field_72995_K) {
            WitcheryNetworkChannel.sendTo(new PacketPlayerSync(player), (EntityPlayerMP) player);
        }
    }

    @Deprecated
    public static int getCurrentEnergy(EntityPlayer player) {
        return WitcheryUtils.getExtension(player).infusionPower.getCurrentPower();
    }

    @Deprecated
    public static int getMaxEnergy(EntityPlayer player) {
        return WitcheryUtils.getExtension(player).infusionPower.getMaxPower();
    }

    /**
     * amount is a fraction of max power, with at least 1 point removed and the floor at 0.
     * Example: max 100 and amount 0.25 removes 25, so current 10 becomes 0.
     * IntegrationManager.reduceMagicPower is called in every case, including the client side and
     * non-players.
     */
    public static void reducePowerLevels(EntityLivingBase entity, float amount) {
        if (!entity.field_70170_p.field_72995_K && entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            int max = getMaxEnergy(player);
            int current = getCurrentEnergy(player);

            if (max > 0 && current > 0) {
                setCurrentEnergy(player, Math.max(current - Math.max((int) (max * amount), 1), 0));
            }
        }
        IntegrationManager.reduceMagicPower(entity, amount);
    }

    /**
     * Checks run in order: no infusion, then not enough power, then deduction. Creative mode skips
     * both the power check and the cost, but not the DEFUSED check. Messages and the fail sound
     * appear only when displayMessage is set.
     */
    public static boolean acquireEnergy(World world, EntityPlayer player, int energyAmount, boolean displayMessage) {
        PlayerExtendedData playerEx = WitcheryUtils.getExtension(player);

        if (playerEx.infusionPower.getInfusionType() == DEFUSED) {
            if (displayMessage) {
                player.func_145747_a(new TextComponentTranslation("infusion.witchery.no_infusion").func_150255_a(new Style().func_150238_a(TextFormatting.RED)));
                world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187688_dI, player.func_184176_by(), 0.5F, 0.4F / ((float) Math.random() * 0.4F + 0.8F));
            }
            return false;
        }

        if (!player.field_71075_bZ.field_75098_d && playerEx.infusionPower.getCurrentPower() < energyAmount) {
            if (displayMessage) {
                player.func_145747_a(new TextComponentTranslation("infusion.witchery.insufficient_infusion_power").func_150255_a(new Style().func_150238_a(TextFormatting.RED)));
                world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187688_dI, player.func_184176_by(), 0.5F, 0.4F / ((float) Math.random() * 0.4F + 0.8F));
            }
            return false;
        }

        if (!player.field_71075_bZ.field_75098_d) {
            setCurrentEnergy(player, playerEx.infusionPower.getCurrentPower() - energyAmount);
        }

        return true;
    }

    public void onHurt(EntityPlayer player, LivingHurtEvent event) {
    }

    public void onFalling(World world, EntityPlayer player, LivingFallEvent event) {
    }

    /**
     * Subclasses return true to allow use with spells; the base infusion never does.
     */
    public boolean isValidForSpells() {
        return false;
    }

    /**
     * Unlike acquireEnergy, a shortfall clears the whole infusion. Example: 3 charges against a
     * cost of 5 clears it, while exactly 5 leaves 0 and keeps it. Creative players always succeed
     * without spending.
     */
    protected boolean consumeCharges(World world, EntityPlayer player, int energyAmount) {
        if (player.field_71075_bZ.field_75098_d) {
            return true;
        }

        int charges = getCurrentEnergy(player);

        if (charges - energyAmount < 0) {
            world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187688_dI, SoundCategory.PLAYERS, 0.5F, 0.4F / ((float) Math.random() * 0.4F + 0.8F));
            clearInfusion(player);
            return false;
        }

        setCurrentEnergy(player, charges - energyAmount);
        return true;
    }

    /**
     * Base behaviour only plays the fail sound on the server.
     */
    public void onLeftClickEntity(World world, EntityPlayer player, Entity otherEntity) {
        if (!world.field_72995_K) {
            world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187688_dI, SoundCategory.PLAYERS, 0.5F, 0.4F / ((float) Math.random() * 0.4F + 0.8F));
        }
    }

    /**
     * 400 ticks, which is 20 seconds at 20 ticks per second.
     */
    public int getMaxItemUseDuration() {
        return 20 * 20;
    }

    public void onUsingItemTick(World world, EntityPlayer player, int count) {

    }

    /**
     * Base behaviour only plays the fail sound on the server.
     */
    public void onPlayerStoppedUsing(ItemStack itemstack, World world, EntityPlayer player, int countdown) {
        if (!world.field_72995_K) {
            world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187688_dI, SoundCategory.PLAYERS, 0.5F, 0.4F / ((float) Math.random() * 0.4F + 0.8F));
        }
    }

    public void playSound(World world, EntityPlayer player, SoundEvent sound) {
        // The pitch is 0.4 divided by a random value in 0.8 to 1.2, giving roughly 0.33 to 0.5.
        WitcheryUtils.playSoundAt(player, sound, player.func_184176_by(), 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
    }

    public void playFailSound(World world, EntityPlayer player) {
        playSound(world, player, SoundEvents.field_187688_dI);
    }

    /**
     * Clearing is done by infusing DEFUSED with zero charge, which also resets creature power and
     * syncs the player.
     */
    public static void clearInfusion(EntityPlayer player) {
        DEFUSED.infuse(player, 0);
    }

    /**
     * Current and max power are both set to charge, and any creature power is dropped, so an
     * infusion and a creature power never coexist after this call.
     */
    public void infuse(EntityPlayer player, int charge) {
        PlayerExtendedData playerEx = WitcheryUtils.getExtension(player);
        playerEx.infusionPower = new InfusionPower(this, charge, charge);
        playerEx.creaturePower = null;

        if (!player.field_70170_p.field_72995_K) {
            syncPlayer(player.field_70170_p, player);
        }
    }

    @Deprecated
    public static Infusion getInfusion(EntityPlayer player) {
        return WitcheryUtils.getExtension(player).infusionPower.getInfusionType();
    }

    /**
     * Builds "infusion.<namespace>.<path>" from the registry key; an unregistered instance gets
     * the unknown key.
     */
    public String getTranslationKey() {
        ResourceLocation key = REGISTRY.getKey(this);
        return key == null ? "infusion.witchery.unknown" : "infusion." + key.func_110624_b() + '.' + key.func_110623_a();
    }
}
