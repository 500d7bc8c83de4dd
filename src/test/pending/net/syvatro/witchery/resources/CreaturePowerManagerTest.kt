package net.syvatro.witchery.resources

import com.google.gson.JsonParser
import net.minecraft.entity.passive.EntityPig
import net.minecraft.entity.passive.EntitySheep
import net.minecraft.resources.ResourceManager
import net.minecraft.util.ResourceLocation
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class CreaturePowerManagerTest {
    @Test
    fun `a good file is applied and a malformed one is left out`() {
        CreaturePowerManager.apply(mapOf(
                ResourceLocation("minecraft", "pig") to JsonParser().parse("""{"sacrifice_charges": 3, "abilities": []}"""),
                ResourceLocation("minecraft", "sheep") to JsonParser().parse("""{"sacrifice_charges": 3}""")
        ), ResourceManager(null))

        assertEquals(3, CreaturePowerManager.getPower(EntityPig::class.java)?.sacrificeCharges)
        assertNull(CreaturePowerManager.getPower(EntitySheep::class.java))
    }
}
