/*
 * Carries out the mod's data-driven rites in a chalk circle drawn by a player, then checks what
 * each rite leaves behind. circle() clears a patch of ground, draws a heart and a ring of glyph
 * chalk by right-clicking with the chalk items, and returns the heart and the ritualist. perform()
 * drops the sacrifices around the heart, starts the rite with an empty-handed click and runs the
 * server until the rite is over. Each test uses its own x coordinate, 40 blocks apart, so the
 * circles do not overlap.
 */
package net.syvatro.witchery.rite

import net.minecraft.entity.Entity
import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.monster.EntityWitch
import net.minecraft.entity.passive.EntityChicken
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.init.MobEffects
import net.minecraft.item.Item
import net.minecraft.item.ItemBlock
import net.minecraft.item.ItemStack
import net.minecraft.potion.PotionEffect
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.entity.familiar.getFamiliarInstance
import net.syvatro.witchery.entity.passive.EntityToad
import net.syvatro.witchery.infusion.Infusion
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryItems
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.item.ItemCircleTalisman
import net.syvatro.witchery.util.extension
import net.syvatro.witchery.util.findCircleBlocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Rites of the mod's data performed in a chalk circle: a witch summoned, a familiar bound, a player infused, a circle bound to a talisman. */
class CircleRiteTest {
    private val world = ModStart.world

    /** Draws a heart and a size 1 ring of [glyph] chalk on a stone floor at x, z 5600; the ritualist stands 3 south of the heart. */
    private class Circle(val heart: BlockPos, val player: EntityPlayerMP)

    private fun circle(x: Int, glyph: Item): Circle {
        val heart = BlockPos(x, 64, 5600)
        /**
         * Clears a 13x13 area around the heart from y 63 to 66. Only the y 63 layer becomes stone
         * floor; the layers above become air.
         */
        for (p in BlockPos.getAllInBox(heart.add(-6, -1, -6), heart.add(6, 2, 6)))
            world.setBlockState(p, if (p.y < 64) Blocks.STONE.defaultState else Blocks.AIR.defaultState)
        val player = ModStart.player("ritualist$x", x + 0.5, 64.0, 5603.5)
        fun draw(chalk: Item, at: BlockPos) {
            player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(chalk))
            // Chalk is placed by clicking the top face of the floor block under the spot where it
            // should go.
            ModStart.rightClick(player, at.down(), hitY = 1f)
        }
        draw(WitcheryItems.CIRCLE, heart)
        val ring = mutableListOf<BlockPos>()
        /**
         * Collects the ring positions at size 2. toImmutable copies each position in case the
         * callback is handed a mutable one that is reused. The callback returns true for every
         * position.
         */
        findCircleBlocks(heart, 2) { ring += it.toImmutable(); true }
        ring.forEach { draw(glyph, it) }
        assertEquals(WitcheryBlocks.CIRCLE, world.getBlockState(heart).block)
        /**
         * The cast assumes that the glyph chalk is a block item whose block is the glyph.
         */
        assertTrue(ring.all { world.getBlockState(it).block == (glyph as ItemBlock).block })
        return Circle(heart, player)
    }

    private fun spawn(entity: Entity, x: Double, z: Double) = entity.also { it.setPosition(x, 64.0, z); world.spawnEntity(it) }

    /** Puts the sacrifices down inside the circle, clicks its heart with an empty hand and lets the rite run. */
    private fun Circle.perform(vararg sacrifices: ItemStack): List<EntityItem> {
        // The sacrifices are laid in a row along z + 0.5, one block apart. For three stacks that
        // is x + 1.5, x + 0.5 and x - 0.5, all within the circle.
        val items = sacrifices.mapIndexed { i, stack -> spawn(EntityItem(world, 0.0, 0.0, 0.0, stack), heart.x + 1.5 - i, heart.z + 0.5) as EntityItem }
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack.EMPTY)
        // An empty hand on the heart, clicking its bottom edge (hitY 0), starts the rite.
        ModStart.rightClick(player, heart, hitY = 0f)
        repeat(200) { ModStart.server.tick() }
        // After 200 ticks the rite must be over, so the checks that follow see its finished
        // result.
        assertFalse(WitcheryTileEntities.CIRCLE.getAt(world, heart)?.isRitualActive == true)
        // The item entities are returned so that callers can check whether their stacks were used
        // up.
        return items
    }

    /**
     * Witches are looked for within 2 blocks of the heart's block.
     */
    private fun Circle.witches() = world.getEntitiesWithinAABB(EntityWitch::class.java, AxisAlignedBB(heart).grow(2.0))

    @Test
    fun `the sacrifices in an infernal circle are taken and a witch is summoned at the heart`() {
        val circle = circle(5600, WitcheryItems.INFERNAL_CIRCLE_GLYPH)
        // The chicken stands 2 blocks west of the heart's centre, inside the circle, as the living
        // sacrifice.
        val chicken = spawn(EntityChicken(world), 5598.5, 5600.5)
        val items = circle.perform(ItemStack(Items.GLASS_BOTTLE), ItemStack(Items.REDSTONE))
        assertEquals(1, circle.witches().size)
        assertTrue(chicken.isDead)
        // Every offered stack has been emptied by the rite.
        assertTrue(items.all { it.item.isEmpty })
    }

    @Test
    fun `in a circle of the wrong chalk the rite does not start and nothing is taken`() {
        val circle = circle(5640, WitcheryItems.RITUAL_CIRCLE_GLYPH)
        val chicken = spawn(EntityChicken(world), 5638.5, 5600.5)
        val items = circle.perform(ItemStack(Items.GLASS_BOTTLE), ItemStack(Items.REDSTONE))
        assertEquals(0, circle.witches().size)
        assertFalse(chicken.isDead)
        // The same offerings are used as in the infernal rite, and the ritual glyph keeps every
        // stack and the chicken.
        assertTrue(items.none { it.item.isEmpty })
    }

    @Test
    fun `a fish, a feather and gold bind the ritualist's tame toad, penned in the circle, to her as her familiar`() {
        val circle = circle(5680, WitcheryItems.RITUAL_CIRCLE_GLYPH)
        val pen = circle.heart.add(-3, 0, 3)
        // A 1x1 pen, 3 west and 3 south of the heart, walled with cobblestone two blocks high on
        // all four sides so that the toad stays in the circle.
        for (side in EnumFacing.HORIZONTALS) for (y in 0..1) world.setBlockState(pen.offset(side).up(y), Blocks.COBBLESTONE.defaultState)
        val toad = spawn(EntityToad(world), pen.x + 0.5, pen.z + 0.5) as EntityToad
        toad.isTamed = true
        // The toad has to be tame and owned by the ritualist for the binding to go to her.
        toad.setOwnerId(circle.player.uniqueID)
        circle.perform(ItemStack(Items.FISH), ItemStack(Items.FEATHER), ItemStack(Items.GOLD_INGOT))
        assertTrue(toad.getFamiliarInstance().isBoundTo(circle.player))
        assertTrue(circle.player.extension.familiar != null)
    }

    @Test
    fun `glowstone, a golden apple and a diamond infuse with light a ritualist who withstands the rite's blow`() {
        val circle = circle(5720, WitcheryItems.RITUAL_CIRCLE_GLYPH)
        // Resistance at amplifier 4 (level V) for 400 ticks is what lets her withstand the blow,
        // according to the test name.
        circle.player.addPotionEffect(PotionEffect(MobEffects.RESISTANCE, 400, 4))
        circle.perform(ItemStack(Items.GLOWSTONE_DUST), ItemStack(Items.GOLDEN_APPLE), ItemStack(Items.DIAMOND))
        assertEquals(Infusion.REGISTRY[ResourceLocation("witchery", "light")], circle.player.extension.infusionPower.infusionType)
    }

    @Test
    fun `gold, redstone and iron bind the circle they are offered in to a talisman`() {
        val circle = circle(5760, WitcheryItems.RITUAL_CIRCLE_GLYPH)
        circle.perform(ItemStack(Items.GOLD_INGOT), ItemStack(Items.REDSTONE), ItemStack(Items.IRON_INGOT))
        // The talisman pops up at random, so the ritualist beside the circle may pick it up.
        val talisman = (world.getEntitiesWithinAABB(EntityItem::class.java, AxisAlignedBB(circle.heart).grow(3.0)).map { it.item } + circle.player.inventory.mainInventory)
                .single { it.item == WitcheryGeneralItems.CIRCLE_TALISMAN }
        // Tag type 8 is the NBT string type, so the Circles list is read as strings. The ring size
        // of 2 matches the size used when the ring was drawn.
        assertEquals(listOf(RitualCircle[WitcheryBlocks.GLYPH_RITUAL, 2]), ItemCircleTalisman.getCircles(talisman.tagCompound!!.getTagList("Circles", 8)))
        // Binding the circle to the talisman removes the circle's heart block.
        assertTrue(world.isAirBlock(circle.heart))
    }

    @Test
    fun `a talisman used on a block whose top is built over leaves the block above and draws nothing`() {
        val base = BlockPos(2680, 63, 2600)
        for (p in BlockPos.getAllInBox(base.add(-3, 0, -3), base.add(3, 2, 3)))
            world.setBlockState(p, if (p.y == 63) Blocks.STONE.defaultState else Blocks.AIR.defaultState)
        // Planks sit directly on top of the stone block that is clicked.
        world.setBlockState(base.up(), Blocks.PLANKS.defaultState)
        val player = ModStart.player("talismanbearer", 2680.5, 64.0, 2603.5)
        player.setHeldItem(EnumHand.MAIN_HAND, ItemCircleTalisman.getWithCircles(ItemStack(WitcheryGeneralItems.CIRCLE_TALISMAN), RitualCircle[WitcheryBlocks.GLYPH_RITUAL, 2]))

        // The click is on the stone's south face, not its top. The planks must be neither replaced
        // nor covered with chalk.
        ModStart.rightClick(player, base, EnumFacing.SOUTH)
        assertEquals(Blocks.PLANKS, world.getBlockState(base.up()).block)
    }
}
