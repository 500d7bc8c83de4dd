/*
 * Describes a form a player can take: an optional base entity class, a renderer factory handed to
 * the client when the form is constructed, and a mutable Stats holder for size, flight, howling,
 * armour, holdable item and per-stat float modifiers. The secondary constructors only convert a
 * KClass or EntityType to a Java class for the primary one. Forms are kept in the companion
 * REGISTRY.
 */
package net.syvatro.witchery.transformation

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap
import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap

import kotlin.reflect.KClass

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
import net.minecraft.init.Items
import net.minecraft.item.Item
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.WitcheryResurrected
import net.syvatro.witchery.WitcheryResurrectedClient
import net.syvatro.witchery.client.transformation.AlternateFormRenderer
import net.syvatro.witchery.registry.WitcheryIdentityRegistry

class AlternateForm @JvmOverloads constructor(renderer: () -> AlternateFormRenderer, val baseEntity: Class<out Entity>? = null) {
    constructor(renderer: () -> AlternateFormRenderer, baseEntity: KClass<out Entity>) : this(renderer, baseEntity.java)
    constructor(renderer: () -> AlternateFormRenderer, baseEntity: EntityType<*>) : this(renderer, baseEntity.entityClass)

    /**
     * The renderer factory is only passed on, not invoked, and only when running on the client.
     */
    init {
        if (WitcheryResurrected.isClient()) {
            WitcheryResurrectedClient.addAlternateFormRenderer(this, renderer)
        }
    }

    class Stats {
        /**
         * Each int key maps to its own table of float values per stat type.
         */
        val statModifiers = Int2ObjectOpenHashMap<Object2FloatOpenHashMap<AlternateFormStatType>>()

        @JvmField
        val statModifierCache = Int2ObjectOpenHashMap<Object2FloatOpenHashMap<AlternateFormStatType>>()

        var transformationType: TransformationType<*>? = null

        var width = 0.6f
        var height = 1.8f
        var stepHeight = 0.5f
        var eyeHeight = 1.62f

        var reflectionDamage = 2.0

        /**
         * JvmName makes the Java getter canFly() instead of getCanFly(); canHowl and wearsArmor
         * follow the same pattern.
         */
        @get:JvmName("canFly")
        var canFly = false

        @get:JvmName("canHowl")
        var canHowl = false

        var holdableItem: Item = Items.AIR

        @get:JvmName("wearsArmor")
        var wearsArmor = true
    }


    companion object {
        @JvmField
        val REGISTRY = WitcheryIdentityRegistry<ResourceLocation, AlternateForm>(4)
    }
}
