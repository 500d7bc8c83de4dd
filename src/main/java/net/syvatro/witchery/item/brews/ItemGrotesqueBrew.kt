/*
 * On top of the normal drink handling, a player who drinks this brew gets grotesqueTicks set to
 * 1200, and a PacketPlayerStyle for that player goes to everyone in the same dimension;
 * non-players get only the base effect.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.syvatro.witchery.network.PacketPlayerStyle
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.util.extension
class ItemGrotesqueBrew : DrinkablePotion() {
    override fun onDrunk(
        stack: ItemStack,
        world: World,
        entity: EntityLivingBase,
    ) {
        super.onDrunk(stack, world, entity)

        if (entity is EntityPlayer) {
            entity.extension.grotesqueTicks = 1200

            WitcheryNetworkChannel.sendToDimension(PacketPlayerStyle(entity), entity.field_71093_bK)
        }
    }
}
