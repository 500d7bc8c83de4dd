/*
 * Describes one rite and checks whether it can be performed at a position. The conditions must
 * hold, rings of one non-air block must surround the position at each required odd size, and every
 * sacrifice must be prepared. Only then are the sacrifices' queued actions run. isMatch writes
 * into collections and atomics owned by the caller and skips sizes already in circlesFound, so the
 * same ones can be passed to several rites. Rites sort by their left and right links, whose chains
 * are cached lazily. Name and description keys are inferred from the id, built from a path or
 * given outright, and cross the network as an enum tag plus an optional string.
 */
package net.syvatro.witchery.rite

import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import java.util.SortedSet
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KProperty1
import net.minecraft.block.Block
import net.minecraft.client.resources.I18n
import net.minecraft.entity.Entity
import net.minecraft.item.ItemStack
import net.minecraft.network.PacketBuffer
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.resources.RiteManager
import net.syvatro.witchery.rite.effect.RiteEffect
import net.syvatro.witchery.rite.sacrifice.RiteSacrifice
import net.syvatro.witchery.util.findCircleBlocks
import net.syvatro.witchery.util.isAir
class Rite(val id: ResourceLocation, val group: ResourceLocation, val hidden: Boolean) : Comparable<Rite> {
    /**
     * A rite as the server sends it, with the effects that came with it.
     */
    constructor(id: ResourceLocation, group: ResourceLocation, effects: List<RiteEffect>, hidden: Boolean) : this(id, group, hidden) {
        // The effects are handed to RiteManager; the rite keeps no field for them.
        RiteManager.setEffects(this, effects)
    }

    val sacrifices = mutableListOf<RiteSacrifice>()
    val conditions = mutableListOf<RiteConditions.RiteCondition>()
    val circles = mutableListOf<RitualCircle>()
    var nameKey = TranslationKey(TranslationKeyType.BY_INFERENCE)
    var descriptionKey = TranslationKey(TranslationKeyType.BY_INFERENCE)

    /**
     * Neighbour links that drive compareTo and the lazily built chain caches.
     */
    var left: Rite? = null
    var right: Rite? = null

    /**
     * Reach used for sacrifices: the largest required circle size 7 gives 7 * 2 + 1 = 15, and a
     * rite without circles uses 4.
     */
    val maxDistance get() = if (circles.isEmpty()) 4 else circles.maxBy { it.size }!!.size * 2 + 1

    /**
     * Walks the link named by property, starting from this rite, and collects every rite reached
     * until a link is null.
     */
    private fun initializeCache(property: KProperty1<Rite, Rite?>): Set<Rite> {
        val rites = hashSetOf<Rite>()
        var rite = property.get(this)

        while (rite != null) {
            rites.add(rite)

            val old = rite
            rite = property.get(rite)

            // A rite pointing at itself would never end the chain
            if (old == rite) {
                throw JsonSyntaxException("")
            }
        }

        return rites
    }

    /**
     * Built on first use, so left and right must be set before the first compareTo; later link
     * changes are not seen.
     */
    private val leftCache by lazy { initializeCache(Rite::left) }
    private val rightCache by lazy { initializeCache(Rite::right) }

    fun isMatch(
        world: World,
        pos: BlockPos,
        circlesFound: MutableSet<RitualCircle>,
        biggestCircleFound: AtomicInteger,
        bounds: AtomicReference<AxisAlignedBB>,
        entities: MutableSet<Entity>,
        grassperStacks: MutableSet<ItemStack>,
        potentialMatches: SortedSet<PotentialAttemptMatch>
    ): Boolean {
        // Conditions are checked before any block is read, so a failing one costs no world scan.
        for (condition in conditions) {
            if (!condition(world, pos)) {
                return false
            }
        }

        // With required sizes 3 and 7, the scan covers 3, 5 and 7; without circles, it starts at 2
        // and end = -1 leaves it open-ended.
        val sorted = circles.sortedBy { it.size }
        val beginning = if (circles.isEmpty()) 2 else sorted.first().size
        val end = if (circles.isEmpty()) -1 else sorted.last().size

        var size = beginning

        var failedCircleMatches = 0

        while (end == -1 || size <= end) {
            // Sizes already recorded by an earlier call with the same set are not scanned again.
            if (circlesFound.none { it.size == size }) {
                var referenceBlock: Block? = null

                // Every block of the circle has to be the same non-air block
                findCircleBlocks(pos, size) { position ->
                    val state = world.getBlockState(position)
                    if (state.isAir(world, position)) {
                        // The reset makes a partly matching ring read as a failure, since the
                        // check below only looks at referenceBlock.
                        referenceBlock = null
                        return@findCircleBlocks false
                    }

                    val block = state.block

                    if (referenceBlock == null) {
                        referenceBlock = block
                        true
                    } else if (referenceBlock == block) {
                        true
                    } else {
                        referenceBlock = null
                        false
                    }
                }

                val glyph = referenceBlock

                if (glyph == null) {
                    // Without required circles, give up after the third size that has none
                    if (end == -1) {
                        // Post-increment: sizes 2, 4 and 6 failing give counts 0, 1 and 2, so the
                        // loop breaks on the third.
                        if (failedCircleMatches++ == 2) {
                            break
                        }
                    }

                    // Continue skips the step at the loop end, so each pass still advances by
                    // exactly 2.
                    size += 2
                    continue
                }

                // A circle is identified by its block and size, which the containsAll check below
                // compares against the required list.
                circlesFound.add(RitualCircle.get(glyph, size))

                // The box and entity set only grow: size 5 gives a range of 11 blocks each way and
                // one block of height from pos.y. Entities are added and never removed.
                if (size > biggestCircleFound.get()) {
                    val range = size * 2 + 1

                    val box = AxisAlignedBB(
                        (pos.x - range).toDouble(),
                        pos.y.toDouble(),
                        (pos.z - range).toDouble(),
                        (pos.x + range).toDouble(),
                        (pos.y + 1).toDouble(),
                        (pos.z + range).toDouble()
                    )

                    bounds.set(box)
                    entities.addAll(world.getEntitiesWithinAABB(Entity::class.java, box))

                    biggestCircleFound.set(size)
                }
            }

            size += 2
        }

        // An empty required list always passes this check.
        if (!circlesFound.containsAll(circles)) {
            return false
        }

        // Reach comes from the required circles, not from the largest circle found.
        val circleSize = maxDistance

        val matchActions = mutableListOf<Runnable>()

        var error: String? = null
        var errorIndex = 0
        var matchAmount = 0

        for ((index, sacrifice) in sacrifices.withIndex()) {
            // A null result means the sacrifice matched and may have queued actions into
            // matchActions.
            val match = sacrifice.prepareIfMatches(world, pos, circleSize, matchActions, entities, grassperStacks)

            if (match == null) {
                matchAmount++
            } else {
                // A failure without a message aborts silently and records no near miss.
                if (match.failMessage == null) return false

                // Only the first failing sacrifice's message and index are kept, while all of them
                // are still checked.
                if (error == null) {
                    error = match.failMessage
                    errorIndex = index
                }
            }
        }

        if (error != null) {
            // The chance is the fraction matched: 3 of 4 sacrifices gives 0.75.
            potentialMatches.add(
                PotentialAttemptMatch(
                    this,
                    error,
                    errorIndex,
                    matchAmount.toFloat() / sacrifices.size
                )
            )

            return false
        }


        // Queued actions run only after every sacrifice matched, so a failed attempt leaves them
        // unrun.
        for (matchAction in matchActions) {
            matchAction.run()
        }

        return true
    }

    /**
     * Same id gives 0. A rite without a right link sorts after one that has it, and one without a
     * left link sorts before. Otherwise this comes first when other is its right neighbour, lies
     * on its right chain, or has this on its left chain.
     */
    override fun compareTo(other: Rite) = when {
        other == this || other.id == this.id -> 0
        right == null && other.right != null -> 1
        left == null && other.left != null -> -1
        other.left == null && left != null -> 1
        other.right == null && right != null -> -1
        other == right -> -1
        rightCache.contains(other) -> -1
        other.leftCache.contains(this) -> -1
        else -> 1
    }

    /**
     * I18n is only available on the client.
     */
    @SideOnly(Side.CLIENT)
    fun getDescription(time: Float): String {
        val builder = StringBuilder()

        builder
            .append(TextFormatting.UNDERLINE)
            .append(I18n.format(nameKey.format(this, false)))
            .append(TextFormatting.RESET)

        builder.append("\n\n")
            .append(I18n.format(descriptionKey.format(this, true)))
            .append("\n\n")

        // Each sacrifice appends its own lines, using the passed time.
        for (sacrifice in sacrifices) {
            sacrifice.addDescription(builder, time)
        }

        return builder.toString()
    }

    /**
     * Uses the same two fields as equals, so equal rites hash equally.
     */
    override fun hashCode(): Int {
        var result = group.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun equals(other: Any?) = other is Rite && other.id == id && other.group == group

    override fun toString() = id.toString()

    data class PotentialAttemptMatch(
        val rite: Rite,
        val failure: String,
        val sacrificeIndex: Int,
        val chance: Float
    ) : Comparable<PotentialAttemptMatch> {
        // Reversed so that a SortedSet lists the highest chance first.
        override fun compareTo(other: PotentialAttemptMatch) =
            other.chance.compareTo(chance)
    }

    class TranslationKey(val type: TranslationKeyType, val pathKey: String? = null, val customKey: String? = null) {
        /**
         * For id a:b with inferred keys, this gives "rite.a.b" and "rite.a.b.info". A description
         * falls back to the name key plus ".info" when its own type gives null.
         */
        fun format(rite: Rite, description: Boolean): String =
            if (description) when (type) {
                TranslationKeyType.BY_PATH -> "rite.${rite.id.namespace}.$pathKey.info"
                TranslationKeyType.CUSTOM -> customKey
                else -> null
            } ?: "${rite.nameKey.format(rite, false)}.info"
            else when (type) {
                TranslationKeyType.BY_PATH -> "rite.${rite.id.namespace}.$pathKey"
                TranslationKeyType.CUSTOM -> customKey
                else -> null
            } ?: "rite.${rite.id.namespace}.${rite.id.path}"

        /**
         * The enum tag comes first, then a string only for types that carry one; read mirrors this
         * order.
         */
        fun write(buffer: PacketBuffer) {
            buffer.writeEnumValue(type)

            when (type) {
                TranslationKeyType.BY_PATH -> buffer.writeString(pathKey!!)
                TranslationKeyType.CUSTOM -> buffer.writeString(customKey!!)
                else -> {
                }
            }
        }

        companion object {
            fun read(buffer: PacketBuffer): TranslationKey {
                return when (val type = buffer.readEnumValue(TranslationKeyType::class.java)) {
                    // Strings are read with a length limit of Short.MAX_VALUE.
                    TranslationKeyType.BY_PATH -> TranslationKey(type, buffer.readString(Short.MAX_VALUE.toInt()))
                    TranslationKeyType.CUSTOM -> TranslationKey(type, null, buffer.readString(Short.MAX_VALUE.toInt()))
                    else -> TranslationKey(type)
                }
            }
        }
    }

    /**
     * Each constant builds a key from JSON under a prefix. The constant itself is the receiver, so
     * this is the type: prefix "name" reads "name_path" for BY_PATH and "name_key" for CUSTOM.
     */
    enum class TranslationKeyType(val read: TranslationKeyType.(String, JsonObject) -> TranslationKey) {
        BY_INFERENCE({ _, _ -> TranslationKey(this) }),
        BY_PATH({ prefix, json -> TranslationKey(this, json["${prefix}_path"].asString) }),
        CUSTOM({ prefix, json -> TranslationKey(this, null, json["${prefix}_key"].asString) });
    }
}
