/*
 * Throws quartz grenade entities and binds type 1 grenades to a player. Sneak-using a type 1
 * grenade stores the user's UUID in the stack tag and their name in NAME_CACHE, without throwing.
 * Any other use plays the throw sound, spawns on the server an entity holding a one-item copy of
 * the stack, and removes one item outside creative mode. The tooltip reads the bound id back and
 * resolves it to a name through the cache, or through a player loaded in the world.
 */
package net.syvatro.witchery.item

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.syvatro.witchery.entity.item.EntityQuartzGrenade
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.getOrCreateTag
import net.syvatro.witchery.util.playSoundAt

/**
 * A thrown quartz sphere: type 0 bursts with stored sunlight, type 1 leaves a duplicate of the
 * player it is bound to. Sneak-using a duplication grenade binds it to its holder.
 */
class ItemQuartzGrenade(val type: Int) : Item() {
    init {
        maxStackSize = 16
        creativeTab = WitcheryGeneralItems.TAB
    }

    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)

        if (type == 1 && player.isSneaking) {
            // This branch runs on both client and server, so each side's stack tag and the cache
            // get the binding.
            stack.getOrCreateTag().setUniqueId("BoundPlayer", player.uniqueID)
            NAME_CACHE[player.uniqueID] = player.name
            return ActionResult(EnumActionResult.SUCCESS, stack)
        }

        // The pitch is 0.4 divided by a random value from 0.8 to 1.2, so it falls between about
        // 0.33 and 0.5.
        player.playSoundAt(SoundEvents.ENTITY_SNOWBALL_THROW, 0.5f, 0.4f / (world.rand.nextFloat() * 0.4f + 0.8f))

        if (!world.isRemote) {
            // The entity gets its own copy trimmed to one item, so it carries the bound tag while
            // the held stack shrinks on its own.
            val grenade = EntityQuartzGrenade(world, player, stack.copy().apply { count = 1 })

            // Speed 1.5 and inaccuracy 1 are fixed, unlike the spear's draw-scaled throw.
            grenade.shoot(player, player.rotationPitch, player.rotationYaw, 0f, 1.5f, 1f)
            world.spawnEntity(grenade)
        }

        if (!player.capabilities.isCreativeMode) {
            stack.shrink(1)
        }

        return ActionResult(EnumActionResult.SUCCESS, stack)
    }

    override fun addInformation(stack: ItemStack, world: World?, tooltip: MutableList<String>, flag: ITooltipFlag) {
        val tag = stack.tagCompound

        if (tag != null && tag.hasUniqueId("BoundPlayer")) {
            // The !! holds because hasUniqueId was checked just above.
            val id = tag.getUniqueId("BoundPlayer")!!
            // The cache is tried first, then a player loaded in this world, whose name is stored
            // for next time. A bound player who is neither cached nor loaded adds no tooltip line.
            val name = NAME_CACHE[id] ?: world?.getPlayerEntityByUUID(id)?.name?.also { NAME_CACHE[id] = it }

            if (name != null) {
                tooltip.add(TextFormatting.LIGHT_PURPLE.toString() + name)
            }
        }
    }

    /**
     * NAME_CACHE is a ConcurrentHashMap because both use and tooltips write to it, on whichever
     * thread runs them.
     */
    companion object {
        /**
         * Names of bound players by id, filled as they are seen; the statue of worship shares it.
         */
        @JvmField
        val NAME_CACHE: MutableMap<UUID, String> = ConcurrentHashMap()
    }
}
