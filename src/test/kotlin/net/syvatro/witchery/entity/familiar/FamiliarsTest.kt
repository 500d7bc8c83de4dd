/*
 * Tests familiars bound to players. A familiar instance stored on a player's extension gives its
 * powers only to that owner, and only while it is summoned. A tamed ocelot turned into a cat
 * familiar must follow its owner rather than sit on chests. A bound toad must share its owner's
 * harm and leave when the owner dies.
 */
package net.syvatro.witchery.entity.familiar

import net.minecraft.entity.ai.EntityAIOcelotSit
import net.minecraft.entity.passive.EntityOcelot
import net.minecraft.item.EnumDyeColor
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.DamageSource
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.entity.ai.EntityAIDimensionalFollowOwner
import net.syvatro.witchery.entity.passive.EntityCatFamiliar
import net.syvatro.witchery.entity.passive.EntityToad
import net.syvatro.witchery.init.data.WitcheryFamiliars
import net.syvatro.witchery.transformation.PlayerFixture
import net.syvatro.witchery.util.extension
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FamiliarsTest {
    @Test
    fun `a summoned cat's powers go to her owner alone, and not while she is away`() {
        val owner = PlayerFixture.player("Owner")
        val other = PlayerFixture.player("Other")
        // The instance is built summoned, with empty saved data and a black colour.
        val cat = FamiliarInstance(WitcheryFamiliars.cat!!, EntityOcelot::class.java, NBTTagCompound(), EnumDyeColor.BLACK, true)
        owner.extension.familiar = cat

        // A cat gives curse mastery but not broom mastery.
        assertTrue(owner.hasFamiliarPower(WitcheryFamiliars.CURSE_MASTERY))
        assertFalse(owner.hasFamiliarPower(WitcheryFamiliars.BROOM_MASTERY))
        assertFalse(other.hasFamiliarPower(WitcheryFamiliars.CURSE_MASTERY))

        // Unsummoning is enough to cut the power, with the instance still set on the owner.
        cat.isSummoned = false
        assertFalse(owner.hasFamiliarPower(WitcheryFamiliars.CURSE_MASTERY))
    }

    @Test
    fun `a player's tamed ocelot becomes a cat familiar that follows her instead of sitting on chests`() {
        val owner = ModStart.player("CatOwner", 910.5, 64.0, 900.5)
        val ocelot = EntityOcelot(ModStart.world).apply { setPosition(911.5, 64.0, 900.5); setTamedBy(owner) }
        ModStart.world.spawnEntity(ocelot)

        // For a tamed ocelot the familiar instance is expected to be the cat familiar entity, so
        // the cast fails if it is not.
        val cat = ocelot.getFamiliarInstance() as EntityCatFamiliar
        cat.bindTo(owner)

        assertEquals(WitcheryFamiliars.cat, owner.extension.familiar!!.familiarType)
        val tasks = cat.tasks.taskEntries.map { it.action }
        // The sitting task must be gone and the cross-dimension follow task present.
        assertTrue(tasks.none { it is EntityAIOcelotSit } && tasks.any { it is EntityAIDimensionalFollowOwner })
    }

    @Test
    fun `a familiar takes a tenth of the harm its owner takes nearby, and leaves when the owner dies`() {
        val world = ModStart.world
        val owner = ModStart.player("Hecate", 1300.5, 64.0, 1300.5)
        // With no AI the toad stays 2 blocks from its owner, close enough to share harm.
        val toad = EntityToad(world).apply { setNoAI(true); setPosition(1302.5, 64.0, 1300.5); world.spawnEntity(this) }
        toad.setTamedBy(owner)
        toad.getFamiliarInstance().bindTo(owner)

        owner.attackEntityFrom(DamageSource.GENERIC, 10f)
        // The 10-point blow is split: the owner loses 9 (20 to 11) and the toad loses 1, leaving
        // it at 49.
        assertEquals(11f, owner.health)
        assertEquals(49f, toad.health)

        // Out-of-world damage of 100 kills the owner outright.
        owner.attackEntityFrom(DamageSource.OUT_OF_WORLD, 100f)
        assertTrue(toad.isDead)
        // The familiar stays recorded on the owner but is no longer summoned.
        assertFalse(owner.extension.familiar!!.isSummoned)
    }
}
