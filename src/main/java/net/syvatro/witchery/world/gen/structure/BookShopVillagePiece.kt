/*
 * Book shop village piece that, besides its template location and offset, puts looted books into
 * item frames at data markers and gives its villagers the librarian profession when that lookup
 * succeeds. handleDataMarkers rolls the witchery:chests/bookshop loot table once per call, then
 * walks the template blocks. Each marker that passes the box check, is in DATA mode and has
 * metadata "Frame" spawns a frame holding a stack taken out of that single roll.
 */
package net.syvatro.witchery.world.gen.structure

import java.util.Random

import net.minecraft.entity.item.EntityItemFrame
import net.minecraft.init.Blocks
import net.minecraft.tileentity.TileEntityStructure
import net.minecraft.util.EnumFacing
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.WorldServer
import net.minecraft.world.gen.structure.StructureBoundingBox
import net.minecraft.world.gen.structure.StructureVillagePieces
import net.minecraft.world.gen.structure.template.Template
import net.minecraft.world.storage.loot.LootContext
import net.minecraftforge.fml.common.registry.ForgeRegistries
import net.minecraftforge.fml.common.registry.VillagerRegistry

class BookShopVillagePiece(start: StructureVillagePieces.Start?, box: StructureBoundingBox?, facing: EnumFacing?, type: Int) : WitcheryVillagePiece(start, box, facing, type) {
    override val offset = BlockPos(0, 0, -1)
    override val structureLocation = ResourceLocation("witchery", "village/book_shop")

    override fun handleDataMarkers(blocks: List<Template.BlockInfo>, world: WorldServer, random: Random, box: StructureBoundingBox) {
        // One roll per call, with luck 0 and the last three context arguments null.
        val stacks = world.func_184146_ak()
            .func_186521_a(bookLoot)
            .func_186462_a(random, LootContext(0F, world, world.func_184146_ak(), null, null, null))

        // An empty roll returns before any marker is read, so no frames are placed.
        if (stacks.isEmpty())
            return

        for (blockInfo in blocks) {
            val pos = offsetPosition(blockInfo.field_186242_a)
            if (box.func_175898_b(pos)) {
                val state = blockInfo.field_186243_b
                // Only blocks of this one type that carry a tag are treated as markers.
                if (state.func_177230_c() === Blocks.field_185779_df && blockInfo.field_186244_c != null) {
                    // valueOf throws if the stored mode string is not the name of a Mode constant.
                    val mode = TileEntityStructure.Mode.valueOf(blockInfo.field_186244_c!!.func_74779_i("mode"))
                    if (mode === TileEntityStructure.Mode.DATA) {
                        val metadata = blockInfo.field_186244_c!!.func_74779_i("metadata")
                        // "Frame" markers get an item frame holding one of the looted books
                        if (metadata == "Frame") {
                            // SOUTH is used when the facing chain yields null.
                            val entity = EntityItemFrame(world, pos, func_186165_e()?.func_176734_d() ?: EnumFacing.SOUTH)
                            // The chosen stack is removed from the list, so no stack is put into
                            // two frames.
                            entity.func_82334_a(stacks.removeAt(random.nextInt(stacks.size)))
                            world.func_72838_d(entity)
                        }
                    }
                }
            }
        }
    }

    /**
     * Falls back to the base choice when the librarian lookup gives null.
     */
    override fun chooseForgeProfession(count: Int, prof: VillagerRegistry.VillagerProfession) = librarian ?: super.chooseForgeProfession(count, prof)

    constructor() : this(null, null, null, 0)

    companion object {
        private val bookLoot = ResourceLocation("witchery", "chests/bookshop")

        // The lookup runs once, on first use, and its result is cached.
        private val librarian by lazy {
            ForgeRegistries.VILLAGER_PROFESSIONS.getValue(ResourceLocation("librarian"))
        }
    }
}
