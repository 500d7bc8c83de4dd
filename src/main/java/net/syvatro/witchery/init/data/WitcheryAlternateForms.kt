/*
 * Defines five alternate forms, each pairing a renderer constructor reference with an entity class
 * or witchery entity entry. Each goes through add0 with a short name when the object first
 * initializes, and its field holds what add0 returns.
 */
package net.syvatro.witchery.init.data

import kotlin.jvm.JvmField
import net.syvatro.witchery.client.transformation.BatAlternateFormRenderer
import net.syvatro.witchery.client.transformation.OtherPlayerAlternateFormRenderer
import net.syvatro.witchery.client.transformation.ToadAlternateFormRenderer
import net.syvatro.witchery.client.transformation.WolfAlternateFormRenderer
import net.syvatro.witchery.client.transformation.WolfmanAlternateFormRenderer
import net.syvatro.witchery.init.WitcheryEntities
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer
import net.syvatro.witchery.transformation.AlternateForm
import net.minecraft.entity.passive.EntityBat
import net.minecraft.entity.passive.EntityWolf

/**
 * Each form here is added to AlternateForm.REGISTRY under the alternate_forms path.
 */
object WitcheryAlternateForms : WitcheryNamespacedInitializer<AlternateForm>(
    AlternateForm.REGISTRY, name = "alternate_forms"
) {
    @JvmField
    val WOLF = add0("wolf", AlternateForm(::WolfAlternateFormRenderer, EntityWolf::class))

    /**
     * Wolfman and toad take witchery's own entity entries, while wolf and bat use vanilla entity
     * classes.
     */
    @JvmField
    val WOLFMAN = add0("wolfman", AlternateForm(::WolfmanAlternateFormRenderer, WitcheryEntities.WEREWOLF))

    @JvmField
    val BAT = add0("bat", AlternateForm(::BatAlternateFormRenderer, EntityBat::class))

    @JvmField
    val TOAD = add0("toad", AlternateForm(::ToadAlternateFormRenderer, WitcheryEntities.TOAD))

    /**
     * The only form given just a renderer, with no entity argument.
     */
    @JvmField
    val PLAYER = add0("player", AlternateForm(::OtherPlayerAlternateFormRenderer))
}
