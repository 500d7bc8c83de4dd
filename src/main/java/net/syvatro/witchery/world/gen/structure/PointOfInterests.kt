/*
 * Keeps a per-chunk registry of bed head positions, each mapped to a flag where true means taken,
 * and places coloured beds inside village structure pieces. notifyBlockChange feeds the registry
 * as beds appear and vanish; getSortedBeds searches it by radius; isBedAvailable, take and release
 * read and flip the flag. All of them share the bed maps held by each chunk's
 * ChunkPointsOfInterest capability, so a bed is only seen by the query methods after
 * notifyBlockChange has registered its head. The setBeds overloads place beds at fixed local
 * coordinates per piece type, then colour both halves by biome.
 */
package net.syvatro.witchery.world.gen.structure

import net.minecraft.block.BlockBed
import net.minecraft.block.BlockHorizontal
import net.minecraft.block.state.IBlockState
import net.minecraft.init.Blocks
import net.minecraft.item.EnumDyeColor
import net.minecraft.tileentity.TileEntityBed
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.ChunkPos
import net.minecraft.world.World
import net.minecraft.world.biome.BiomeTaiga
import net.minecraft.world.gen.structure.StructureBoundingBox
import net.minecraft.world.gen.structure.StructureComponent
import net.minecraft.world.gen.structure.StructureVillagePieces
import net.minecraftforge.common.BiomeDictionary
import net.syvatro.witchery.util.ReflectiveLambdaGenerator
import java.util.Random

object PointOfInterests {
    /**
     * Called below with piece-local x, y, z, the same values that getXWithOffset, getYWithOffset
     * and getZWithOffset turn into world positions.
     */
    private val setBlock = ReflectiveLambdaGenerator.getStructureBlockSetter()
    private val setDoor = ReflectiveLambdaGenerator.getVillageDoorSetter()

    // Walks the square of chunks row by row, advancing x first and wrapping to the next z row.
    private fun chunksInRange(chunkX: Int, chunkZ: Int, radius: Int): Sequence<ChunkPos> {
        val startX = chunkX - radius
        val startZ = chunkZ - radius

        val endX = chunkX + radius
        val endZ = chunkZ + radius

        // A radius of 0 gives a one-chunk square, returned directly as a single-element sequence.
        if (startX == endX && startZ == endZ) {
            return sequenceOf(ChunkPos(startX, startZ))
        }

        return object : Sequence<ChunkPos> {
            override fun iterator() = object : Iterator<ChunkPos> {
                // x starts one before startX so the first next() lands on startX; for center (0,0)
                // and radius 1 the order is (-1,-1), (0,-1), (1,-1), (-1,0) and so on to (1,1),
                // nine chunks, after which hasNext is false.
                var x = startX - 1
                var z = startZ

                override fun hasNext() = x < endX || z < endZ

                override fun next() =
                        if (x == endX) {
                            if (z == endZ) {
                                throw NoSuchElementException()
                            } else {
                                x = startX
                                z++
                            }
                        } else {
                            x++
                        }.let { ChunkPos(x, z) }
            }
        }
    }

    /**
     * Free beds in range, nearest first; sorting reads the whole lazy sequence on first iteration.
     */
    fun getSortedBeds(
        world: World,
        position: BlockPos,
        predicate: java.util.function.Predicate<BlockPos>,
        radius: Int
    ) = getBeds(world, position, predicate, radius).sortedBy { it.getDistanceSq(position) }

    /**
     * The chunk radius is floorDiv(radius, 16) + 1, so a radius of 20 scans a 5 by 5 chunk square;
     * the distance filter then trims the result to the real range. Null section entries and chunks
     * without the capability add nothing.
     */
    private fun getBeds(
        world: World,
        position: BlockPos,
        predicate: java.util.function.Predicate<BlockPos>,
        radius: Int
    ) = chunksInRange(position.x shr 4, position.z shr 4, Math.floorDiv(radius, 16) + 1)
        .flatMap { pos ->
            world
                .getChunk(pos.x, pos.z)
                .getCapability(ChunkPointsOfInterest.capability, null)
                ?.sections
                ?.asSequence()
                .orEmpty()
                .filterNotNull()
                .flatMap { it.beds.object2BooleanEntrySet().asSequence() }
        }
        .filter {
            // A true value marks a taken bed, so only free ones pass; distance is compared
            // squared, so radius 20 keeps beds under 400.
            !it.booleanValue && it.key.getDistanceSq(position) < radius * radius && predicate.test(it.key)
        }
        .map { it.key }

    /**
     * Picks the section by the position's y, creating it if absent; null when the chunk has no
     * capability.
     */
    private fun getChunkBeds(world: World, position: BlockPos) =
        world.getChunk(position).getCapability(ChunkPointsOfInterest.capability, null)?.getOrCreate(position.y)?.beds

    fun notifyBlockChange(world: World, position: BlockPos, oldState: IBlockState, newState: IBlockState) {
        // Only the HEAD half is tracked, so a two-block bed is registered once; a state change
        // from one bed state to another bed state changes nothing.
        if (oldState != newState) {
            if (oldState.block != Blocks.BED && newState.block == Blocks.BED &&
                newState.getValue(BlockBed.PART) == BlockBed.EnumPartType.HEAD
            ) {
                // A newly placed bed starts out free.
                getChunkBeds(world, position)?.put(position, false)
            } else if (oldState.block == Blocks.BED && newState.block != Blocks.BED &&
                oldState.getValue(BlockBed.PART) == BlockBed.EnumPartType.HEAD
            ) {
                // Removing the entry also drops its taken flag.
                getChunkBeds(world, position)?.removeBoolean(position)
            }
        }
    }

    /**
     * False for an unregistered position or a chunk without the capability.
     */
    fun isBedAvailable(world: World, position: BlockPos) =
        getChunkBeds(world, position)?.let { it.containsKey(position) && !it.getBoolean(position) } ?: false

    /**
     * Returns true and marks the bed taken for any registered bed, including one already taken; an
     * unregistered position returns false and leaves the map unchanged.
     */
    fun take(world: World, position: BlockPos) =
        getChunkBeds(world, position)?.let { beds ->
            if (beds.containsKey(position)) {
                beds.put(position, true)
                true
            } else {
                false
            }
        } ?: false

    /**
     * Resets a registered bed to free; unregistered positions are ignored rather than added.
     */
    fun release(world: World, position: BlockPos) {
        getChunkBeds(world, position)?.run {
            if (contains(position)) {
                put(position, false)
            }
        }
    }

    /**
     * Maps a piece-local x to world x by the piece's orientation: facing NORTH with minX 100,
     * local x 3 gives 103; WEST uses maxX - z; EAST uses minX + z.
     */
    private fun getXWithOffset(it: StructureComponent, x: Int, z: Int): Int {
        @Suppress("CascadeIf")
        return if (it.coordBaseMode == null) {
            x
        } else if (it.coordBaseMode === EnumFacing.NORTH || it.coordBaseMode === EnumFacing.SOUTH) {
            it.boundingBox.minX + x
        } else if (it.coordBaseMode === EnumFacing.WEST) {
            it.boundingBox.maxX - z
        } else if (it.coordBaseMode === EnumFacing.EAST) {
            it.boundingBox.minX + z
        } else {
            x
        }
    }

    /**
     * Local y is offset by the box's minY unless the piece has no orientation.
     */
    private fun getYWithOffset(it: StructureComponent, y: Int) =
        if (it.coordBaseMode == null) y else y + it.boundingBox.minY

    /**
     * NORTH counts z back from maxZ, so local z 3 with maxZ 50 gives 47; SOUTH adds z to minZ;
     * WEST and EAST both use minZ + x.
     */
    private fun getZWithOffset(it: StructureComponent, x: Int, z: Int): Int {
        @Suppress("CascadeIf")
        return if (it.coordBaseMode == null) {
            z
        } else if (it.coordBaseMode === EnumFacing.NORTH) {
            it.boundingBox.maxZ - z
        } else if (it.coordBaseMode === EnumFacing.SOUTH) {
            it.boundingBox.minZ + z
        } else if (it.coordBaseMode === EnumFacing.WEST) {
            it.boundingBox.minZ + x
        } else if (it.coordBaseMode === EnumFacing.EAST) {
            it.boundingBox.minZ + x
        } else {
            z
        }
    }

    /**
     * The head goes at the local position and the foot one step back along facing. With the
     * default NORTH, zOffset is -1, so a head at (3,1,3) has its foot at (3,1,2).
     */
    private fun setBed(
        it: StructureComponent,
        world: World,
        x: Int,
        y: Int,
        z: Int,
        random: Random,
        structureBoundingBoxIn: StructureBoundingBox,
        facing: EnumFacing = EnumFacing.NORTH
    ) {
        val state = Blocks.BED.defaultState.withProperty(BlockHorizontal.FACING, facing)
        setBlock(it,
                world,
                state.withProperty(BlockBed.PART, BlockBed.EnumPartType.HEAD),
                x,
                y,
                z,
                structureBoundingBoxIn)

        setBlock(
                it,
                world,
                state,
                x - facing.xOffset,
                y,
                z + facing.zOffset,
                structureBoundingBoxIn)

        // The same transforms are repeated here to turn both halves into world positions, so their
        // tile entities can be found for colouring.
        val headPosition = BlockPos((getXWithOffset(it, x, z)), (getYWithOffset(it, y)), (getZWithOffset(it, x, z)))
        val footPosition = BlockPos((getXWithOffset(it, x - facing.xOffset, z + facing.zOffset)),
                (getYWithOffset(it, y)),
                (getZWithOffset(it, x - facing.xOffset, z + facing.zOffset)))

        setBedColor(world, headPosition, footPosition, random)
    }

    fun setBedColor(
            world: World,
            headPosition: BlockPos,
            footPosition: BlockPos,
            random: Random
    ) {
        // The colour is chosen from the biome at the head, so both halves share one colour.
        val biome = world.getBiomeForCoordsBody(headPosition)

        val types = BiomeDictionary.getTypes(biome)

        // The checks run in order, so a biome tagged both SANDY and SAVANNA gets the sandy
        // palette. Taiga is matched by class, and the cold palette needs all three tags: COLD,
        // SNOWY and WASTELAND.
        val color = if (types.contains(BiomeDictionary.Type.SANDY)) {
            when (random.nextInt(3)) {
                0 -> EnumDyeColor.CYAN
                1 -> EnumDyeColor.GREEN
                else -> EnumDyeColor.LIME
            }
        } else if (types.contains(BiomeDictionary.Type.SAVANNA)) {
            when (random.nextInt(3)) {
                0 -> EnumDyeColor.ORANGE
                1 -> EnumDyeColor.RED
                else -> EnumDyeColor.YELLOW
            }
        } else if (biome is BiomeTaiga) {
            if (random.nextBoolean()) {
                EnumDyeColor.BLUE
            } else {
                EnumDyeColor.PURPLE
            }
        } else if (types.contains(BiomeDictionary.Type.COLD) &&
                types.contains(BiomeDictionary.Type.SNOWY) &&
                types.contains(BiomeDictionary.Type.WASTELAND)
        ) {
            when (random.nextInt(3)) {
                0 -> EnumDyeColor.BLUE
                1 -> EnumDyeColor.RED
                else -> EnumDyeColor.WHITE
            }
        } else {
            if (random.nextBoolean()) {
                EnumDyeColor.WHITE
            } else {
                EnumDyeColor.YELLOW
            }
        }

        // A half whose tile entity is not a TileEntityBed is skipped without error.
        val headEntity = world.getTileEntity(headPosition)
        val footEntity = world.getTileEntity(footPosition)
        if (headEntity is TileEntityBed) {
            headEntity.setColor(color)
        }
        if (footEntity is TileEntityBed) {
            footEntity.setColor(color)
        }
    }

    /**
     * The bed at (3,1,3) is placed only when field_74913_b is false, and the one at (1,1,3) always
     * is. The door at local (2,1,0) facing north follows the beds.
     */
    fun setBeds(it: StructureVillagePieces.House4Garden, world: World, random: Random, structureBoundingBoxIn: StructureBoundingBox) {
        if (!it.field_74913_b) {
            setBed(it, world, 3, 1, 3, random, structureBoundingBoxIn)
        }
        setBed(it, world, 1, 1, 3, random, structureBoundingBoxIn)
        setDoor(it, world, structureBoundingBoxIn, random, 2, 1, 0, EnumFacing.NORTH)
    }

    fun setBeds(it: StructureVillagePieces.Church, world: World, random: Random, structureBoundingBoxIn: StructureBoundingBox) {
        // One bed at height 5 in local coordinates, facing west.
        setBed(it, world, 1, 5, 1, random, structureBoundingBoxIn, EnumFacing.WEST)
    }

    fun setBeds(it: StructureVillagePieces.WoodHut, world: World, random: Random, structureBoundingBoxIn: StructureBoundingBox) {
        // field_74910_c values 1 and 2 select the head position; any other value puts the bed at
        // (2,1,3) facing east.
        when (it.field_74910_c) {
            1 -> {
                setBed(it, world, 2, 1, 3, random, structureBoundingBoxIn)
            }
            2 -> {
                setBed(it, world, 1, 1, 3, random, structureBoundingBoxIn)
            }
            else -> setBed(it, world, 2, 1, 3, random, structureBoundingBoxIn, EnumFacing.EAST)
        }
    }

    fun setBeds(it: StructureVillagePieces.Hall, world: World, random: Random, structureBoundingBoxIn: StructureBoundingBox) {
        // One bed whose head is at local (7,1,1), facing south.
        setBed(it, world, 7, 1, 1, random, structureBoundingBoxIn, EnumFacing.SOUTH)
    }

    /**
     * Four beds: two facing north along z 9, one facing east and one facing west.
     */
    fun setBeds(it: StructureVillagePieces.House3, world: World, random: Random, structureBoundingBoxIn: StructureBoundingBox) {
        setBed(it, world, 3, 1, 9, random, structureBoundingBoxIn)
        setBed(it, world, 7, 1, 9, random, structureBoundingBoxIn)
        setBed(it, world, 7, 1, 1, random, structureBoundingBoxIn, EnumFacing.EAST)
        setBed(it, world, 1, 1, 4, random, structureBoundingBoxIn, EnumFacing.WEST)
    }
}
