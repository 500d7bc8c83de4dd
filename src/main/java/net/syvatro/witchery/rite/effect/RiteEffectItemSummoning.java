/*
 * Rite effect that summons a copy of a configured item stack above the rite position, after a list
 * of SummonedItemAction steps has acted on that copy. DESERIALIZER reads the stack from the
 * "stack" object and the actions from that object's "actions" array. It reads the particle type
 * and the spawn tuning floats from the top level. process runs every action and refunds the rite
 * when all of them fail. Otherwise it spawns the item with upward motion, a sound and particles.
 */
package net.syvatro.witchery.rite.effect;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.syvatro.witchery.block.entity.TileEntityCircle;
import net.syvatro.witchery.rite.RiteHandler;
import net.syvatro.witchery.rite.sacrifice.ItemRiteSacrifice;
import net.syvatro.witchery.util.WitcheryUtils;

public class RiteEffectItemSummoning extends RiteEffect {
    public static final Function1<JsonObject, RiteEffectItemSummoning> DESERIALIZER = (json) -> {
        List<ItemRiteSacrifice.SummonedItemAction> actions = new ArrayList<>();
        // The "stack" object must be present, because its "actions" member is read from it
        // directly on the next step.
        JsonObject stack = json.getAsJsonObject("stack");

        JsonArray array = stack.getAsJsonArray("actions");

        // Actions are optional: a missing array leaves the list empty, and process then skips the
        // all-failed refund check.
        if (array != null) {
            for (JsonElement element : array) {
                // Each entry is either an object whose "type" names the deserializer and which is
                // itself passed as its parameters, or a bare string naming the deserializer, which
                // then receives an empty JsonObject.
                if (element.isJsonObject()) {
                    JsonObject jsonObject = element.getAsJsonObject();
                    Function1<JsonObject, ItemRiteSacrifice.SummonedItemAction> serializer = ItemRiteSacrifice.SummonedItemAction.DESERIALIZER_REGISTRY.get(new ResourceLocation(jsonObject.get("type").getAsString()));

                    actions.add(serializer.invoke(jsonObject));
                } else {
                    Function1<JsonObject, ItemRiteSacrifice.SummonedItemAction> serializer = ItemRiteSacrifice.SummonedItemAction.DESERIALIZER_REGISTRY.get(new ResourceLocation(element.getAsString()));

                    actions.add(serializer.invoke(new JsonObject()));
                }
            }
        }

        JsonElement particle = json.get("particles");
        // A missing "particles" key gives SPELL, and a name whose lookup returns null is turned
        // into SPELL when the constructor arguments are built.
        EnumParticleTypes particles = particle == null ? EnumParticleTypes.SPELL : EnumParticleTypes.func_186831_a(particle.getAsString());

        return new RiteEffectItemSummoning(
                WitcheryUtils.parseStack(stack),
                actions,
                particles == null ? EnumParticleTypes.SPELL : particles,
                JsonUtils.func_151221_a(json, "particle_offset", 0.5f),
                JsonUtils.func_151221_a(json, "position", 1.5f),
                JsonUtils.func_151221_a(json, "motion", 0.3f)
        );
    };

    private final ItemStack stack;
    private final List<ItemRiteSacrifice.SummonedItemAction> actions;
    private final EnumParticleTypes particles;
    private final float particleOffset;
    private final float position;
    private final float motion;

    public RiteEffectItemSummoning(ItemStack stack, List<ItemRiteSacrifice.SummonedItemAction> actions, EnumParticleTypes particles, float particleOffset, float position, float motion) {
        this.stack = stack;
        this.actions = actions;
        this.particles = particles;
        this.particleOffset = particleOffset;
        this.position = position;
        this.motion = motion;
    }

    @Override
    public RiteHandler.Result process(World world, BlockPos pos, int ticks, AtomicInteger stage, TileEntityCircle.ActivatedRitual ritual) {
        if (!world.field_72995_K) {
            int failed = 0;
            // Actions and the spawned entity work on newStack, the value returned by func_77946_l,
            // rather than on the configured stack field.
            ItemStack newStack = stack.func_77946_l();

            for (ItemRiteSacrifice.SummonedItemAction action : actions) {
                if (!action.invoke(newStack, world, pos, ritual)) {
                    failed++;
                }
            }

            // Refund only when there is at least one action and every one returned false. For
            // example, 3 actions with 2 failures still summon the item, and with no actions the
            // item is always summoned.
            if (!actions.isEmpty() && failed == actions.size()) {
                return RiteHandler.Result.ABORTED_REFUND;
            }

            // The item is centred on the block in x and z and raised by position, so the default
            // 1.5 puts it one and a half blocks above pos's y.
            EntityItem entity = new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + position, pos.func_177952_p() + 0.5, newStack);
            entity.field_70181_x = motion;

            world.func_72838_d(entity);
            entity.field_70170_p.func_184133_a(null, entity.func_180425_c(), SoundEvents.field_187646_bt, SoundCategory.PLAYERS, 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
            // The particle count is func_76143_f of max(particleOffset, 1) × 20, capped at 300.
            // The default offset of 0.5 uses 1 × 20 = 20, and an offset of 20 gives 400, which is
            // capped to 300.
            WitcheryUtils.addNewParticles(world, particles, pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5, 0, Math.min(MathHelper.func_76143_f(Math.max(particleOffset, 1.0) * 20.0), 300), particleOffset, particleOffset);
        }

        // COMPLETED is also returned when field_72995_K is true, where nothing above ran.
        return RiteHandler.Result.COMPLETED;
    }
}
