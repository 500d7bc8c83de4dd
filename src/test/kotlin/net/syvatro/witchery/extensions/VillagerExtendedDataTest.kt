/*
 * Tests that villager extended data keeps its blood, sleep flag and home through an NBT save and
 * load. It also checks that an empty compound yields full blood and no home.
 */
package net.syvatro.witchery.extensions

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.GlobalPos
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class VillagerExtendedDataTest {
    @Test
    fun `villager data survives an NBT save and load`() {
        val saved = VillagerExtendedData().apply {
            blood = 123
            isSleeping = true
            // A negative dimension and negative coordinates check that signs survive the round
            // trip.
            home = GlobalPos.of(-1, BlockPos(4, 70, -9))
        }.serializeNBT()

        val loaded = VillagerExtendedData().apply { deserializeNBT(saved) }
        assertEquals(123, loaded.blood)
        assertEquals(true, loaded.isSleeping)
        assertEquals(GlobalPos.of(-1, BlockPos(4, 70, -9)), loaded.home)
    }

    @Test
    fun `a villager saved before it had data has full blood and no home`() {
        // An empty compound stands for a villager saved before this data existed.
        val loaded = VillagerExtendedData().apply { deserializeNBT(NBTTagCompound()) }
        assertEquals(VillagerExtendedData.MAX_BLOOD, loaded.blood)
        assertNull(loaded.home)
    }
}
