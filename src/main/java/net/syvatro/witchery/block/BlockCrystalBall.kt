/*
 * A glass block whose tile entity spaces out readings. An empty-handed use on the server spends
 * altar power and makes a prediction for the player. The tile's readiness is checked first and
 * power is drawn only after that, so a ball that is not ready costs nothing. tryConsumePower is
 * public and static, so other callers can use it to charge the same price.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockContainer
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TextComponentTranslation
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCrystalBall
import net.syvatro.witchery.common.PowerSources
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.prediction.Prediction

/**
 * A crystal ball on a stand. Gazing into it costs altar power and tells the gazer's fortune; a
 * bound waystone used on it shows the bound place.
 */
class BlockCrystalBall : BlockContainer(Material.GLASS) {
    init {
        setHardness(1f)
        setSoundType(SoundType.GLASS)
        setCreativeTab(WitcheryGeneralItems.TAB)
    }

    override fun createNewTileEntity(world: World, meta: Int): TileEntity? = WitcheryTileEntities.CRYSTAL_BALL.create()

    override fun getRenderType(state: IBlockState) = EnumBlockRenderType.MODEL

    override fun isOpaqueCube(state: IBlockState) = false

    override fun isFullCube(state: IBlockState) = false

    override fun getBoundingBox(state: IBlockState, source: IBlockAccess, pos: BlockPos) = AABB

    override fun onBlockActivated(world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): Boolean {
        // On the client, or with any item in hand, nothing happens here: an empty hand returns
        // true so the hand swings, while a held item returns false so the item's own use can run.
        if (world.isRemote || !player.getHeldItem(hand).isEmpty) {
            return player.getHeldItem(hand).isEmpty
        }

        // A missing tile still counts as handled.
        val tile = world.getTileEntity(pos) as? TileEntityCrystalBall ?: return true
        // && stops before tryConsumePower when the ball is not ready, so no power is taken and no
        // message is shown.
        if (tile.isReady() && tryConsumePower(world, player, pos)) {
            tile.markUsed()
            Prediction.makePrediction(player, player, true)
        }
        return true
    }

    companion object {
        /**
         * The power taken for each reading from the closest source.
         */
        const val POWER = 500f

        private val AABB = AxisAlignedBB(0.25, 0.0, 0.25, 0.75, 0.75, 0.75)

        /**
         * Draws the power a reading costs from the closest altar in range; tells the player when
         * there is none or it holds too little.
         */
        @JvmStatic
        fun tryConsumePower(world: World, player: EntityPlayer, pos: BlockPos): Boolean {
            val source = PowerSources.findClosestPowerSource(world, pos)

            // Either no source was found, or consumePower refused the 500; both cases give the
            // same insufficient-power message.
            if (source == null || !source.consumePower(POWER)) {
                player.sendMessage(TextComponentTranslation("witchery.rite.insufficientpower"))
                return false
            }

            return true
        }
    }
}
