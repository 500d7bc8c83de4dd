/*
 * Builds a village piece from a saved structure template, turned and mirrored to match the piece's
 * facing. The constructor picks a rotation and mirror from the facing. func_74875_a loads the
 * template, raises the bounding box once to ground level, places every block inside the requested
 * box and copies tile-entity data. It then passes DATA markers to handleDataMarker, writes air
 * above and cobblestone below each column, and adds a villager. Rotation and mirror are saved to
 * NBT as enum names under "Rot" and "Mi" and read back, so a reloaded piece places blocks the same
 * way.
 */
package net.syvatro.witchery.world.gen.structure

import java.util.Random

import net.minecraft.block.BlockDoor
import net.minecraft.block.material.Material
import net.minecraft.init.Blocks
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.tileentity.TileEntityStructure
import net.minecraft.util.EnumFacing
import net.minecraft.util.Mirror
import net.minecraft.util.ResourceLocation
import net.minecraft.util.Rotation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.WorldServer
import net.minecraft.world.gen.structure.StructureBoundingBox
import net.minecraft.world.gen.structure.StructureComponent
import net.minecraft.world.gen.structure.StructureVillagePieces
import net.minecraft.world.gen.structure.StructureVillagePieces.Village
import net.minecraft.world.gen.structure.template.Template
import net.minecraft.world.gen.structure.template.TemplateManager

@Suppress("LeakingThis", "PrivatePropertyName")
abstract class WitcheryVillagePiece(start: StructureVillagePieces.Start?, box: StructureBoundingBox?, facing: EnumFacing?, type: Int) : Village(start, type) {
    /**
     * Set in init from the facing and applied to every template block state and tile entity, first
     * the mirror and then the rotation.
     */
    private var rotation: Rotation
    private var mirror: Mirror

    /**
     * Shift added to the bounding box on first placement, after it is turned for the facing; its y
     * also sets the layers for the air and cobblestone rows.
     */
    open val offset: BlockPos
        get() = BlockPos.field_177992_a
    /**
     * Template loaded on every call to func_74875_a; subclasses must supply it.
     */
    abstract val structureLocation: ResourceLocation

    init {
        // A null box or facing leaves the inherited value as it was.
        if (box != null) {
            field_74887_e = box
        }
        if (facing != null) {
            func_186164_a(facing)
        }
        // SOUTH places the template as stored, WEST turns it, EAST turns and mirrors it, and NORTH
        // or any other result (null included) only mirrors it.
        when (func_186165_e()) {
            EnumFacing.SOUTH -> {
                rotation = Rotation.NONE
                mirror = Mirror.NONE
            }
            EnumFacing.WEST -> {
                rotation = Rotation.CLOCKWISE_90
                mirror = Mirror.NONE
            }
            EnumFacing.EAST -> {
                rotation = Rotation.CLOCKWISE_90
                mirror = Mirror.LEFT_RIGHT
            }
            else -> {
                rotation = Rotation.NONE
                mirror = Mirror.LEFT_RIGHT
            }
        }
    }

    /**
     * Returns false on a non-server world or an unusable template, and true once placed or while
     * the ground level is still negative.
     */
    override fun func_74875_a(world: World, random: Random, box: StructureBoundingBox): Boolean {
        if (world is WorldServer) {
            val structure = world.func_184163_y().func_186237_a(world.func_73046_m(), structureLocation)
            // A negative field_143015_k means the box has not been levelled yet. It is computed
            // once, so later calls do not shift the box again.
            if (field_143015_k < 0) {
                field_143015_k = func_74889_b(world, box)
                if (field_143015_k < 0) {
                    // Places nothing and leaves field_143015_k negative, so a later call tries
                    // again.
                    return true
                }
                // With offset (1, 2, 3), WEST gives (-3, 2, 1), EAST gives (3, 2, 1), NORTH gives
                // (1, 2, -3) and SOUTH keeps (1, 2, 3).
                val pos = when (func_186165_e()) { // rotate around base
                    EnumFacing.WEST -> BlockPos(-offset.func_177952_p(), offset.func_177956_o(), offset.func_177958_n())
                    EnumFacing.EAST -> BlockPos(offset.func_177952_p(), offset.func_177956_o(), offset.func_177958_n())
                    EnumFacing.NORTH -> BlockPos(offset.func_177958_n(), offset.func_177956_o(), -offset.func_177952_p())
                    else -> offset
                }
                // For example, with field_143015_k 64, field_78895_b 0 and pos y
                // 2, the box moves up by 64 - 0 + 2 = 66.
                field_74887_e.func_78886_a(pos.func_177958_n(), field_143015_k - field_74887_e.field_78895_b + pos.func_177956_o(), pos.func_177952_p())
            }
            // Only a template with blocks and a size of at least 1 on each axis is placed;
            // otherwise the method returns false.
            if (structure.field_186270_a.isNotEmpty() && structure.func_186259_a().func_177958_n() >= 1 && structure.func_186259_a().func_177956_o() >= 1 && structure.func_186259_a().func_177952_p() >= 1) {
                for (info in structure.field_186270_a) {
                    val pos = offsetPosition(info.field_186242_a)
                    // field_185779_df entries are the ones read as data markers, and they are
                    // written as field_150350_a's default state, so no marker block stays in the
                    // world.
                    val block = if (info.field_186243_b.func_177230_c() == Blocks.field_185779_df) Blocks.field_150350_a.func_176223_P() else info.field_186243_b
                    // Positions outside the given box are skipped, so each call writes only inside
                    // that box.
                    if (box.func_175898_b(pos)) {
                        val state = func_175847_a(block.func_185902_a(mirror).func_185907_a(rotation))
                        // zombie villages get no torches or wooden doors
                        if (!((state.func_177230_c() == Blocks.field_150478_aa || state.func_177230_c() is BlockDoor && state.func_185904_a() == Material.field_151575_d) && field_189929_i)) {
                            world.func_180501_a(pos, state, 3)
                        }
                        // x, y and z are overwritten with the placed position before loading, so
                        // the tile entity gets the world coordinates and not the template-local
                        // ones.
                        val tag = info.field_186244_c
                        if (tag != null) {
                            val tileentity = world.func_175625_s(pos)
                            if (tileentity != null) {
                                tag.func_74768_a("x", pos.func_177958_n())
                                tag.func_74768_a("y", pos.func_177956_o())
                                tag.func_74768_a("z", pos.func_177952_p())
                                tileentity.func_145839_a(tag)
                                // Turned the same way as its block state, so the block and its
                                // tile entity match.
                                tileentity.func_189668_a(mirror)
                                tileentity.func_189667_a(rotation)
                                tileentity.func_70296_d()
                            }
                        }
                    }
                }
                // Runs after all blocks are placed, so marker handlers can replace template
                // blocks.
                this.handleDataMarkers(structure.field_186270_a, world, random, box)
                // Loops over the template's footprint in piece-local x and z.
                for (x in 0 until structure.func_186259_a().func_177958_n()) {
                    for (z in 0 until structure.func_186259_a().func_177952_p()) {
                        // clear everything above the structure
                        func_74871_b(world, x, structure.func_186259_a().func_177956_o() - offset.func_177956_o(), z, box) // air
                        // fill the ground below the structure
                        func_175808_b(world, Blocks.field_150347_e.func_176223_P(), x, -offset.func_177956_o() - 1, z, box) // cobblestone
                    }
                }
                // One villager, as in the host's houses, on the floor in the middle of the piece.
                func_74893_a(world, box, structure.func_186259_a().func_177958_n() / 2, 1, structure.func_186259_a().func_177952_p() / 2, 1)
                return true
            }
            return false
        }
        return false
    }

    /**
     * Applies the same filter as handleDataMarkers but passes each DATA marker's position and
     * metadata to apply. A "mode" value that is not a Mode name makes valueOf throw.
     */
    protected inline fun getDataBlocks(blocks: List<Template.BlockInfo>, box: StructureBoundingBox, apply: (pos: BlockPos, function: String) -> Unit) {
        for (info in blocks) {
            val pos = this.offsetPosition(info.field_186242_a)
            if (box.func_175898_b(pos)) {
                val tileEntity = info.field_186244_c
                if (info.field_186243_b.func_177230_c() == Blocks.field_185779_df && tileEntity != null) {
                    val s = tileEntity.func_74779_i("mode")
                    if (TileEntityStructure.Mode.valueOf(s) == TileEntityStructure.Mode.DATA) {
                        val s1 = tileEntity.func_74779_i("metadata")
                        apply(pos, s1)
                    }
                }
            }
        }
    }

    /**
     * Turns a template-local position into a world position: x and z come from both local
     * horizontal values, and y comes from local y alone.
     */
    protected fun offsetPosition(position: BlockPos): BlockPos {
        return BlockPos(this.func_74865_a(position.func_177958_n(), position.func_177952_p()), this.func_74862_a(position.func_177956_o()), this.func_74873_b(position.func_177958_n(), position.func_177952_p()))
    }

    /**
     * Runs for each in-box DATA structure-block entry in template order and passes its "metadata"
     * string and world position to handleDataMarker.
     */
    open fun handleDataMarkers(blocks: List<Template.BlockInfo>, world: WorldServer, random: Random, box: StructureBoundingBox) {
        for (info in blocks) {
            val pos = this.offsetPosition(info.field_186242_a)
            if (box.func_175898_b(pos)) {
                val tileEntity = info.field_186244_c
                if (info.field_186243_b.func_177230_c() == Blocks.field_185779_df && tileEntity != null) {
                    val s = tileEntity.func_74779_i("mode")
                    if (TileEntityStructure.Mode.valueOf(s) == TileEntityStructure.Mode.DATA) {
                        val s1 = tileEntity.func_74779_i("metadata")
                        this.handleDataMarker(s1, pos, world, random, box)
                    }
                }
            }
        }
    }

    /**
     * Does nothing by default; subclasses override it to act on a marker's metadata string.
     */
    open fun handleDataMarker(function: String, position: BlockPos, world: WorldServer, random: Random, box: StructureBoundingBox) {}

    override fun func_143012_a(tag: NBTTagCompound) {
        super.func_143012_a(tag)
        tag.func_74778_a("Rot", rotation.name)
        tag.func_74778_a("Mi", mirror.name)
    }

    override fun func_143011_b(tag: NBTTagCompound, templateManager: TemplateManager) {
        super.func_143011_b(tag, templateManager)
        // The stored strings must be Rotation and Mirror constant names; any other value makes
        // valueOf throw.
        rotation = Rotation.valueOf(tag.func_74779_i("Rot"))
        mirror = Mirror.valueOf(tag.func_74779_i("Mi"))
    }

    companion object {
        @JvmStatic
        fun canPlace(box: StructureBoundingBox, pieces: MutableList<StructureComponent>): Boolean {
            return func_74895_a(box) && StructureComponent.func_74883_a(pieces, box) == null
        }
    }
}
