/*
 * Builds chains of world conditions for rites from JSON or from network packets, and writes them
 * back to packets. Named predicates live in a registry seeded with three entries when the object
 * initializes. Each RiteCondition wraps one predicate, a negation flag and a link to another
 * condition that is tried when it fails. parse and read recurse so that each new condition links
 * to the one built before it; the returned head is therefore the last one built. A round trip
 * through write and read reverses the chain order, which leaves the OR result unchanged.
 */
package net.syvatro.witchery.rite

import com.google.gson.JsonObject
import java.util.function.BiPredicate
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import net.minecraft.network.PacketBuffer
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.registry.WitcheryIdentityRegistry

object RiteConditions {
    @JvmField
    val REGISTRY = WitcheryIdentityRegistry<ResourceLocation, BiPredicate<World, BlockPos>>(3)

    init {
        register("night", BiPredicate<World, BlockPos> { world, _ -> !world.func_72935_r() })
        register("thunder", BiPredicate<World, BlockPos> { world, _ -> world.func_72911_I() })
        register("overworld", BiPredicate<World, BlockPos> { world, _ -> world.field_73011_w.func_76567_e() })
    }

    fun parse(json: JsonObject, other: RiteCondition? = null): RiteCondition {
        // An unknown type or a missing type field both end in a NullPointerException.
        val predicate = REGISTRY[ResourceLocation(json["type"].asString)]
            ?: throw NullPointerException()

        val condition = RiteCondition(predicate)
        if (json["negate"]?.asBoolean == true) {
            condition.negate()
        }

        if (other != null) {
            condition.or(other)
        }

        // If an "or" object is present, the recursion makes it the new head, with this condition
        // as its fallback.
        return json["or"]?.asJsonObject?.let { parse(it, condition) } ?: condition
    }

    tailrec fun read(buffer: PacketBuffer, other: RiteCondition? = null): RiteCondition {
        // Conditions are sent by their numeric registry id
        val predicate = REGISTRY[buffer.func_150792_a()] ?: throw NullPointerException()

        val condition = RiteCondition(predicate)
        if (buffer.readBoolean()) {
            condition.negate()
        }

        if (other != null) {
            condition.or(other)
        }

        // Each entry is followed by a flag that says whether another condition comes next.
        return if (buffer.readBoolean()) {
            read(buffer, condition)
        } else {
            condition
        }
    }

    tailrec fun write(buffer: PacketBuffer, condition: RiteCondition) {
        buffer.func_150787_b(REGISTRY.getId(condition.predicate))
        buffer.writeBoolean(condition.negated)

        // The link is written after the flag, so the reader meets the flag before it needs the
        // next id.
        val orCondition = condition.orCondition
        if (orCondition == null) {
            buffer.writeBoolean(false)
        } else {
            buffer.writeBoolean(true)
            write(buffer, orCondition)
        }
    }

    private fun register(name: String, predicate: BiPredicate<World, BlockPos>): BiPredicate<World, BlockPos> {
        REGISTRY[ResourceLocation("witchery", name)] = predicate

        return predicate
    }

    class RiteCondition @JvmOverloads constructor(
        val predicate: BiPredicate<World, BlockPos>,
        var negated: Boolean = false,
        var orCondition: RiteCondition? = null
    ) : (World, BlockPos) -> Boolean {
        override fun invoke(world: World, position: BlockPos): Boolean {
            // The predicate result is flipped when negated is set: a true predicate with negated
            // true gives false. The linked condition is only evaluated when that first part is
            // false.
            return predicate.test(world, position) != negated || orCondition?.invoke(world, position) == true
        }

        fun negate() {
            negated = !negated
        }

        fun or(other: RiteCondition) {
            // Replaces any link that was already set instead of chaining onto it.
            orCondition = other
        }
    }
}
