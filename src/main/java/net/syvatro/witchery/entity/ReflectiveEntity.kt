/*
 * Builds a client-side copy of another player from saved NBT, so an entity can expose the player
 * it mirrors through reflected.
 */
package net.syvatro.witchery.entity

import net.minecraft.client.Minecraft
import net.minecraft.client.entity.EntityOtherPlayerMP
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.world.World
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly

// An entity that reflects a player.
interface ReflectiveEntity {
    val reflected: EntityPlayer?

    companion object {
        @SideOnly(Side.CLIENT)
        fun getClientPlayer(world: World, tag: NBTTagCompound): EntityPlayer? {
            // Returns null if the client has no connection or no player-list entry for the tag's
            // UUID; the copy then loads the rest of its state from the same tag.
            val player = EntityOtherPlayerMP(world, ((Minecraft.getMinecraft().connection ?: return null).getPlayerInfo(tag.getUniqueId("UUID")) ?: return null).gameProfile)
            player.readFromNBT(tag)
            return player
        }
    }
}
