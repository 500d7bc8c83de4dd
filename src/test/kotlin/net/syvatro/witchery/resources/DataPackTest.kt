/*
 * Checks that a reload from the server console reads the world's data packs as well as the mod's
 * own data. It writes two creature-power files into a pack inside the world folder and runs the
 * reload command. It then looks up the powers by entity class. The finally block deletes the packs
 * folder and reloads again, so later tests see only the shipped data.
 */
package net.syvatro.witchery.resources

import java.io.File
import net.minecraft.entity.monster.EntitySpider
import net.minecraft.entity.monster.EntityZombie
import net.minecraft.entity.passive.EntitySheep
import net.syvatro.witchery.ModStart
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class DataPackTest {
    private val server = ModStart.server

    @Test
    fun `the console's reload reads the world's data packs beside the mod's own data, and leaves a malformed file out`() {
        val folder = File(ModStart.world.saveHandler!!.worldDirectory, "datapacks/test/data/minecraft/creature_powers")
        folder.mkdirs()
        // A complete file: a charge count and an ability list, even if the list is empty.
        File(folder, "sheep.json").writeText("""{"sacrifice_charges": 3, "abilities": []}""")
        // This file has no abilities entry, and the assertions below expect it to be skipped as
        // malformed.
        File(folder, "zombie.json").writeText("""{"sacrifice_charges": 3}""")
        try {
            server.commandManager.executeCommand(server, "reload")

            // The sheep's power comes from the pack, with 3 charges.
            assertEquals(3, CreaturePowerManager.getPower(EntitySheep::class.java)?.sacrificeCharges)
            assertNull(CreaturePowerManager.getPower(EntityZombie::class.java))
            // The spider has no pack file, so its power can only come from the mod's own data.
            // This shows that the pack is read in addition to that data, not instead of it.
            assertNotNull(CreaturePowerManager.getPower(EntitySpider::class.java))
        } finally {
            File(ModStart.world.saveHandler!!.worldDirectory, "datapacks").deleteRecursively()
            server.reload()
        }
    }
}
