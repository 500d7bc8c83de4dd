/*
 * Tests whether the blocks and living entities around a center position fit a mutation recipe and,
 * if they do, gathers the block changes to apply. match walks the matrix one layer at a time over
 * a 3x3 footprint, reading block states through the supplied cache, and returns null at the first
 * failing cell or missing entity class. Within one call, compound predicates keep a shrinking list
 * of unused members across cells. A successful call returns a Match holding the pattern, one
 * entity per required class and the list of replacements.
 */
package net.syvatro.witchery.mutation

import com.google.common.base.Predicate
import com.google.common.cache.LoadingCache

import net.minecraft.block.Block
import net.minecraft.block.state.BlockWorldState
import net.minecraft.entity.EntityLiving
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTUtil
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.SoundEvent
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.loot.conditions.StatePropertiesPredicate

class MutationPattern(private val matrix: Array<Array<Array<Pair<BlockPredicate?, BlockReplacement?>>>?>, private val entities: List<Class<out EntityLiving>>, val postReplacements: PostReplacements?, val sound: SoundEvent?, val particle: EnumParticleTypes?) {
    fun match(position: BlockPos, world: World, cache: LoadingCache<BlockPos, BlockWorldState>): Match? {
        val mutablePosition = BlockPos.MutableBlockPos(position)
        val blockReplacements = mutableListOf<Pair<BlockPos, BlockReplacement>>()
        val compoundPredicates = hashMapOf<CompoundBlockPredicate, MutableList<MatchingBlockPredicate>>()

        // Layer index i sits at y + i - 1, so index 0 is the layer below the center and index 2
        // the layer above; null layers get no checks.
        for ((index, bottom) in matrix.withIndex()) {
            bottom ?: continue

            for (x in -1..1) {
                for (z in -1..1) {
                    mutablePosition.setPos(position.x + x, position.y + index - 1, position.z + z)

                    // x and z run from -1 to 1, so adding 1 maps them to array indexes 0 to 2.
                    val (predicate, replacement) = bottom[x + 1][z + 1]

                    if (predicate != null || replacement != null) {
                        val current = cache.get(mutablePosition)

                        if (predicate is CompoundBlockPredicate) {
                            // Each member of a compound predicate can be satisfied by only one position
                            val compound = compoundPredicates.computeIfAbsent(predicate) { ArrayList(it.predicates) }

                            // The map key is the predicate instance, so all cells sharing it draw
                            // from one list: with two members and three such cells, the third
                            // finds nothing and the match fails.
                            val matched = compound.firstOrNull { it.test(current) } ?: return null
                            compound.remove(matched)
                        } else if (predicate != null && (predicate !is MatchingBlockPredicate || !predicate.test(current))) {
                            return null
                        }

                        if (replacement != PreserveBlockReplacement) {
                            // A cell without a replacement is cleared, and the position is copied
                            // because mutablePosition is reused for the next cell.
                            blockReplacements += Pair(mutablePosition.toImmutable(), replacement ?: RemoveBlockReplacement)
                        }
                    }
                }
            }
        }

        val entityMatches = mutableListOf<EntityLiving>()
        // The box spans from one block below the center to two above on each axis, covering the
        // whole 3x3x3 cube.
        val box = AxisAlignedBB(position.add(-1, -1, -1), position.add(2, 2, 2))

        // Each listed class needs at least one entity in the box, and only the first one found is
        // kept.
        for (entityClass in entities) {
            val foundEntities = world.getEntitiesWithinAABB(entityClass, box)

            if (foundEntities.isEmpty()) {
                return null
            } else {
                entityMatches += foundEntities[0]
            }
        }

        return Match(this, entityMatches, blockReplacements)
    }

    interface BlockPredicate

    class CompoundBlockPredicate(val predicates: List<MatchingBlockPredicate>) : BlockPredicate

    class MatchingBlockPredicate(val blocks: Set<Block>, val properties: StatePropertiesPredicate, val nbt: NBTTagCompound?) : Predicate<BlockWorldState>, BlockPredicate {
        override fun apply(state: BlockWorldState?): Boolean {
            if (state != null && state.blockState.block in blocks && properties.matches(state.blockState) && (nbt == null || NBTUtil.areNBTEquals(nbt, state.tileEntity?.writeToNBT(NBTTagCompound()), true))) {
                return true
            }

            return false
        }

        override fun toString(): String {
            return blocks.joinToString { it.registryName.toString() }
        }
    }

    class PostReplacements(val predicate: MatchingBlockPredicate, val replacement: BlockReplacement, val range: IntRange)

    class Match(val pattern: MutationPattern, val entities: List<EntityLiving>, val blocks: List<Pair<BlockPos, BlockReplacement>>)
}
