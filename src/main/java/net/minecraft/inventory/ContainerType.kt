package net.minecraft.inventory

import java.util.concurrent.atomic.AtomicInteger

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.math.BlockPos

/**
 * A kind of container, known to the mod's GUI handler by its id: opening it there creates the
 * container for the player at a position (and, on the client, the screen around it).
 */
class ContainerType<T : Container>(private val factory: (player: EntityPlayer, position: BlockPos) -> T) {
    /**
     * GUI ids are given in creation order, starting at 0.
     */
    val id = NEXT_ID.getAndIncrement()

    fun create(player: EntityPlayer, position: BlockPos): T = factory(player, position)

    private companion object {
        private val NEXT_ID = AtomicInteger()
    }
}
