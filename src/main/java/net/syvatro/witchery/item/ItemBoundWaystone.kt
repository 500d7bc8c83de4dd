/*
 * Lets a player watch a stored location through a crystal ball. Using the item on a crystal ball
 * block starts a held use, and on the first server tick of that use an EntityEye is spawned at the
 * stack's X, Y, Z tags and sent to the player. Ending the use early or letting it run out sends a
 * packet with no eye to stop the view. The Dimension, X, Y and Z tags are only read here, for the
 * range check, the eye position and the tooltip.
 */
package net.syvatro.witchery.item

import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.init.SoundEvents
import net.minecraft.item.EnumRarity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.common.DimensionManager
import net.syvatro.witchery.block.BlockCrystalBall
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.network.PacketEyePosition
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.util.formattedName
import net.syvatro.witchery.util.getOrCreateTag
import net.syvatro.witchery.util.isOf
import net.syvatro.witchery.entity.EntityEye

class ItemBoundWaystone : Item() {
    override fun onItemUseFirst(
        player: EntityPlayer,
        world: World,
        pos: BlockPos,
        side: EnumFacing,
        hitX: Float,
        hitY: Float,
        hitZ: Float,
        hand: EnumHand,
    ): EnumActionResult {
        val state = world.getBlockState(pos)
        val stack = player.getHeldItem(hand)

        // Only crystal ball blocks are handled here; any other block falls back to the base
        // behaviour.
        if (state.isOf(WitcheryBlocks.CRYSTAL_BALL)) {
            // On the server, the ball's power must be consumed first; if that fails, no use starts
            // and no sound plays.
            if (!world.isRemote &&
                BlockCrystalBall.tryConsumePower(
                    world,
                    player,
                    pos,
                )
            ) {
                val compound = stack.tagCompound

                if (compound != null) {
                    // The use starts only in the same dimension and within 150 blocks, comparing
                    // the squared distance against 22500 so no square root is needed.
                    if (compound.getInteger("Dimension") == player.dimension &&
                        player.getDistanceSq(
                            compound.getInteger("X").toDouble(),
                            compound.getInteger("Y").toDouble(),
                            compound.getInteger("Z").toDouble(),
                        ) <= 150.0 * 150.0
                    ) {
                        // Setting activeHand begins the held use, with a countdown of
                        // getMaxItemUseDuration (1200) that drives onUsingTick.
                        player.activeHand = hand
                    } else {
                        // A snare note with a slightly random pitch (about 0.33 to 0.5) signals
                        // that the target is too far away or in another dimension.
                        world.playSound(
                            null,
                            player.position,
                            SoundEvents.BLOCK_NOTE_SNARE,
                            player.soundCategory,
                            0.5f,
                            0.4f / (world.rand.nextFloat() * 0.4f + 0.8f),
                        )
                    }
                } else {
                    // A stack with no tag has no target, so the same failure sound plays.
                    world.playSound(
                        null,
                        player.position,
                        SoundEvents.BLOCK_NOTE_SNARE,
                        player.soundCategory,
                        0.5f,
                        0.4f / (world.rand.nextFloat() * 0.4f + 0.8f),
                    )
                }
            } else if (world.isRemote) {
                // The client starts the use on its own, without checking power or distance.
                player.activeHand = hand
            }

            // The server reports SUCCESS and the client reports PASS.
            return if (!world.isRemote) {
                EnumActionResult.SUCCESS
            } else {
                EnumActionResult.PASS
            }
        }

        return super.onItemUseFirst(player, world, pos, side, hitX, hitY, hitZ, hand)
    }

    override fun onUsingTick(
        stack: ItemStack,
        player: EntityLivingBase,
        countdown: Int,
    ) {
        super.onUsingTick(stack, player, countdown)

        // Elapsed counts the ticks since the use began; for example, a countdown of 1200 against
        // the 1200 maximum gives 0.
        val elapsed = stack.maxItemUseDuration - countdown

        // Only a server-side player on tick 0 spawns the eye, so it is created once at the start
        // of the use rather than every tick.
        if (player is EntityPlayerMP && elapsed == 0) {
            // When the tag lacks X, Y or Z, getInteger returns 0 for that coordinate.
            val compound = stack.getOrCreateTag()

            val eye = EntityEye(player.world)

            // A pitch of 90 points the eye straight down, and it keeps the player's yaw.
            eye.setLocationAndAngles(
                compound.getInteger("X").toDouble(),
                compound.getInteger("Y").toDouble(),
                compound.getInteger("Z").toDouble(),
                player.rotationYaw,
                90f,
            )

            player.world.spawnEntity(eye)

            // The eye is sent with the flag true, while stop sends null with false.
            WitcheryNetworkChannel.sendTo(PacketEyePosition(eye, true), player)
        }
    }

    override fun onPlayerStoppedUsing(
        stack: ItemStack,
        worldIn: World,
        entity: EntityLivingBase,
        timeLeft: Int,
    ) {
        super.onPlayerStoppedUsing(stack, worldIn, entity, timeLeft)

        // Releasing the use early ends the view through the same stop path as finishing it.
        stop(entity)
    }

    override fun onItemUseFinish(
        stack: ItemStack,
        worldIn: World,
        entity: EntityLivingBase,
    ): ItemStack {
        // Reaching the end of the 1200-tick use also ends the view.
        stop(entity)

        return super.onItemUseFinish(stack, worldIn, entity)
    }

    /**
     * Only a server-side player receives the stop packet; on the client nothing is sent.
     */
    private fun stop(entity: EntityLivingBase) {
        if (entity is EntityPlayerMP) {
            WitcheryNetworkChannel.sendTo(PacketEyePosition(null, false), entity)
        }
    }

    /**
     * This caps one viewing at 1200 ticks, which is 60 seconds at 20 ticks per second.
     */
    override fun getMaxItemUseDuration(stack: ItemStack): Int = 1200

    override fun addInformation(
        stack: ItemStack,
        worldIn: World?,
        tooltip: MutableList<String>,
        flagIn: ITooltipFlag,
    ) {
        super.addInformation(stack, worldIn, tooltip, flagIn)

        // A tagless stack adds no tooltip line; otherwise the line reads the dimension type's name
        // and then the coordinates, for example "name: 10, 64, -5".
        stack.tagCompound?.let {
            tooltip += String.format(
                "%s: %d, %d, %d",
                DimensionManager
                    .getProviderType(
                        it.getInteger(
                            "Dimension",
                        ),
                    ).formattedName,
                it.getInteger("X"),
                it.getInteger("Y"),
                it.getInteger("Z"),
            )
        }
    }

    override fun getForgeRarity(stack: ItemStack): EnumRarity = EnumRarity.UNCOMMON
}
