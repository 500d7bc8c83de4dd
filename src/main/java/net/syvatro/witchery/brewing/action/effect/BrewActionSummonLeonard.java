/*
 * A ritual-triggering effect that spawns an EntityLeonard one block above the ritual position
 * through Infusion.spawnCreature, with an explosion particle and a sound. If a creature appears,
 * it is marked with func_110163_bv and setInvulnerableStart. The ritual reports success on its
 * first update either way.
 */
package net.syvatro.witchery.brewing.action.effect;

import net.minecraft.init.SoundEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.brewing.ModifiersImpact;
import net.syvatro.witchery.brewing.ModifiersRitual;
import net.syvatro.witchery.brewing.RitualStatus;
import net.syvatro.witchery.brewing.action.BrewActionList;
import net.syvatro.witchery.entity.EntityLeonard;
import net.syvatro.witchery.infusion.Infusion;

import org.jetbrains.annotations.NotNull;

public class BrewActionSummonLeonard extends BrewEffect {
    public BrewActionSummonLeonard(BrewEffectSerializer<?> type) {
        super(type);
    }

    @Override
    public final boolean triggersRitual() {
        return true;
    }

    @Override
    public final RitualStatus updateRitual(MinecraftServer server, BrewActionList actionList, World world, BlockPos position, ModifiersRitual modifiers, ModifiersImpact impactModifiers, ModifiersEffect effectModifiers) {
        EntityLeonard creature = Infusion.spawnCreature(world, EntityLeonard.class, position.func_177984_a(), null, 0, 0, EnumParticleTypes.EXPLOSION_NORMAL, SoundEvents.field_187855_gD);

        // spawnCreature may give null. In that case the creature setup is skipped, yet the ritual
        // below still reports success and ends in this single update.
        if (creature != null) {
            creature.func_110163_bv();
            creature.setInvulnerableStart();
        }

        return RitualStatus.success(true);
    }

    @NotNull
    @Override
    public String getDefaultKey(boolean description, boolean inverted) {
        // The same translation key is returned regardless of the description and inverted flags.
        return "brew.witchery.summon_leonard";
    }
}
