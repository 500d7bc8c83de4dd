/*
 * Defines a plant-like snare block that swaps itself for a filled variant when a known non-boss
 * living creature walks into it, and releases a new creature of that type when a sneaking player
 * uses the filled block. Settings for a block or creature come from CritterSnareManager first,
 * then from REGISTRY with default settings. Catching and releasing run only on the server and
 * replace the block with flag 3 so clients see the change. The occasional ambient sound of a
 * filled snare runs on the client.
 */
package net.syvatro.witchery.block

import java.util.Random

import net.minecraft.advancements.critereon.NBTPredicate
import net.minecraft.block.BlockBush
import net.minecraft.block.SoundType
import net.minecraft.block.state.IBlockState
import net.minecraft.client.Minecraft
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLiving
import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Items
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvent
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.minecraftforge.fml.common.registry.EntityRegistry
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.resources.CritterSnareManager
import net.syvatro.witchery.util.playSoundAt
class BlockCritterSnare : BlockBush() {
    /**
     * Recomputed on every read: manager data for this block, else default data if this block is a
     * value in REGISTRY, else null. Only a block with null data catches creatures, and only one
     * with data can release them.
     */
    private val data: Data?
        get() = CritterSnareManager.getData(this) ?: REGISTRY.entries.firstOrNull { it.value === this }?.let { defaultData(it.value) }

    init {
        setSoundType(SoundType.PLANT)
        // A null tab keeps the block out of the creative inventory.
        setCreativeTab(null)
    }

    override fun getBoundingBox(state: IBlockState, source: IBlockAccess, pos: BlockPos): AxisAlignedBB {
        // Same shape for every state: inset 0.05 on each side in x and z, full height.
        return AABB
    }

    override fun onEntityCollidedWithBlock(world: World, pos: BlockPos, state: IBlockState, entity: Entity) {
        // The creature's settings are looked up by its exact runtime class, so a subclass found in
        // neither the manager nor REGISTRY is not caught; those settings name the filled block to
        // turn into.
        if (data == null && !world.isRemote && entity.isEntityAlive && entity is EntityLiving && entity.isNonBoss) {
            val entityData = CritterSnareManager.getData(entity::class.java) ?: REGISTRY[entity::class.java]?.let(::defaultData)
            if (entityData != null) {
                trapEntity(world, pos, entityData, entity)
            }
        }
    }

    private fun trapEntity(world: World, position: BlockPos, data: Data, entity: Entity) {
        data.condition.let {
            // A null condition catches any creature; otherwise the entity must match the NBT
            // predicate. The block is swapped before the entity is removed.
            if (it == null || it.test(entity)) {
                world.setBlockState(position, data.block.defaultState, 3)
                entity.setDead()
            }
        }
    }

    override fun onBlockActivated(
        world: World,
        pos: BlockPos,
        state: IBlockState,
        player: EntityPlayer,
        hand: EnumHand,
        facing: EnumFacing,
        hitX: Float,
        hitY: Float,
        hitZ: Float
    ): Boolean {
        // Read once, since each read of the property repeats the lookups.
        val data = data
        if (!world.isRemote && data != null && player.isSneaking) {
            // The type comes from the manager, else from the REGISTRY key this block is stored
            // under; if no type resolves or no instance is built, the block stays filled and
            // default handling runs.
            val type = CritterSnareManager.getType(this) ?: REGISTRY.entries.firstOrNull { it.value === this }?.key
            val entity: Entity? = type?.let { entity ->
                EntityRegistry.getEntry(entity)?.newInstance(world)
            }
            if (entity != null) {
                world.setBlockState(pos, WitcheryBlocks.EMPTY_CRITTER_SNARE.defaultState, 3)
                // Flying creatures appear above the block's centre. Others go to the centre of the
                // neighbouring column on the player's side, half a block above the player's feet:
                // with the block at x = 10 and the player at x = 8.3, x becomes 9.5; with the
                // player at 10.2, it becomes 11.5.
                if (data.fly) {
                    entity.setLocationAndAngles(pos.x + 0.5, pos.y + 1.5, pos.z + 0.5, 0f, 0f)
                } else {
                    entity.setLocationAndAngles(if (player.posX < pos.x) pos.x - 0.5 else pos.x + 1.5, player.posY + 0.5, if (player.posZ < pos.z) pos.z - 0.5 else pos.z + 1.5, 0f, 0f)
                }
                world.spawnEntity(entity)
                // Items.AIR means no drop, as in the default settings.
                if (data.drop != Items.AIR) {
                    world.spawnEntity(
                        EntityItem(
                            world,
                            pos.x + 0.5,
                            pos.y + 1.5,
                            pos.z + 0.5,
                            ItemStack(data.drop)
                        )
                    )
                }
                return true
            }
        }
        return super.onBlockActivated(world, pos, state, player, hand, facing, hitX, hitY, hitZ)
    }

    @SideOnly(Side.CLIENT)
    override fun randomDisplayTick(state: IBlockState, world: World, pos: BlockPos, rand: Random) {
        val data = data
        if (data != null) {
            // About one call in 24 plays the sound, at volume 0.5 and pitch 0.4 divided by a value
            // in [0.8, 1.2), so roughly between 0.33 and 0.5.
            if (data.sound != null && rand.nextInt(24) == 0) {
                val player = Minecraft.getMinecraft().player
                player.playSoundAt(data.sound,
                    SoundCategory.BLOCKS,
                    0.5f,
                    0.4f / (world.rand.nextFloat() * 0.4f + 0.8f)
                )
            }
        }
    }

    /**
     * Can only be placed on top of a block with a solid material.
     */
    override fun canPlaceBlockAt(world: World, pos: BlockPos): Boolean {
        return if (super.canPlaceBlockAt(world, pos)) {
            val state = world.getBlockState(pos.down())
            val material = state.material
            material.isSolid
        } else {
            false
        }
    }

    override fun canSustainBush(block: IBlockState): Boolean {
        // Any opaque cube below counts as ground the snare can stand on.
        return block.isOpaqueCube
    }

    /**
     * Settings for one filled snare: the block a caught creature turns the snare into, an optional
     * NBT filter on creatures, an optional ambient sound, the item dropped on release (Items.AIR
     * for none), and whether the released creature appears above the block.
     */
    class Data(internal val block: BlockCritterSnare, internal val condition: NBTPredicate?, internal val sound: SoundEvent?, internal val drop: Item, internal val fly: Boolean)

    companion object {
        /**
         * The snare each creature is caught in, set at init. Data loaded from the critter_snares
         * folder comes first; a creature known only here is caught with no condition, sound or
         * drop.
         */
        @JvmField
        val REGISTRY = HashMap<Class<out Entity>, BlockCritterSnare>()

        /**
         * Used when only REGISTRY knows a snare or creature: no condition, no sound, no drop, not
         * flying.
         */
        private fun defaultData(block: BlockCritterSnare) = Data(block, null, null, Items.AIR, false)

        private val AABB = AxisAlignedBB(0.05, 0.0, 0.05, 0.95, 1.0, 0.95)
    }
}
