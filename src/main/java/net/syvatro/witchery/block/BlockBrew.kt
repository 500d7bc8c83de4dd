package net.syvatro.witchery.block

import net.minecraft.block.ITileEntityProvider
import net.minecraft.block.material.Material
import net.minecraft.tileentity.TileEntity
import net.minecraft.world.World
import net.minecraftforge.fluids.BlockFluidClassic
import net.syvatro.witchery.init.WitcheryFluids
import net.syvatro.witchery.init.WitcheryTileEntities

/**
 * A brew poured out as a fluid (from a brew bucket): each block keeps the brew's actions in its
 * tile entity, which also gives the fluid its colour.
 */
class BlockBrew : BlockFluidClassic(WitcheryFluids.BREW, Material.WATER), ITileEntityProvider {
    init {
        field_149758_A = true
    }

    override fun createNewTileEntity(world: World, meta: Int): TileEntity? = WitcheryTileEntities.BREW_FLUID.create()
}
