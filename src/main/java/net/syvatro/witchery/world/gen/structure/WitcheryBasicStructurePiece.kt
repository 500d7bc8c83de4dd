/*
 * Places one template as a structure piece, rotated and lifted so its base layer sits at the
 * averaged ground height, then fills that layer and the one below with biome blocks. The nested
 * BasicStructure splits chunks into square cells `distance` chunks wide. It seeds a Random from
 * each cell's coordinates and VILLAGE_SALT, and a cell holds a start only if the first roll equals
 * spawnRoll. A lookup replays the same draws ring by ring. BasicStart wraps one piece per start,
 * and pieces save template, rotation and ground height to NBT so a reloaded piece is not
 * re-measured.
 */
package net.syvatro.witchery.world.gen.structure

import java.util.Random
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.ResourceLocation
import net.minecraft.util.Rotation
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.ChunkPos
import net.minecraft.world.World
import net.minecraft.world.WorldServer
import net.minecraft.world.chunk.IChunkProvider
import net.minecraft.world.gen.IChunkGenerator
import net.minecraft.world.gen.structure.MapGenStructure
import net.minecraft.world.gen.structure.StructureBoundingBox
import net.minecraft.world.gen.structure.StructureComponentTemplate
import net.minecraft.world.gen.structure.StructureStart
import net.minecraft.world.gen.structure.template.PlacementSettings
import net.minecraft.world.gen.structure.template.Template
import net.minecraft.world.gen.structure.template.TemplateManager
import net.minecraftforge.common.BiomeDictionary
import net.minecraftforge.fml.common.IWorldGenerator
import net.syvatro.witchery.config.WitcheryConfigOptions
import net.syvatro.witchery.init.data.world.WitcheryStructures
import net.syvatro.witchery.world.gen.feature.WitcheryFeature

/**
 * Both func_75047_a and func_180706_b seed with this salt plus the cell coordinates, so their
 * draws match for the same cell.
 */
private const val VILLAGE_SALT = 10387312

abstract class WitcheryBasicStructurePiece : StructureComponentTemplate {
    /**
     * The template layer, counted from its bottom, that is treated as the base: it is aligned just
     * below ground, filled with the biome top block where open, and the layer under it gets the
     * filler block.
     */
    protected open val yOffset: Int
        get() = 0

    private lateinit var templateLocation: ResourceLocation

    private lateinit var rotation: Rotation

    private lateinit var settings: PlacementSettings

    /**
     * -1 means not yet measured; once it is 0 or more the vertical lift is never applied again,
     * which also holds after reload through "HPos".
     */
    private var groundHeight = -1

    /**
     * templateLocation and rotation must already be set; both constructors and func_143011_b
     * assign them before calling this.
     */
    private fun loadTemplate(templateManager: TemplateManager) {
        val placementSettings = PlacementSettings()
        settings = placementSettings.func_186220_a(rotation)
        val templateManager1 = templateManager.func_186237_a(null, templateLocation)
        func_186173_a(templateManager1, this.field_186178_c, this.settings)
    }

    override fun func_74875_a(worldIn: World, randomIn: Random, structureBoundingBoxIn: StructureBoundingBox): Boolean {
        if (groundHeight < 0) {
            groundHeight = getGroundHeight(worldIn, structureBoundingBoxIn)
            if (groundHeight < 0) {
                // No column fell inside the area being built; groundHeight stays -1 so a later
                // call for another area measures again.
                return true
            }
            // The lift puts the base layer one block below the averaged height: offset equals
            // groundHeight minus box bottom minus yOffset minus 1. Example: bottom 5, top 15,
            // yOffset 2, groundHeight 70 gives diff 7 and offset 62, so the base layer moves to
            // 5+62+2 = 69.
            val groundHeightDiff = (field_74887_e.field_78894_e - field_74887_e.field_78895_b) - yOffset - 1
            val offset = groundHeight - field_74887_e.field_78894_e + groundHeightDiff
            field_74887_e.func_78886_a(0, offset, 0)
            // The template origin moves by the same offset as the box so both stay aligned.
            field_186178_c = field_186178_c.func_177982_a(0, offset, 0)
        }
        super.func_74875_a(worldIn, randomIn, structureBoundingBoxIn)
        // Walks the template's x/z footprint, mapping each local column through the same
        // rotate-then-translate step that func_74865_a and func_74873_b use.
        for (x in 0 until field_186176_a.func_186259_a().func_177958_n()) {
            for (z in 0 until field_186176_a.func_186259_a().func_177952_p()) {
                val pos = Template.func_186266_a(settings, BlockPos(x, yOffset, z)).func_177971_a(field_186178_c)
                val biome = worldIn.getBiomeForCoordsBody(pos)
                // Only air or liquid at the base level is replaced with the biome's top block
                if (worldIn.func_175623_d(pos) || worldIn.func_180495_p(pos).func_185904_a().func_76224_d()) {
                    func_175811_a(worldIn, biome.field_76752_A, x, yOffset, z, structureBoundingBoxIn)
                }
                // The layer beneath the base always gets the biome's field_76753_B, whether or not
                // the base cell was replaced.
                func_175808_b(worldIn, biome.field_76753_B, x, yOffset - 1, z, structureBoundingBoxIn)
                // Passes the layer one above the template's height plus yOffset, in local
                // coordinates like the other two calls.
                func_74871_b(worldIn, x, field_186176_a.func_186259_a().func_177956_o() + yOffset + 1, z, structureBoundingBoxIn)
            }
        }
        return true
    }

    /**
     * Local-to-world mapping: the local point is rotated by settings, then shifted by the template
     * origin; func_74862_a and func_74873_b do the same for their axes.
     */
    override fun func_74865_a(x: Int, z: Int): Int {
        val blockPos = Template.func_186266_a(settings, BlockPos(x, 0, z))
        return blockPos.func_177958_n() + this.field_186178_c.func_177958_n()
    }

    override fun func_74862_a(y: Int): Int {
        val blockPos = Template.func_186266_a(settings, BlockPos(0, y, 0))
        return blockPos.func_177956_o() + field_186178_c.func_177956_o()
    }

    override fun func_74873_b(x: Int, z: Int): Int {
        val blockPos = Template.func_186266_a(settings, BlockPos(x, 0, z))
        return blockPos.func_177952_p() + field_186178_c.func_177952_p()
    }

    /**
     * Averages, over each column of the piece box that structureBoundingBoxIn contains, the y
     * returned by func_175672_r, raised to at least the provider's func_76557_i minus 1. Example
     * with that value 63: columns at 58, 70 and 71 count as 62, 70 and 71, sum 203, and integer
     * division gives 67.
     */
    private fun getGroundHeight(worldIn: World, structureBoundingBoxIn: StructureBoundingBox): Int {
        var height = 0
        var heightsCount = 0
        val mutableBlockPos = BlockPos.MutableBlockPos()
        var z = field_74887_e.field_78896_c
        while (z <= field_74887_e.field_78892_f) {
            var x = field_74887_e.field_78897_a
            while (x <= field_74887_e.field_78893_d) {
                mutableBlockPos.func_181079_c(x, 64, z)
                if (structureBoundingBoxIn.func_175898_b(mutableBlockPos)) {
                    val blockPos = worldIn.func_175672_r(mutableBlockPos)
                    height += blockPos.func_177956_o().coerceAtLeast(worldIn.field_73011_w.func_76557_i() - 1)
                    ++heightsCount
                }
                x++
            }
            z++
        }
        // -1 tells func_74875_a that nothing was sampled.
        return if (heightsCount == 0) -1 else height / heightsCount
    }

    /**
     * Key names must match func_143011_b exactly.
     */
    override fun func_143012_a(tagCompound: NBTTagCompound) {
        super.func_143012_a(tagCompound)
        tagCompound.func_74778_a("Template", templateLocation.toString())
        tagCompound.func_74778_a("Rot", rotation.name)
        tagCompound.func_74768_a("HPos", groundHeight)
    }

    /**
     * Fields are restored before loadTemplate, which needs them; a stored HPos of 0 or more stops
     * func_74875_a from lifting the piece again.
     */
    override fun func_143011_b(tagCompound: NBTTagCompound, templateManager: TemplateManager) {
        super.func_143011_b(tagCompound, templateManager)
        templateLocation = ResourceLocation(tagCompound.func_74779_i("Template"))
        val string = tagCompound.func_74779_i("Rot")
        rotation = Rotation.valueOf(string)
        groundHeight = tagCompound.func_74762_e("HPos")
        loadTemplate(templateManager)
    }

    /**
     * Used for reload; the lateinit fields stay unset until func_143011_b runs.
     */
    constructor() : super()

    constructor(
        templateManager: TemplateManager,
        templateLocation: ResourceLocation,
        position: BlockPos,
        rotation: Rotation
    ) : super(0) {
        this.templateLocation = templateLocation
        this.rotation = rotation
        // The origin is set before loadTemplate, which passes field_186178_c on to func_186173_a.
        this.field_186178_c = position
        loadTemplate(templateManager)
    }

    /**
     * spawnRoll is compared with the first draw in 0 until the REGISTRY size, so in one cell at
     * most one roll value matches and structures with different spawnRoll values never start in
     * the same cell.
     */
    public abstract class BasicStructure(
        private val templateLocation: ResourceLocation,
        private val spawnRoll: Int,
        private val startFactory: (World, Random, Int, Int, ResourceLocation) -> BasicStart // World, Random, X, Z, Template Location
    ) : MapGenStructure(), IWorldGenerator {
        /**
         * Offsets inside a cell are drawn from distance - 8, so a cell's last 8 chunks never hold
         * a start. Example: a config value of 24 gives distance 32 and offsets 0 to 23.
         */
        val distance: Int get() = WitcheryConfigOptions.worldGenDistance + 8

        /**
         * Searches the cells ring by ring around pos, nearest ring first. Each cell draws its roll
         * and then its chunk as func_75047_a does, so the chunk found is one where this structure
         * is generated.
         */
        public override fun func_180706_b(worldIn: World, pos: BlockPos, findUnexplored: Boolean): BlockPos? {
            // func_75047_a reads the world from field_75039_c, so it is set before any check.
            field_75039_c = worldIn
            if (worldIn.func_72912_H().func_76089_r() && worldIn.field_73011_w.func_186058_p() in WitcheryConfigOptions.allowedGenerationDimensions) {
                // Block to chunk by shift, then floorDiv so negatives round down: block x -1 is
                // chunk -1 and lands in cell -1.
                val cellX = Math.floorDiv(pos.x shr 4, distance)
                val cellZ = Math.floorDiv(pos.z shr 4, distance)
                // Searches rings 0 to 100 and returns null if none matches.
                for (ring in 0..100) for (dx in -ring..ring) for (dz in -ring..ring) {
                    // Keeps only cells on the ring's border; inner cells were covered by earlier
                    // rings.
                    if (Math.abs(dx) != ring && Math.abs(dz) != ring) continue
                    val random = worldIn.func_72843_D(cellX + dx, cellZ + dz, VILLAGE_SALT)
                    random.nextInt(WitcheryStructures.REGISTRY.size)
                    val x = (cellX + dx) * distance + random.nextInt(distance - 8)
                    val z = (cellZ + dz) * distance + random.nextInt(distance - 8)
                    if (func_75047_a(x, z) && !(findUnexplored && worldIn.isChunkGeneratedAt(x, z)))
                        // Returns the block at the chunk's centre at y 64.
                        return BlockPos((x shl 4) + 8, 64, (z shl 4) + 8)
                }
            }
            return null
        }

        override fun func_75047_a(chunkX: Int, chunkZ: Int): Boolean {
            if (field_75039_c.func_72912_H().func_76089_r()) {
                if (field_75039_c.field_73011_w.func_186058_p() in WitcheryConfigOptions.allowedGenerationDimensions) {
                    // Rounds negatives down before truncating division. With distance 32: chunk -1
                    // gives -32/32 = -1, chunk -32 gives -63/32 = -1, and chunk -33 gives -64/32 =
                    // -2.
                    val xChunk = if (chunkX < 0) chunkX - (distance - 1) else chunkX
                    val zChunk = if (chunkZ < 0) chunkZ - (distance - 1) else chunkZ

                    val xPos = xChunk / distance
                    val zPos = zChunk / distance
                    val random =
                        field_75039_c.func_72843_D(xPos, zPos, VILLAGE_SALT)

                    if (random.nextInt(WitcheryStructures.REGISTRY.size) == spawnRoll) {
                        val randomX = xPos * distance + random.nextInt(distance - 8)
                        val randomZ = zPos * distance + random.nextInt(distance - 8)
                        if (chunkX == randomX && chunkZ == randomZ) {
                            // The biome is sampled 5 blocks into the chunk at y 0; every
                            // dictionary type must be outside the excluded set, and a biome with
                            // no types passes.
                            val biome =
                                field_75039_c.getBiomeForCoordsBody(BlockPos(chunkX * 16 + 5, 0, chunkZ * 16 + 5))
                            return BiomeDictionary.getTypes(biome).all(::isBiomeCategoryValid)
                        }
                        // The roll matched but the cell's start is another chunk.
                        return false
                    }
                }
            }
            return false
        }

        private fun isBiomeCategoryValid(category: BiomeDictionary.Type) =
            category !in WitcheryFeature.EXCLUDED_BIOME_CATEGORIES

        /**
         * Uses the world in field_75039_c and the random in field_75038_b.
         */
        protected fun getStructureStart(chunkX: Int, chunkZ: Int): BasicStart {
            return startFactory.invoke(field_75039_c, field_75038_b, chunkX, chunkZ, templateLocation)
        }

        public override fun func_75049_b(chunkX: Int, chunkZ: Int): StructureStart = getStructureStart(chunkX, chunkZ)

        override fun generate(
            random: Random,
            chunkX: Int,
            chunkZ: Int,
            world: World,
            chunkGenerator: IChunkGenerator,
            chunkProvider: IChunkProvider
        ) {
            // Same save-flag and dimension gate as the placement checks.
            if (world.func_72912_H().func_76089_r()) {
                if (world.field_73011_w.func_186058_p() in WitcheryConfigOptions.allowedGenerationDimensions) {
                    func_186125_a(world, chunkX, chunkZ, null)
                    func_175794_a(world, random, ChunkPos(chunkX, chunkZ))
                }
            }
        }
    }

    public open class BasicStart : StructureStart {
        protected companion object {
            @JvmStatic
            protected fun findType(world: World, position: BlockPos): String {
                val types = BiomeDictionary.getTypes(world.getBiomeForCoordsBody(position.func_177982_a(5, 0, 5)))
                return when {
                    BiomeDictionary.Type.MESA in types -> "mesa"
                    BiomeDictionary.Type.SANDY in types -> "desert"
                    else -> "plain"
                }
            }

            @JvmStatic
            protected fun getTypedFactory(
                world: World,
                pieceFactory: (TemplateManager, ResourceLocation, BlockPos, Rotation) -> WitcheryBasicStructurePiece
            ): (TemplateManager, ResourceLocation, BlockPos, Rotation) -> WitcheryBasicStructurePiece {
                // Appends the biome type to the template path. Example: a path "house" under its
                // namespace becomes "house/desert".
                return { templates, template, position, rotation ->
                    pieceFactory.invoke(
                        templates,
                        ResourceLocation(template.func_110624_b(), template.func_110623_a() + "/" + findType(world, position)),
                        position,
                        rotation
                    )
                }
            }
        }

        constructor() : super()

        constructor(
            world: World,
            random: Random,
            x: Int,
            z: Int,
            template: ResourceLocation,
            pieceFactory: (TemplateManager, ResourceLocation, BlockPos, Rotation) -> WitcheryBasicStructurePiece
        ) : super(x, z) {
            // One piece per start, placed at the chunk's corner at y 0 and lifted later by
            // func_74875_a. The world must be a WorldServer for the cast that supplies the
            // TemplateManager.
            field_75075_a.add(
                pieceFactory(
                    (world as WorldServer).func_184163_y(),
                    template,
                    BlockPos(x * 16, 0, z * 16),
                    WitcheryFeature.getRotation(random)
                )
            )
        }
    }
}
