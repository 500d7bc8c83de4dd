/*
 * Calls chosen creature types in to a rite circle: every 60 ticks, on the server and with a coven
 * of at least three, it searches one of eight regions around the circle and teleports up to two
 * matching creatures next to it. The caller's shared stage counter picks the region and measures
 * progress. The JSON deserializer builds the list of types from entity ids.
 */
package net.syvatro.witchery.rite.effect;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.syvatro.witchery.block.entity.TileEntityCircle;
import net.syvatro.witchery.item.ingredients.WitcheryIngredientItem;
import net.syvatro.witchery.potion.PotionEnderInhibition;
import net.syvatro.witchery.registry.RegistryWrappers;
import net.syvatro.witchery.rite.RiteHandler;

public class RiteEffectCallCreatures extends RiteEffect {
    /**
     * "creatures" lists the entity ids of the creatures to call.
     */
    @SuppressWarnings("unchecked")
    public static final Function1<JsonObject, RiteEffectCallCreatures> DESERIALIZER = json -> {
        // Each id in the "creatures" array is resolved through the entity registry and its entity
        // class is kept in array order.
        List<Class<? extends EntityCreature>> types = new ArrayList<>();

        for (JsonElement element : JsonUtils.func_151214_t(json, "creatures")) {
            types.add((Class<? extends EntityCreature>) RegistryWrappers.ENTITIES.get(new ResourceLocation(element.getAsString())).getEntityClass());
        }

        // The instance is built with a null serializer.
        return new RiteEffectCallCreatures(null, types.toArray(new Class[0]));
    };

    /**
     * Matching uses List.contains on the creature's exact runtime class, so subclasses of a listed
     * type are not called.
     */
    private final List<Class<? extends EntityCreature>> creatureTypes;

    @SafeVarargs
    public RiteEffectCallCreatures(RiteEffectSerializer<?> serializer, Class<? extends EntityCreature>... creatureTypes) {
        super(serializer);
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        this.creatureTypes = Arrays.asList(creatureTypes);
    }

    /**
     * Quads 0 to 3 cover the 10 blocks below the circle and 4 to 7 the 10 blocks from one block
     * above; each is a 128 by 128 quarter in x and z. For example, quad 0 spans x from posX to
     * posX+128 and z from posZ-128 to posZ. Quad 7 and any other value use the default box.
     */
    private void allure(World world, double posX, double posY, double posZ, int quad) {
        AxisAlignedBB bounds;
        float radius = 128.0f;
        float dy = 10.0f;

        switch(quad) {
            case 0:
                bounds = new AxisAlignedBB(posX, posY - dy, posZ - radius, posX + radius, posY, posZ);
                break;
            case 1:
                bounds = new AxisAlignedBB(posX - radius, posY - dy, posZ - radius, posX, posY, posZ);
                break;
            case 2:
                bounds = new AxisAlignedBB(posX, posY - dy, posZ, posX + radius, posY, posZ + radius);
                break;
            case 3:
                bounds = new AxisAlignedBB(posX - radius, posY - dy, posZ, posX, posY, posZ + radius);
                break;
            case 4:
                bounds = new AxisAlignedBB(posX - radius, posY + 1.0, posZ - radius, posX, posY + dy, posZ);
                break;
            case 5:
                bounds = new AxisAlignedBB(posX, posY + 1.0, posZ, posX + radius, posY + dy, posZ + radius);
                break;
            case 6:
                bounds = new AxisAlignedBB(posX - radius, posY + 1.0, posZ, posX, posY + dy, posZ + radius);
                break;
            default:
                bounds = new AxisAlignedBB(posX, posY + 1.0, posZ - radius, posX + radius, posY + dy, posZ);
        }

        int count = 0;
        // This bound is squared, so creatures within about 5.7 blocks are left where they are.
        int minDistanceSq = 32;

        for (EntityCreature creature : world.getEntitiesWithinAABB(EntityCreature.class, bounds)) {
            if (creatureTypes.contains(creature.getClass()) && creature.getDistanceSq(posX, posY, posZ) > minDistanceSq && PotionEnderInhibition.canTeleport(creature, 0)) {
                // nextInt(5) gives 0 to 4, so the target lands within 2 blocks of the circle on x
                // and z.
                WitcheryIngredientItem.teleportToLocation(posX - 2 + world.rand.nextInt(5), posY, posZ - 2 + world.rand.nextInt(5), world.provider.getDimension(), creature, true);
                count++;

                // At most two creatures move per call.
                if (count >= 2)
                    break;
            }
        }
    }

    @Override
    public RiteHandler.Result process(World world, BlockPos pos, int ticks, AtomicInteger stage, TileEntityCircle.ActivatedRitual ritual) {
        // Only every 60th tick does any work; the other ticks return STARTING.
        if (ticks % 60 == 0) {
            if (!world.isRemote) {
                // Each call advances the stage first, so starting from 0 the regions run 1 through
                // 7, then 0.
                if (ritual.covenSize >= 3) {
                    // each call searches the next of the eight regions around the circle
                    allure(world, pos.getX(), pos.getY(), pos.getZ(), stage.incrementAndGet() % 8);
                } else {
                    EntityPlayer player = ritual.getInitiatingPlayer(world);
                    world.playSound(null, pos, SoundEvents.BLOCK_NOTE_SNARE, player.getSoundCategory(), 0.5F, 0.4F / (world.rand.nextFloat() * 0.4F + 0.8F));
                    player.sendMessage(new TextComponentTranslation("rite.witchery.weak_coven").setStyle(new Style().setColor(TextFormatting.RED)));

                    // Fewer than three coven members ends the rite with a refund after a sound and
                    // a red warning to the initiating player.
                    return RiteHandler.Result.ABORTED_REFUND;
                }
            }

            // The stage only advances on the server, so starting from 0 the rite completes on the
            // 250th search, 15000 ticks in.
            return stage.get() < 250 ? RiteHandler.Result.UPKEEP : RiteHandler.Result.COMPLETED;
        }

        return RiteHandler.Result.STARTING;
    }
}
