package net.syvatro.witchery.entity.passive.coven

import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.passive.EntityWolf
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.AxisAlignedBB
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.resources.CovenQuestManager
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class FightPetCovenQuestTest {
    @Test
    fun `a coven witch's fight-pet quest sets a strong wolf on the player`() {
        val world = ModStart.world
        val player = ModStart.player("challenger", 900.5, 64.0, 900.5)
        val witch = EntityCovenWitch(world).apply { setPosition(902.5, 64.0, 900.5) }
        world.spawnEntity(witch)

        CovenQuestManager.registry[ResourceLocation("witchery", "fight_pet")]!!.activate(world, witch, player)

        val wolf = world.getEntitiesWithinAABB(EntityWolf::class.java, AxisAlignedBB(witch.position).grow(1.0)).single()
        assertEquals(5.0, wolf.getEntityAttribute(SharedMonsterAttributes.ATTACK_DAMAGE).baseValue)
        assertEquals(100f, wolf.health)
        assertEquals(player, wolf.attackTarget)
    }
}
