/*
 * Base class that rite effects extend to act as rite handlers, each subclass giving its own
 * process step. The companion holds a registry from resource locations to factories that build an
 * effect from a JSON object, plus a helper that sends a red, translated rite message to a player.
 * An instance helper gathers dropped item entities in a flat box around a block. SacrificedItem
 * pairs a stack with an optional return rule and the block it came from.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.Style
import net.minecraft.util.text.TextComponentTranslation
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.syvatro.witchery.registry.WitcheryIdentityRegistry
import net.syvatro.witchery.rite.RiteHandler
import net.syvatro.witchery.rite.sacrifice.SacrificedItemReturn

/**
 * Base for rite effects. DESERIALIZER_REGISTRY maps a ResourceLocation to a factory that builds an
 * effect from its JSON object. An effect built with a serializer can also be sent to clients.
 */
abstract class RiteEffect @JvmOverloads constructor(val serializer: RiteEffectSerializer<*>? = null) : RiteHandler {
    companion object {
        @JvmField
        val DESERIALIZER_REGISTRY = WitcheryIdentityRegistry<ResourceLocation, (JsonObject) -> RiteEffect>()

        @JvmStatic
        fun error(key: String, player: EntityPlayer?) {
            // Nothing is sent for a null player or when the flag on the player's world is set, and
            // the translation key always gets the rite.witchery. prefix.
            if (player != null && !player.field_70170_p.field_72995_K)
                player.func_146105_b(
                    TextComponentTranslation("rite.witchery.$key")
                        .func_150255_a(Style().func_150238_a(TextFormatting.RED)),
                    true
                )
        }
    }

    /**
     * The box is one block tall from the block's bottom and reaches radius on each side of the
     * block's centre, so radius 2 at x 10 spans 8.5 to 12.5.
     */
    fun getItemsInRadius(world: World, pos: BlockPos, radius: Float): List<EntityItem> {
        return world.func_72872_a(
            EntityItem::class.java,
            AxisAlignedBB(
                pos.func_177958_n() - radius + 0.5, pos.func_177956_o().toDouble(), pos.func_177952_p() - radius + 0.5, pos.func_177958_n() + radius + 0.5,
                pos.func_177956_o() + 1.0, pos.func_177952_p() + radius + 0.5
            )
        )
    }

    class SacrificedItem(val stack: ItemStack, val returns: SacrificedItemReturn?, val location: BlockPos)
}
