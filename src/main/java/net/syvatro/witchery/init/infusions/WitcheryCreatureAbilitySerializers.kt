/*
 * Registers creature-ability serializers under short string ids in
 * CreatureAbility.AbilitySerializer.REGISTRY, using the namespaced initializer that this object
 * extends. The init method passes each id and a factory to add, then calls registrar.initialize
 * once at the end.
 */
package net.syvatro.witchery.init.infusions

import net.syvatro.witchery.infusion.creature.BlindTargetCreatureAbility
import net.syvatro.witchery.infusion.creature.ClimbCreatureAbility
import net.syvatro.witchery.infusion.creature.CreatureAbility
import net.syvatro.witchery.infusion.creature.DrownPreventionCreatureAbility
import net.syvatro.witchery.infusion.creature.ExplosionCreatureAbility
import net.syvatro.witchery.infusion.creature.FireProtectionCreatureAbility
import net.syvatro.witchery.infusion.creature.FireballsCreatureAbility
import net.syvatro.witchery.infusion.creature.FlyCreatureAbility
import net.syvatro.witchery.infusion.creature.JumpCreatureAbility
import net.syvatro.witchery.infusion.creature.LightningRechargeCreatureAbility
import net.syvatro.witchery.infusion.creature.PotionCreatureAbility
import net.syvatro.witchery.infusion.creature.ShootArrowCreatureAbility
import net.syvatro.witchery.infusion.creature.ShootWebCreatureAbility
import net.syvatro.witchery.infusion.creature.SoundCreatureAbility
import net.syvatro.witchery.infusion.creature.SpeedCreatureAbility
import net.syvatro.witchery.infusion.creature.SwimBoostCreatureAbility
import net.syvatro.witchery.infusion.creature.TeleportCreatureAbility
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

object WitcheryCreatureAbilitySerializers : WitcheryNamespacedInitializer<CreatureAbility.AbilitySerializer<*>>(CreatureAbility.AbilitySerializer.REGISTRY) {
    fun init() {
        // A constructor reference such as BlindTargetCreatureAbility::Serializer makes the
        // serializer class itself the factory handed to add.
        add("blind_target", BlindTargetCreatureAbility::Serializer)
        // Abilities with no Serializer class of their own get CreatureAbility.SimpleSerializer
        // built around their constructor; the lambda builds a new one each time the factory is
        // called.
        add("climb") { CreatureAbility.SimpleSerializer(::ClimbCreatureAbility) }
        add("drown_prevention", DrownPreventionCreatureAbility::Serializer)
        add("explosion", ExplosionCreatureAbility::Serializer)
        // Both fireball ids share one Serializer class. The boolean, false here and true for
        // large_fireballs, is the only thing that tells the two entries apart.
        add("small_fireballs") { FireballsCreatureAbility.Serializer(false) }
        add("large_fireballs") { FireballsCreatureAbility.Serializer(true) }
        add("fire_protection", FireProtectionCreatureAbility::Serializer)
        add("fly") { CreatureAbility.SimpleSerializer(::FlyCreatureAbility) }
        add("jump") { CreatureAbility.SimpleSerializer(::JumpCreatureAbility) }
        add("lightning_recharge", LightningRechargeCreatureAbility::Serializer)
        add("potion", PotionCreatureAbility::Serializer)
        add("shoot_arrow") { CreatureAbility.SimpleSerializer(::ShootArrowCreatureAbility) }
        add("shoot_web") { CreatureAbility.SimpleSerializer(::ShootWebCreatureAbility) }
        add("sound", SoundCreatureAbility::Serializer)
        add("speed") { CreatureAbility.SimpleSerializer(::SpeedCreatureAbility) }
        add("swim_boost") { CreatureAbility.SimpleSerializer(::SwimBoostCreatureAbility) }
        add("teleport") { CreatureAbility.SimpleSerializer(::TeleportCreatureAbility) }

        // This runs last, so all seventeen ids above have been passed to add before the registrar
        // is initialized.
        registrar.initialize()
    }
}
