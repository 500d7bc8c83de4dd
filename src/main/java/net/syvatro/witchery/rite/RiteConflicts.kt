/*
 * Registers two conflict checks for rites, gamerules and mods. Each maps a JSON element and the
 * server to a ConflictResult and stops at the first entry that decides the outcome.
 */
package net.syvatro.witchery.rite

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.function.BiFunction
import kotlin.jvm.JvmName
import net.minecraft.server.MinecraftServer
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer
import net.syvatro.witchery.registry.WitcheryRegistry
import net.minecraftforge.fml.common.Loader

@get:JvmName("getRegistry")
val CONFLICT_REGISTRY = WitcheryRegistry<ResourceLocation, BiFunction<out JsonElement, MinecraftServer, ConflictResult>>(2)

fun initializeRiteConflicts() {
    val registrar = WitcheryNamespacedInitializer(CONFLICT_REGISTRY)

    registrar.register("gamerules") {
        BiFunction<JsonObject, MinecraftServer, ConflictResult> { element, server ->
            val override = server.field_71305_c[0]
            val rules = override.func_82736_K()

            element.entrySet().find { (gamerule, requiredValue) ->
                if (!rules.func_82765_e(gamerule)) {
                    // An unknown rule name yields an error only if it is reached before any
                    // matching rule.
                    return@BiFunction ConflictResult.error("Gamerule $gamerule does not exist.")
                }

                // The rule's current string value is compared with the required string. The first
                // equal pair becomes a conflict.
                rules.func_82767_a(gamerule) == requiredValue.asString
            }?.also { (gamerule, value) ->
                return@BiFunction ConflictResult.conflict("Gamerule $gamerule matches conflicting value ${value.asString}.")
            }

            ConflictResult.valid
        }
    }

    registrar.register("mods") {
        BiFunction<JsonArray, MinecraftServer, ConflictResult> { element, _ ->
            element.firstOrNull { Loader.isModLoaded(it.asString) }?.also {
                return@BiFunction ConflictResult.conflict("Mod ${it.asString} conflicts.")
            }

            ConflictResult.valid
        }
    }

    registrar.register()
}
