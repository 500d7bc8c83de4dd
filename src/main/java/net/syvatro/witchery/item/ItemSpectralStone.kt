/*
 * Holds and releases stored creatures. makeStack writes an entity registry name and a count into a
 * new stone's tag, and hasEffect and the tooltip show that type and count. On the server, a
 * right-click creates that many entities of the type beside the player, gives each mortal coil for
 * SPECTRE_TICKS, and then shrinks the stone.
 */
package net.syvatro.witchery.item

import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.EntityCreature
import net.minecraft.entity.EntityList
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.potion.PotionEffect
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.syvatro.witchery.init.WitcheryPotionEffects
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.getOrCreateTag

/**
 * A stone holding the spirits of up to three creatures of one kind, bound by the rite of the
 * spectral stone. Used, it lets them out beside its holder as spectres that last
 * [SPECTRE_TICKS] ticks; the emptied stone is spent.
 */
class ItemSpectralStone : Item() {
    init {
        maxStackSize = 1
        creativeTab = WitcheryGeneralItems.TAB
    }

    override fun hasEffect(stack: ItemStack) = stack.tagCompound?.hasKey("EntityType") == true

    override fun addInformation(stack: ItemStack, world: World?, tooltip: MutableList<String>, flag: ITooltipFlag) {
        stack.tagCompound?.takeIf { it.hasKey("EntityType") }?.let {
            tooltip.add("${it.getString("EntityType")} x${it.getInteger("Count")}")
        }
    }

    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)
        // A stone with no stored type returns PASS, leaving the click to other handlers and
        // keeping the stone.
        val tag = stack.tagCompound?.takeIf { it.hasKey("EntityType") } ?: return ActionResult(EnumActionResult.PASS, stack)

        if (!world.isRemote) {
            val type = ResourceLocation(tag.getString("EntityType"))

            // One attempt is made per stored creature, each placed at x and z offsets of -1, 0 or
            // +1 from the player. An id that yields no EntityCreature spawns nothing for that
            // attempt.
            repeat(tag.getInteger("Count")) {
                (EntityList.createEntityByIDFromName(type, world) as? EntityCreature)?.let { spectre ->
                    spectre.setLocationAndAngles(player.posX + world.rand.nextInt(3) - 1, player.posY, player.posZ + world.rand.nextInt(3) - 1, player.rotationYaw, 0f)
                    spectre.addPotionEffect(PotionEffect(WitcheryPotionEffects.MORTAL_COIL, SPECTRE_TICKS))
                    world.spawnEntity(spectre)
                }
            }

            // The stone is shrunk once, after all the attempts, however many entities actually
            // spawned.
            stack.shrink(1)
        }

        return ActionResult(EnumActionResult.SUCCESS, stack)
    }

    companion object {
        /**
         * At 20 ticks per second, 1200 ticks is one minute.
         */
        const val SPECTRE_TICKS = 1200

        /**
         * A stone holding [count] creatures of [entityType]; empty when the type has no name.
         */
        @JvmStatic
        fun makeStack(entityType: Class<out EntityCreature>, count: Int): ItemStack {
            val key = EntityList.getKey(entityType) ?: return ItemStack.EMPTY

            return ItemStack(WitcheryGeneralItems.SPECTRAL_STONE).apply {
                // The key is stored as its namespace:path string, which onItemRightClick parses
                // back into a ResourceLocation.
                getOrCreateTag().setString("EntityType", key.toString())
                // The count is stored as given. Zero or a negative count makes repeat run no
                // times, so using the stone spawns nothing but still spends it.
                getOrCreateTag().setInteger("Count", count)
            }
        }
    }
}
