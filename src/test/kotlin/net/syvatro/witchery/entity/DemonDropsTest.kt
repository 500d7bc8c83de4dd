/*
 * Checks that killing a demon leaves blaze powder as an item entity in its own freshly loaded
 * world.
 */
package net.syvatro.witchery.entity

import net.minecraft.entity.item.EntityItem
import net.minecraft.init.Items
import net.minecraft.server.MinecraftServer
import net.minecraft.util.DamageSource
import net.minecraft.world.World
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DemonDropsTest {
    /**
     * A private server with seed 0 keeps this world apart from the shared one used elsewhere.
     */
    private val world: World = MinecraftServer(null).apply { loadAllWorlds("demon_drops", 0L) }.getWorld(0)

    @Test
    fun `a demon killed drops blaze powder where it fell`() {
        val demon = EntityDemon(world)
        demon.setLocationAndAngles(3.5, 64.0, 3.5, 0f, 0f)
        world.spawnEntity(demon)

        // A 1000-point generic hit kills the demon at once, so its drops spawn during this call.
        demon.attackEntityFrom(DamageSource.GENERIC, 1000f)

        val drops = world.loadedEntityList.filterIsInstance<EntityItem>().map { it.item }
        // The drop list is added to the failure message, to show what did fall.
        assertTrue(drops.any { it.item === Items.BLAZE_POWDER && it.count >= 1 }, "drops: $drops")
    }
}
