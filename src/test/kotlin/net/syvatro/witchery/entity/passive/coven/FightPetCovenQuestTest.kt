/*
 * Tests the coven witch's fight-pet quest in the shared world. Activating the quest spawns a wolf
 * at the witch with quest stats and a helmet, and sets it on the player. Killing the wolf drops a
 * bone, and giving that bone to the witch tames her into the player's coven.
 */
package net.syvatro.witchery.entity.passive.coven

import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.passive.EntityWolf
import net.minecraft.init.Items
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumHand
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.AxisAlignedBB
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.resources.CovenQuestManager
import net.syvatro.witchery.util.extension
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FightPetCovenQuestTest {
    @Test
    fun `a coven witch's fight-pet quest sets a strong wolf in the quest's helmet on the player, and it bites`() {
        val world = ModStart.world
        val player = ModStart.player("challenger", 900.5, 64.0, 900.5)
        val witch = EntityCovenWitch(world).apply { setPosition(902.5, 64.0, 900.5) }
        world.spawnEntity(witch)

        // The quest is looked up by id, and !! fails the test if it is not registered.
        CovenQuestManager.registry[ResourceLocation("witchery", "fight_pet")]!!.activate(world, witch, player)

        // single() fails unless exactly one wolf stands within a block of the witch.
        val wolf = world.getEntitiesWithinAABB(EntityWolf::class.java, AxisAlignedBB(witch.position).grow(1.0)).single()
        assertEquals(5.0, wolf.getEntityAttribute(SharedMonsterAttributes.ATTACK_DAMAGE).baseValue)
        assertEquals(100f, wolf.health)
        assertEquals(player, wolf.attackTarget)

        // The wolf comes for the player and bites with the quest's damage; the quest's helmet guards it.
        repeat(10) { ModStart.server.tick() }
        // One bite costs the player exactly the wolf's attack damage of 5.
        assertEquals(player.maxHealth - 5f, player.health)
        // The helmet gives the wolf 1 armour point.
        assertEquals(1, wolf.totalArmorValue)
    }

    @Test
    fun `the pet killed drops the witch's bone, and the witch given it joins the player's coven`() {
        val world = ModStart.world
        val player = ModStart.player("victor", 940.5, 64.0, 900.5)
        val witch = EntityCovenWitch(world).apply { setNoAI(true); setPosition(942.5, 64.0, 900.5) }
        // Saving and loading with a Quest key set gives the witch this quest without going through
        // activate.
        witch.readFromNBT(witch.writeToNBT(NBTTagCompound()).apply { setString("Quest", "witchery:fight_pet") })
        world.spawnEntity(witch)
        // Interacting with the witch starts her quest, which spawns the wolf found below.
        player.interactOn(witch, EnumHand.MAIN_HAND)

        val wolf = world.getEntitiesWithinAABB(EntityWolf::class.java, AxisAlignedBB(witch.position).grow(1.0)).single()
        wolf.health = 1f
        player.attackTargetEntityWithCurrentItem(wolf)
        // Exactly one bone must lie within 2 blocks of the dead wolf.
        val bone = world.getEntitiesWithinAABB(EntityItem::class.java, AxisAlignedBB(wolf.position).grow(2.0)).single { it.item.item == Items.BONE }

        player.setHeldItem(EnumHand.MAIN_HAND, bone.item)
        player.interactOn(witch, EnumHand.MAIN_HAND)
        assertTrue(witch.isTamed)
        // The tamed witch is the first and only coven member.
        assertEquals(1, player.extension.coven.size)
    }
}
