/*
 * Binds a spawned Baba Yaga to a player by copying the player's unique ID into the entity's
 * ownerId.
 */
package net.syvatro.witchery.init.data

import java.util.function.BiConsumer

import net.minecraft.entity.player.EntityPlayer
import net.syvatro.witchery.entity.EntityBabaYaga

internal object BabaYagaOwnerConsumer : BiConsumer<EntityPlayer, EntityBabaYaga> {
    override fun accept(player: EntityPlayer, entity: EntityBabaYaga) {
        entity.ownerId = player.uniqueID
    }
}
