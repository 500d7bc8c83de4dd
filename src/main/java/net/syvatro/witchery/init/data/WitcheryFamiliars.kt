/*
 * Declares the familiar types, each keyed by the entity class it applies to and stored through one
 * registrar backed by FamiliarType.REGISTRY. Each familiar property is delegated to registrar.add,
 * so its value comes from the factory lambda given there.
 */
package net.syvatro.witchery.init.data

import kotlin.jvm.JvmField
import net.minecraft.entity.Entity
import net.minecraft.entity.passive.EntityOcelot
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.entity.familiar.Familiar
import net.syvatro.witchery.entity.familiar.FamiliarType
import net.syvatro.witchery.entity.familiar.basicFamiliarType
import net.syvatro.witchery.entity.passive.EntityCatFamiliar
import net.syvatro.witchery.entity.passive.EntityOwl
import net.syvatro.witchery.entity.passive.EntityToad
import net.syvatro.witchery.registry.WitcheryContentRegistrar
import net.syvatro.witchery.util.key

object WitcheryFamiliars {
    /**
     * The pair hands the registrar the "familiars" label together with Class<*>::key, the function
     * it uses on each entity class key.
     */
    val registrar: WitcheryContentRegistrar<Class<out Entity>, FamiliarType<out Entity, out Familiar<*>>> =
        WitcheryContentRegistrar(FamiliarType.REGISTRY, "familiars" to Class<*>::key)

    @JvmField
    val CURSE_MASTERY = ResourceLocation("witchery", "curse_mastery")
    @JvmField
    val BREW_MASTERY = ResourceLocation("witchery", "brew_mastery")
    @JvmField
    val BROOM_MASTERY = ResourceLocation("witchery", "broom_mastery")

    @JvmStatic
    val cat by registrar.add(EntityOcelot::class.java) { FamiliarType(::EntityCatFamiliar, EntityCatFamiliar.Companion::update) }
    @JvmStatic
    val toad by registrar.add(EntityToad::class.java) { basicFamiliarType<EntityToad>() }
    @JvmStatic
    val owl by registrar.add(EntityOwl::class.java) { basicFamiliarType<EntityOwl>() }
}
