/*
 * Tests werewolf forms on players through the player extension. Setting a transformation level and
 * then currentForm changes the player's size, eye height, maximum health, held items, armour,
 * damage taken and jump. Clearing the form must restore the plain player's values. The level is
 * set before the form in each test, since the form's stats are read by level.
 */
package net.syvatro.witchery.common

import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.monster.EntityZombie
import net.minecraft.init.Items
import net.minecraft.inventory.EntityEquipmentSlot
import net.minecraft.item.ItemStack
import net.minecraft.util.DamageSource
import net.minecraft.util.EnumHand
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryTransformations
import net.syvatro.witchery.init.data.WitcheryAlternateForms
import net.syvatro.witchery.transformation.PlayerFixture
import net.syvatro.witchery.util.extension
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ShapeShiftTest {
    @Test
    fun `a player in a form takes its size, eye height and level's stats, and his own back out of it`() {
        val player = PlayerFixture.player("Remus")
        val playerEx = player.extension
        // The level is set first so that switching form picks up the level 5 stats.
        playerEx.getTransformation(WitcheryTransformations.WEREWOLF).level = 5

        playerEx.currentForm = WitcheryAlternateForms.WOLF
        assertEquals(0.85f, player.height)
        assertEquals(0.75f, player.eyeHeight)
        // The level 5 entry of the wolf's stats: 8 more health.
        assertEquals(28.0, player.getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).attributeValue)

        // Clearing the form must undo every change. The values below are the plain player's 0.6
        // width, 1.8 height, 1.62 eye height and 20 health.
        playerEx.currentForm = null
        assertEquals(0.6f, player.width)
        assertEquals(1.8f, player.height)
        assertEquals(1.62f, player.eyeHeight)
        assertEquals(20.0, player.getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).attributeValue)
    }

    @Test
    fun `a wolfman drops what is not his bone and his armour, shrugs off a share of a blow and hurts the creature striking him`() {
        // This player stands in the live server world, not a fixture, so server ticks apply the
        // wolfman's rules to it.
        val player = ModStart.player("Lycaon", 1600.5, 64.0, 1600.5)
        val playerEx = player.extension
        playerEx.getTransformation(WitcheryTransformations.WEREWOLF).level = 7
        playerEx.currentForm = WitcheryAlternateForms.WOLFMAN
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(Items.STICK))
        player.setHeldItem(EnumHand.OFF_HAND, ItemStack(Items.BONE))
        player.setItemStackToSlot(EntityEquipmentSlot.HEAD, ItemStack(Items.LEATHER_HELMET))
        // Two ticks let the form's per-tick rules strip the stick and the helmet while the bone
        // stays in the off hand.
        repeat(2) { ModStart.server.tick() }

        assertTrue(player.heldItemMainhand.isEmpty)
        assertEquals(Items.BONE, player.heldItemOffhand.item)
        assertTrue(player.getItemStackFromSlot(EntityEquipmentSlot.HEAD).isEmpty)

        // The level 7 wolfman resists a fifth of the harm.
        val zombie = EntityZombie(ModStart.world).apply { setPosition(1601.5, 64.0, 1600.5); world.spawnEntity(this) }
        // Full health first, so the exact loss from one 10-point blow can be checked.
        player.health = player.maxHealth
        player.attackEntityFrom(DamageSource.causeMobDamage(zombie), 10f)
        assertEquals(player.maxHealth - 8f, player.health)
        // The striker is hurt back, which is the only check made on the zombie.
        assertTrue(zombie.health < zombie.maxHealth)
    }

    @Test
    fun `a wolf jumps higher and farther than a plain player`() {
        val plain = PlayerFixture.player("Romulus")
        val wolf = PlayerFixture.player("Fenrir")
        // Only the wolf gets a level and a form; both players are otherwise built the same, so any
        // difference in motion comes from the form.
        wolf.extension.getTransformation(WitcheryTransformations.WEREWOLF).level = 5
        wolf.extension.currentForm = WitcheryAlternateForms.WOLF

        plain.jump()
        wolf.jump()

        assertTrue(wolf.motionY > plain.motionY)
        // The test expects the wolf's jump to add more speed along positive z as well as upward.
        assertTrue(wolf.motionZ > plain.motionZ)
    }
}
