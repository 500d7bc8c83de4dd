/*
 * A trap block that springs when a living thing touches it and is reset by hand. The sprung and
 * turned flags live in the block state and are packed into metadata; the tile entity only records
 * who placed or last reset it. Contact springs the trap on the server, then deals damage and
 * slowness, and activation clears the flag again. The wolftrap flag is fixed per block instance
 * and changes only the damage.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockContainer
import net.minecraft.block.material.Material
import net.minecraft.block.properties.PropertyBool
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.passive.EntityWolf
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.MobEffects
import net.minecraft.item.ItemStack
import net.minecraft.potion.PotionEffect
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.DamageSource
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityBeartrap
import net.syvatro.witchery.entity.EntityWerewolf
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * A beartrap (or, with silver, a wolftrap): it snaps shut on the first living thing that steps in,
 * hurting and holding it; right-click sets it again. Meta bit 1 turns it a quarter, bit 2 is set
 * while it is sprung, as the renderer reads.
 */
class BlockBeartrap(private val wolftrap: Boolean) : BlockContainer(Material.IRON) {
    companion object {
        @JvmField val TURNED: PropertyBool = PropertyBool.create("turned")
        @JvmField val SPRUNG: PropertyBool = PropertyBool.create("sprung")

        /**
         * A quarter-block-high outline; the collision box below is NULL_AABB, so entities walk
         * into the block's space, where the collision callback reaches them.
         */
        private val AABB = AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 0.25, 1.0)

        const val DAMAGE = 4f
    }

    init {
        defaultState = blockState.baseState.withProperty(TURNED, false).withProperty(SPRUNG, false)
        setHardness(2f)
        setCreativeTab(WitcheryGeneralItems.TAB)
    }

    override fun createNewTileEntity(world: World, meta: Int): TileEntity? = WitcheryTileEntities.BEARTRAP.create()

    override fun getRenderType(state: IBlockState) = EnumBlockRenderType.ENTITYBLOCK_ANIMATED

    override fun isOpaqueCube(state: IBlockState) = false

    override fun isFullCube(state: IBlockState) = false

    override fun getBoundingBox(state: IBlockState, source: IBlockAccess, pos: BlockPos) = AABB

    override fun getCollisionBoundingBox(state: IBlockState, world: IBlockAccess, pos: BlockPos): AxisAlignedBB? = NULL_AABB

    override fun onBlockPlacedBy(world: World, pos: BlockPos, state: IBlockState, placer: EntityLivingBase, stack: ItemStack) {
        // Turned when the placer looks east or west (the X axis); flag 2 sends the new state to
        // clients.
        val turned = placer.horizontalFacing.axis == EnumFacing.Axis.X
        world.setBlockState(pos, state.withProperty(TURNED, turned), 2)
        (world.getTileEntity(pos) as? TileEntityBeartrap)?.owner = placer.uniqueID
    }

    override fun onEntityCollidedWithBlock(world: World, pos: BlockPos, state: IBlockState, entity: Entity) {
        if (world.isRemote || state.getValue(SPRUNG) || entity !is EntityLivingBase) {
            return
        }

        // Flag 3 also notifies neighbours; because of the SPRUNG check above, a sprung trap
        // ignores further contact until it is reset, so it bites once.
        world.setBlockState(pos, state.withProperty(SPRUNG, true), 3)

        // A wolftrap bites a werewolf or a wolf twice as hard.
        val damage = if (wolftrap && (entity is EntityWerewolf || entity is EntityWolf)) DAMAGE * 2 else DAMAGE
        entity.attackEntityFrom(DamageSource.CACTUS, damage)
        // Slowness for 100 ticks (5 seconds) at amplifier 10, which is level 11.
        entity.addPotionEffect(PotionEffect(MobEffects.SLOWNESS, 100, 10))
    }

    override fun onBlockActivated(world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): Boolean {
        // An armed trap does not handle the click (false), so the held item's own use can go
        // ahead.
        if (!state.getValue(SPRUNG)) {
            return false
        }

        if (!world.isRemote) {
            // Resetting passes ownership to the player who re-arms the trap; on the client the
            // method still returns true, so the hand swings.
            world.setBlockState(pos, state.withProperty(SPRUNG, false), 3)
            (world.getTileEntity(pos) as? TileEntityBeartrap)?.owner = player.uniqueID
        }
        return true
    }

    /**
     * Example: meta 3 decodes as turned and sprung; getMetaFromState below is its exact inverse
     * over the four values 0 to 3.
     */
    override fun getStateFromMeta(meta: Int): IBlockState = defaultState.withProperty(TURNED, meta and 1 != 0).withProperty(SPRUNG, meta and 2 != 0)

    override fun getMetaFromState(state: IBlockState) = (if (state.getValue(TURNED)) 1 else 0) or (if (state.getValue(SPRUNG)) 2 else 0)

    override fun createBlockState() = BlockStateContainer(this, TURNED, SPRUNG)
}
