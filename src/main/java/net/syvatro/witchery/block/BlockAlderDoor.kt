/*
 * Defines a door block in two forms, chosen by the constructor flag: a plain door listed in the
 * creative tab, and a disguised door whose render type is INVISIBLE and which owns a
 * TileEntityAlderDoor holding a disguise item. Activation and removal both notify neighbours from
 * one base position, since an UPPER half is first offset with func_177977_b. Redstone output is 15
 * or 0, depending on func_176514_f. getDrops is empty, so the only drop comes from func_176208_a.
 * That drop and the func_185473_a stack record the disguise item's registry name under the
 * "CopyOf" tag.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockDoor
import net.minecraft.block.ITileEntityProvider
import net.minecraft.block.material.Material
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.NonNullList
import net.minecraft.util.math.BlockPos
import net.minecraft.block.state.IBlockState
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityAlderDoor
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.getOrCreateTag

class BlockAlderDoor(private val disguised: Boolean) : WitcheryBlockDoor(Material.field_151575_d), ITileEntityProvider {
    init {
        func_149711_c(3f)

        field_149758_A = disguised

        // Only the plain form is added to the creative tab.
        if (!disguised) {
            func_149647_a(WitcheryGeneralItems.TAB)
        }
    }

    override fun func_180639_a(world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): Boolean {
        val result = super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ)
        // The base position is worked out the same way in func_180663_b, so both halves send
        // updates from the same spot.
        val pos1 = if (state.func_177229_b(field_176523_O) == BlockDoor.EnumDoorHalf.UPPER) pos.func_177977_b() else pos

        notifyUpdate(world, pos1)

        return result
    }

    override fun func_180663_b(world: World, pos: BlockPos, state: IBlockState) {
        val pos1 = if (state.func_177229_b(field_176523_O) == BlockDoor.EnumDoorHalf.UPPER) pos.func_177977_b() else pos

        // Neighbours are notified before super runs. world.func_175713_t(pos) is called only after
        // super returns.
        notifyUpdate(world, pos1)

        super.func_180663_b(world, pos, state)

        world.func_175713_t(pos)
    }

    override fun func_180656_a(blockState: IBlockState, blockAccess: IBlockAccess, pos: BlockPos, side: EnumFacing): Int {
        // The output is never between 0 and 15.
        return if (func_176514_f(blockAccess, pos)) 15 else 0
    }

    /**
     * Any side other than UP gets 0 here, even when func_180656_a would give 15.
     */
    override fun func_176211_b(blockState: IBlockState, blockAccess: IBlockAccess, pos: BlockPos, side: EnumFacing) = if (side == EnumFacing.UP) func_180656_a(blockState, blockAccess, pos, side) else 0

    override fun func_149744_f(state: IBlockState) = true

    override fun func_149645_b(state: IBlockState): EnumBlockRenderType {
        return if (disguised) {
            EnumBlockRenderType.INVISIBLE
        } else {
            super.func_149645_b(state)
        }
    }

    /**
     * Sends updates at pos and at the position func_177977_b gives from it. The third argument is
     * true for both.
     */
    private fun notifyUpdate(world: World, pos: BlockPos) {
        world.func_175722_b(pos, this, true)
        world.func_175722_b(pos.func_177977_b(), this, true)
    }

    /**
     * Passes the event id and param to the tile entity at pos. If there is none, the result is
     * false.
     */
    override fun func_189539_a(state: IBlockState, world: World, pos: BlockPos, id: Int, param: Int): Boolean {
        val entity = world.func_175625_s(pos)
        return entity?.func_145842_c(id, param) ?: false
    }

    /**
     * Only the disguised form has a tile entity; for the plain form createNewTileEntity returns
     * null.
     */
    override fun hasTileEntity(state: IBlockState) = disguised

    override fun createNewTileEntity(world: World, meta: Int): TileEntityAlderDoor? {
        if (disguised) {
            return WitcheryTileEntities.ALDER_DOOR.create()
        }

        return null
    }

    override fun func_149915_a(world: World, i: Int) = createNewTileEntity(world, i)

    override fun func_176208_a(world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer) {
        if (disguised) {
            // The chain falls back to a plain ALDER_DOOR stack when the tile entity is missing,
            // the disguise item is empty, or its registry name is null. Otherwise it drops this
            // block with "CopyOf" set. For example, a disguise item named minecraft:oak_planks
            // gives CopyOf = "minecraft:oak_planks".
            val drop = WitcheryTileEntities.ALDER_DOOR.getAt(world, pos)?.getDisguiseItem()?.takeUnless { it.func_190926_b() }?.func_77973_b()?.registryName?.let {
                ItemStack(this@BlockAlderDoor).apply {
                    getOrCreateTag().func_74778_a("CopyOf", it.toString())
                }
            } ?: ItemStack(WitcheryBlocks.ALDER_DOOR)

            func_180635_a(world, pos, drop)
        } else {
            func_180635_a(world, pos, ItemStack(this))
        }

        // The drop is spawned before super runs.
        super.func_176208_a(world, pos, state, player)
    }

    /**
     * Left empty so the block does not drop twice: the only drop is the one from func_176208_a.
     */
    override fun getDrops(drops: NonNullList<ItemStack>, world: IBlockAccess, pos: BlockPos, state: IBlockState, fortune: Int) {}

    override fun func_185473_a(world: World, pos: BlockPos, state: IBlockState) = ItemStack(this).apply {
        // return@apply leaves the stack without a tag when there is no tile entity or disguise
        // item.
        val item = WitcheryTileEntities.ALDER_DOOR.getAt(world, pos)?.getDisguiseItem()?.func_77973_b() ?: return@apply

        item.registryName?.let { location ->
            getOrCreateTag().func_74778_a("CopyOf", location.toString())
        }
    }
}
