package net.syvatro.witchery.init.data

import kotlin.jvm.JvmField
import net.syvatro.witchery.client.transformation.BatFormRenderer
import net.syvatro.witchery.client.transformation.OtherPlayerAlternateFormRenderer
import net.syvatro.witchery.client.transformation.ToadFormRenderer
import net.syvatro.witchery.client.transformation.WolfFormRenderer
import net.syvatro.witchery.client.transformation.WolfmanFormRenderer
import net.syvatro.witchery.init.WitcheryEntities
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer
import net.syvatro.witchery.transformation.CreatureForm
import net.minecraft.entity.passive.EntityBat
import net.minecraft.entity.passive.EntityWolf

/**
 * Each form here is added to CreatureForm.REGISTRY under the alternate_forms path.
 */
object WitcheryAlternateForms : WitcheryNamespacedInitializer<CreatureForm>(
    CreatureForm.REGISTRY, path = "alternate_forms"
) {
    /**
     * A form's creature may be a vanilla entity class or a mod entity type.
     */
    @JvmField
    val WOLF = add0("wolf", CreatureForm(::WolfFormRenderer, EntityWolf::class))

    @JvmField
    val WOLFMAN = add0("wolfman", CreatureForm(::WolfmanFormRenderer, WitcheryEntities.WEREWOLF))

    @JvmField
    val BAT = add0("bat", CreatureForm(::BatFormRenderer, EntityBat::class))

    @JvmField
    val TOAD = add0("toad", CreatureForm(::ToadFormRenderer, WitcheryEntities.TOAD))

    /**
     * This form gets only a renderer, with no creature type.
     */
    @JvmField
    val PLAYER = add0("player", CreatureForm(::OtherPlayerAlternateFormRenderer))
}
