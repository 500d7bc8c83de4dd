/*
 * Defines a coloured coffin block that behaves as a two-part bed with an extra OPEN flag, which is
 * stored only in the foot half's metadata and copied onto the head through getActualState. A
 * right-click resolves both halves from the clicked one. Sneaking toggles the lid, and a normal
 * click on an open coffin runs the bed sleep checks and then player.trySleep. Occupancy changes go
 * through setBedOccupied, which keeps the coffin's tile entity in place across the state write.
 * Drops, fall damage and landing are also overridden.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockBed
import net.minecraft.block.properties.PropertyBool
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.Entity
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.EnumDyeColor
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.NonNullList
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TextComponentTranslation
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.minecraft.world.WorldProvider
import net.minecraftforge.event.ForgeEventFactory
import net.syvatro.witchery.block.entity.TileEntityCoffin
import net.syvatro.witchery.init.WitcheryTransformations
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.extension
class BlockCoffin(val color: EnumDyeColor) : BlockBed() {
    init {
        // Each new coffin starts as a closed, unoccupied foot facing north. FACING, PART and
        // OCCUPIED come from BlockBed, and OPEN is added by this class.
        defaultState = blockState.baseState.withProperty(FACING, EnumFacing.NORTH).withProperty(PART, BlockBed.EnumPartType.FOOT).withProperty(OCCUPIED, false).withProperty(OPEN, false)
        setHardness(1.0f)
        disableStats()
        setCreativeTab(WitcheryGeneralItems.TAB)
    }

    override fun isBed(state: IBlockState, world: IBlockAccess, pos: BlockPos, player: Entity?): Boolean {
        return true
    }

    /**
     * Every path returns true, so the click is always consumed. Client calls stop at the first
     * check, and only the server changes state or sends messages.
     */
    override fun onBlockActivated(world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): Boolean {
        var headPos = pos
        var footPos = headPos

        if (world.isRemote) {
            return true
        }

        // From a foot, the head is one step along FACING, and the click does nothing if that block
        // is not this coffin. From a head, the foot is one step the opposite way.
        if (state.getValue(PART) === BlockBed.EnumPartType.FOOT) {
            headPos = headPos.offset(state.getValue<EnumFacing>(FACING))

            if (world.getBlockState(headPos).block !== this) {
                return true
            }
        } else {
            footPos = footPos.offset(state.getValue<EnumFacing>(FACING).opposite)
        }

        val headState = world.getBlockState(headPos)
        val footState = world.getBlockState(footPos)

        if (player.isSneaking) {
            // The lid may not be toggled while the coffin is open and a sleeping player's bed
            // location equals the head position. The player list is scanned to find one.
            if (footState.getValue(OPEN) && headState.getValue(OCCUPIED)) {
                var sleepingPlayer: EntityPlayer? = null

                for (worldPlayer in world.playerEntities) {
                    if (worldPlayer.isPlayerSleeping) {
                        val bedLocation = worldPlayer.bedLocation

                        if (bedLocation == headPos) {
                            sleepingPlayer = worldPlayer
                        }
                    }
                }

                if (sleepingPlayer != null) {
                    return true
                }
            }

            // A solid bottom face on the block above the head or above the foot keeps the lid from
            // toggling.
            if (world.isSideSolid(headPos.up(), EnumFacing.DOWN) || world.isSideSolid(BlockPos(footPos.x, headPos.y + 1, footPos.z), EnumFacing.DOWN)) {
                return true
            } else {
                // OPEN is flipped on the foot only. The head shows the new value through
                // getActualState.
                world.setBlockState(footPos, footState.withProperty(OPEN, !footState.getValue(OPEN)))
                return true
            }
        }

        // A closed coffin cannot be slept in; the player only gets a status message.
        if (!footState.getValue(OPEN)) {
            player.sendStatusMessage(TextComponentTranslation("tile.witchery.coffin.closed"), true)

            return true
        }

        val sleepResult = world.provider.canSleepAt(player, headPos)

        // Where the world provider makes beds explode, both halves are removed. An explosion of
        // strength 5 at the head's centre follows, with the flags for fire and block damage set to
        // true.
        if (sleepResult == WorldProvider.WorldSleepResult.BED_EXPLODES) {
            world.setBlockToAir(headPos)

            val bedFacing = footState.getValue<EnumFacing>(FACING)
            val explodedFootPos = headPos.offset(bedFacing.opposite)

            if (world.getBlockState(explodedFootPos).block === this) {
                world.setBlockToAir(explodedFootPos)
            }

            world.newExplosion(null, headPos.x + 0.5, headPos.y + 0.5, headPos.z + 0.5, 5.0f, true, true)

            return true
        }

        if (sleepResult == WorldProvider.WorldSleepResult.DENY) {
            return true
        }

        // An OCCUPIED flag with no sleeping player at the head counts as stale. It is cleared so
        // that the sleep attempt below can proceed.
        if (headState.getValue(OCCUPIED)) {
            var sleepingPlayer: EntityPlayer? = null

            for (worldPlayer in world.playerEntities) {
                if (worldPlayer.isPlayerSleeping) {
                    val bedLocation = worldPlayer.bedLocation

                    if (bedLocation == headPos) {
                        sleepingPlayer = worldPlayer
                    }
                }
            }

            if (sleepingPlayer != null) {
                player.sendStatusMessage(TextComponentTranslation("tile.bed.occupied"), true)

                return true
            }

            setBedOccupied(world, headPos, player, false)
        }

        val result = player.trySleep(headPos)

        if (result != null) {
            when (result) {
                EntityPlayer.SleepResult.OK -> {
                    setBedOccupied(world, headPos, player, true)
                    return true
                }
                // Vampire-transformed players get a coffin-specific message key here, and all
                // other players get the standard bed key.
                EntityPlayer.SleepResult.NOT_POSSIBLE_NOW -> {
                    val messageKey = if (player.extension.isTransformation(WitcheryTransformations.VAMPIRE))
                        "tile.witchery.coffin.night_time"
                    else
                        "tile.bed.noSleep"

                    player.sendStatusMessage(TextComponentTranslation(messageKey), true)

                    return true
                }
                EntityPlayer.SleepResult.NOT_SAFE -> {
                    player.sendStatusMessage(TextComponentTranslation("tile.bed.notSafe"), true)

                    return true
                }
                EntityPlayer.SleepResult.TOO_FAR_AWAY -> {
                    player.sendStatusMessage(TextComponentTranslation("tile.witchery.coffin.tooFarAway"), true)

                    return true
                }
                else -> return true
            }
        } else {
            return true
        }
    }

    /**
     * Only a real World is handled; any other IBlockAccess is ignored. The tile entity at pos is
     * read before the parent rewrites the block state and set back afterwards, so the same object
     * stays attached to the coffin.
     */
    override fun setBedOccupied(world: IBlockAccess, pos: BlockPos, player: EntityPlayer?, occupied: Boolean) {
        if (world is World) {
            val entity = world.getTileEntity(pos)

            super.setBedOccupied(world, pos, player, occupied)

            world.setTileEntity(pos, entity)
        }
    }

    /**
     * A closed lid doubles the fall distance passed to the parent: a 3-block fall is handled as 6.
     * An open coffin passes the distance unchanged.
     */
    override fun onFallenUpon(world: World, pos: BlockPos, entity: Entity, fallDistance: Float) {
        val open = world.getBlockState(pos).getValue<Boolean>(OPEN)

        super.onFallenUpon(world, pos, entity, if (open) fallDistance else fallDistance * 2)
    }

    /**
     * Vertical speed is set to zero on landing, so the entity stops on the coffin.
     */
    override fun onLanded(worldIn: World, entityIn: Entity) {
        entityIn.motionY = 0.0
    }

    /**
     * Drops are rolled only on the server and not while block snapshots are restored. The Forge
     * harvest event may edit the list and returns the chance to use. Each stack then spawns on its
     * own roll: at chance 0.5, a stack drops when the random float is 0.5 or less.
     */
    override fun dropBlockAsItemWithChance(worldIn: World, pos: BlockPos, state: IBlockState, chance: Float, fortune: Int) {
        if (!worldIn.isRemote && !worldIn.restoringBlockSnapshots) {
            val drops = NonNullList.create<ItemStack>()
            getDrops(drops, worldIn, pos, state, fortune)

            var dropChance = ForgeEventFactory.fireBlockHarvesting(drops, worldIn, pos, state, fortune, chance, false, harvesters.get())

            for (drop in drops) {
                if (worldIn.rand.nextFloat() <= dropChance) {
                    spawnAsEntity(worldIn, pos, drop)
                }
            }
        }
    }

    /**
     * Pick-block yields one plain stack of this coffin block, whatever the state.
     */
    override fun getItem(worldIn: World, pos: BlockPos, state: IBlockState): ItemStack {
        return ItemStack(this)
    }

    override fun createNewTileEntity(worldIn: World, meta: Int): TileEntityCoffin? {
        return WitcheryTileEntities.COFFIN.create()
    }

    /**
     * The head reads OPEN from its foot. If a matching foot is found, the result is the stored
     * head state with that flag set. Otherwise the parent's actual state is returned as is.
     */
    override fun getActualState(state: IBlockState, world: IBlockAccess, pos: BlockPos): IBlockState {
        var actualState = super.getActualState(state, world, pos)

        if (state.getValue(PART) === BlockBed.EnumPartType.HEAD) {
            val footState = world.getBlockState(pos.offset(state.getValue<EnumFacing>(FACING).opposite))

            if (footState.block === this) {
                actualState = state.withProperty(OPEN, footState.getValue(OPEN))
            }
        }

        return actualState
    }

    override fun createBlockState(): BlockStateContainer {
        return BlockStateContainer.Builder(this).add(FACING, PART, OCCUPIED, OPEN).build()
    }

    /**
     * OPEN is decoded only for a foot, from the bit with value 4. A head keeps the parent's
     * decoding.
     */
    override fun getStateFromMeta(meta: Int): IBlockState {
        val state = super.getStateFromMeta(meta)

        return if (state.getValue(PART) === BlockBed.EnumPartType.FOOT) {
            state.withProperty(OPEN, meta and 4 != 0)
        } else {
            state
        }
    }

    /**
     * Only an open foot adds bit 4 to the parent's value: a parent meta of 1 becomes 5. Head
     * metadata never records OPEN.
     */
    override fun getMetaFromState(state: IBlockState): Int {
        var i = super.getMetaFromState(state)

        if (state.getValue(PART) === BlockBed.EnumPartType.FOOT && state.getValue(OPEN)) {
            i = i or 4
        }

        return i
    }

    /**
     * Every face is drawn, whatever the neighbouring blocks are.
     */
    override fun shouldSideBeRendered(blockState: IBlockState, blockAccess: IBlockAccess, pos: BlockPos, side: EnumFacing): Boolean {
        return true
    }

    companion object {
        /**
         * JvmField exposes OPEN as a plain static field to Java callers.
         */
        @JvmField
        val OPEN: PropertyBool = PropertyBool.create("open")
    }
}
