/*
 * Tests mob drops from loot tables the mod adds to or changes. A shared helper spawns mobs in
 * front of a player and kills each with one hit. It then gathers the items lying around the kill
 * spot. Three tests check bat wool, goblin leather and Binky's head. A fourth builds the Binky
 * loot condition from JSON, writes it out and reads it back through the loot table Gson. It then
 * tests the result against a horse with and without the flag.
 */
package net.syvatro.witchery.entity

import net.minecraft.entity.EntityLiving
import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.passive.EntityBat
import net.minecraft.entity.passive.EntitySkeletonHorse
import net.minecraft.init.Items
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.storage.loot.LootContext
import net.minecraft.world.storage.loot.LootTableManager
import net.minecraft.world.storage.loot.conditions.LootCondition
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryDataExtensions
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class MobLootTest {
    private val world = ModStart.world

    /** A player holding [weapon] strikes down [count] mobs, each at its last health; what they dropped. */
    private fun kills(x: Int, weapon: ItemStack, count: Int, mob: () -> EntityLiving): List<Item> {
        // The name comes from x, so each test gets its own player and its own strip of the world
        // at z 1300.
        val player = ModStart.player("hunter$x", x + 0.5, 64.0, 1300.5)
        player.setHeldItem(EnumHand.MAIN_HAND, weapon)
        repeat(count) {
            // Every victim spawns one block east of the player, inside reach of the attack.
            val victim = mob().apply { setPosition(x + 1.5, 64.0, 1300.5) }
            world.spawnEntity(victim)
            // One point of health lets any hit kill, so the loot comes from a player kill.
            victim.health = 1f
            player.attackTargetEntityWithCurrentItem(victim)
            assertTrue(victim.health <= 0f)
        }
        // The box grows 2 blocks around the kill block and gathers the drops of every kill made
        // here, including any earlier ones.
        return world.getEntitiesWithinAABB(EntityItem::class.java, AxisAlignedBB(BlockPos(x + 1, 64, 1300)).grow(2.0)).map { it.item.item }
    }

    @Test
    fun `bats killed with an arthana drop the bat wool the mod adds to their loot table`() {
        // Eight kills give the bat wool several chances to drop.
        val drops = kills(1300, ItemStack(WitcheryGeneralItems.arthana!!), 8) { EntityBat(world) }
        assertTrue(WitcheryIngredientItems.BAT_WOOL in drops, "drops: $drops")
    }

    @Test
    fun `goblins killed by a player drop leather from their loot table`() {
        val drops = kills(1310, ItemStack.EMPTY, 20) { EntityGoblin(world) }
        assertTrue(Items.LEATHER in drops, "drops: $drops")
    }

    @Test
    fun `a skeleton horse that was Binky drops Binky's head`() {
        // The Binky flag is set through the data extension before the horse is spawned and killed.
        val drops = kills(1320, ItemStack.EMPTY, 1) { EntitySkeletonHorse(world).also { WitcheryDataExtensions.SKELETON_HORSE[it].isBinky = true } }
        assertTrue(WitcheryIngredientItems.BINKY_HEAD in drops, "drops: $drops")
    }

    @Test
    fun `a loot condition on a horse's Binky flag, written out and read back, still tells Binky from another horse`() {
        val gson = LootTableManager.getGson()
        // The condition reads the skeleton horse's extension data and matches it against the NBT
        // IsBinky: 1b.
        val read = gson.fromJson("""{"condition": "witchery:extension", "entity": "this", "predicate": {"type": "witchery:skeleton_horse", "nbt": "{IsBinky: 1b}"}}""", LootCondition::class.java)
        // Serialising and parsing again checks that the condition writes out every field it needs.
        val again = gson.fromJson(gson.toJson(read, LootCondition::class.java), LootCondition::class.java)

        val horse = EntitySkeletonHorse(world)
        // A horse without the flag must fail, so the condition does not pass every horse.
        assertFalse(again.testCondition(world.rand, LootContext.Builder(world).withLootedEntity(horse).build()))
        WitcheryDataExtensions.SKELETON_HORSE[horse].isBinky = true
        assertTrue(again.testCondition(world.rand, LootContext.Builder(world).withLootedEntity(horse).build()))
    }
}
