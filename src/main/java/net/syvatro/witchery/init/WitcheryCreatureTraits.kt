/*
 * Declares the vampirism and lycanthropy creature-trait types. Each is built from a trait
 * constructor reference and passed through add0 under its name, on a base given
 * CreatureTraitType.REGISTRY and the name "transformations".
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.registry.WitcheryNamespacedInitializer
import net.syvatro.witchery.transformation.CreatureTraitType
import net.syvatro.witchery.transformation.VampireCreatureTrait
import net.syvatro.witchery.transformation.WerewolfCreatureTrait

object WitcheryCreatureTraits : WitcheryNamespacedInitializer<CreatureTraitType<*>>(CreatureTraitType.REGISTRY, name = "transformations") {
    @JvmField
    val VAMPIRE: CreatureTraitType<VampireCreatureTrait> = add0("vampirism", CreatureTraitType(::VampireCreatureTrait))

    @JvmField
    val WEREWOLF: CreatureTraitType<WerewolfCreatureTrait> = add0("lycanthropy", CreatureTraitType(::WerewolfCreatureTrait))
}
