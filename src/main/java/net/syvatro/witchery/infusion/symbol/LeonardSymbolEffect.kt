/*
 * Fires the brew stored at a fixed urn slot from every Leonard's urn the player carries, and
 * prices the cast from the first urn it finds. perform and getChargeCost check urns in the same
 * order: first the hand opposite the active hand, then each inventory slot. perform fires from
 * every urn it meets, while getChargeCost returns at the first one. Both read the slot through
 * InventoryLeonardsUrn, so spellSpot works as a zero-based slot index.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.world.World
import net.syvatro.witchery.brewing.action.BrewActionList
import net.syvatro.witchery.entity.item.EntityBrew
import net.syvatro.witchery.init.WitcheryPotionEffects
import net.syvatro.witchery.init.data.brewing.WitcheryBrewEffects
import net.syvatro.witchery.inventory.InventoryLeonardsUrn
import net.syvatro.witchery.item.ItemLeonardsUrn
import net.syvatro.witchery.util.playSoundAt
class LeonardSymbolEffect(private val spellSpot: Int) : SymbolEffect(5, false, false, false, 0) {
    override fun perform(world: World, player: EntityPlayer, level: Int) {
        fun apply(stack: ItemStack) {
            val urn = stack.item as ItemLeonardsUrn
            // Urns with fewer than spellSpot + 1 slots are skipped; for example, spellSpot 2 needs
            // an urn with at least three slots.
            if (urn.slots >= spellSpot + 1) {
                val inv = InventoryLeonardsUrn(player, stack)

                val potion = inv.getStackInSlot(spellSpot)
                if (!potion.isEmpty) {
                    val brew = EntityBrew(world, player, potion, true)
                    brew.shoot(player, player.rotationPitch, player.rotationYaw, 0f, 4f, 1f)

                    world.playEvent(1016, player.position, 0)
                    world.spawnEntity(brew)
                }
            }
        }

        // The urn in the other hand is used first, then every urn in the inventory
        val held = player.getHeldItem(getOppositeHand(player))
        held.let {
            if (it.item is ItemLeonardsUrn) {
                apply(it)
            }
        }

        with(player.inventory) {
            for (slot in 0 until sizeInventory) {
                val stack = getStackInSlot(slot)
                // This is a reference check: the held urn also sits in an inventory slot, and
                // without the check it would fire twice.
                if (stack.item is ItemLeonardsUrn && stack !== held) {
                    apply(stack)
                }
            }
        }

        // This sound plays on every cast, even when no urn held a brew; the pitch falls between
        // about 0.33 and 0.5.
        player.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (world.rand.nextFloat() * 0.4f + 0.8f))
    }

    override fun getChargeCost(player: EntityPlayer, level: Int): Int {
        fun charge(stack: ItemStack): Int {
            val urn = stack.item as ItemLeonardsUrn
            if (urn.slots >= spellSpot + 1) {
                val inv = InventoryLeonardsUrn(player, stack)

                val potion = inv.getStackInSlot(spellSpot)

                // The cost starts at the brew's used capacity. Worship below amplifier 1 adds half
                // of it (integer division). A higher Worship amplifier leaves it unchanged. No
                // Worship doubles it. The result is then raised to at least 4. For example,
                // capacity 6 costs 12 without Worship, 9 at amplifier 0 and 6 at higher
                // amplifiers; capacity 1 without Worship gives 2, which is raised to 4.
                var charge = WitcheryBrewEffects.getUsedCapacity(BrewActionList(potion.tagCompound?.getTagList("Items", 10)))

                if (player.isPotionActive(WitcheryPotionEffects.WORSHIP)) {
                    if (player.getActivePotionEffect(WitcheryPotionEffects.WORSHIP)!!.amplifier < 1) {
                        charge += charge / 2
                    }
                } else {
                    charge *= 2
                }

                return charge.coerceAtLeast(4)
            }

            // An urn too small for spellSpot costs a flat 5, the same as carrying no urn at all.
            return 5
        }

        player.getHeldItem(getOppositeHand(player)).let {
            if (it.item is ItemLeonardsUrn) {
                return charge(it)
            }
        }

        with(player.inventory) {
            for (slot in 0 until sizeInventory) {
                val stack = getStackInSlot(slot)
                if (stack.item is ItemLeonardsUrn) {
                    return charge(stack)
                }
            }
        }

        return 5
    }

    private fun getOppositeHand(player: EntityPlayer): EnumHand {
        val mainHand = player.activeHand

        return if (mainHand == EnumHand.MAIN_HAND)
            EnumHand.OFF_HAND
        else
            EnumHand.MAIN_HAND
    }
}
