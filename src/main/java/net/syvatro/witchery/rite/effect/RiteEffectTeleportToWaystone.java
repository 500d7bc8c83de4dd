/*
 * Teleports every entity near a ritual circle to the place recorded on one sacrificed item, the
 * waystone. The waystone is picked from the ritual's sacrificed items by a numeric identifier. The
 * base class's process calls teleport once and turns its boolean into the rite outcome, so all the
 * work happens in teleport on the server.
 */
package net.syvatro.witchery.rite.effect;

import com.google.gson.JsonObject;

import java.util.List;

import kotlin.jvm.functions.Function1;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.block.entity.TileEntityCircle;
import net.syvatro.witchery.potion.PotionEnderInhibition;
import net.syvatro.witchery.rite.sacrifice.ItemRiteSacrifice;
import net.syvatro.witchery.util.TeleportationUtil;

public class RiteEffectTeleportToWaystone extends RiteEffectTeleportation {
    /**
     * The target string becomes the long key that teleport looks up in the ritual's sacrificed
     * items; radius defaults to 3 when absent.
     */
    public static final Function1<JsonObject, RiteEffectTeleportToWaystone> DESERIALIZER = json -> new RiteEffectTeleportToWaystone(
            ItemRiteSacrifice.parseIdentifier(json.get("target").getAsString()),
            JsonUtils.func_151208_a(json, "radius", 3)
    );

    private final long target;

    public RiteEffectTeleportToWaystone(long target, int radius) {
        super(radius);
        this.target = target;
    }

    @Override
    protected boolean teleport(World world, BlockPos pos, TileEntityCircle.ActivatedRitual ritual) {
        // Client worlds fall through to false, so only the server moves entities.
        if (!world.field_72995_K) {
            RiteEffect.SacrificedItem sacrificedItem = ritual.sacrificedItems.get(target);

            if (sacrificedItem != null) {
                ItemStack waystoneStack = sacrificedItem.getStack();

                // The box spans radius blocks each way, e.g. radius 3 gives corners pos-3 and
                // pos+3; the distance test below then trims it to a sphere.
                AxisAlignedBB bounds = new AxisAlignedBB(
                        pos.func_177982_a(-radius, -radius, -radius),
                        pos.func_177982_a(radius, radius, radius)
                );

                List<Entity> list = world.func_72872_a(Entity.class, bounds);

                boolean sent = false;

                for (Entity entity : list) {
                    // Distance is measured to the block's integer corner and must be strictly
                    // under radius, so with radius 3 an entity at exactly 3.0 stays behind;
                    // entities refused by the ender inhibition check are skipped.
                    if (entity.func_70011_f(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()) < radius
                            && PotionEnderInhibition.canTeleport(entity, 1)) {
                        // Every eligible entity is tried even after a success; sent turns true if
                        // any one arrives, which makes the rite complete rather than abort with a
                        // refund.
                        if (TeleportationUtil.teleportToLocation(world, waystoneStack, entity, radius, true)) {
                            sent = true;
                        }
                    }
                }

                return sent;
            }
        }

        return false;
    }
}
