package net.syvatro.witchery.integration

import net.minecraft.entity.monster.EntityCreeper
import net.minecraft.entity.monster.EntitySpider
import net.minecraft.entity.monster.EntityZombie
import net.minecraft.entity.passive.EntityVillager
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.ItemStack

open class HighlightIntegration(modId: String) : WitcheryIntegration(modId) {
    companion object {
        /**
         * Built once when the companion loads, so every caller gets the same ItemStack instances.
         */
        @JvmField
        val YELLOW_FLOWER = ItemStack(Blocks.YELLOW_FLOWER)

        @JvmField
        val RED_FLOWER = ItemStack(Blocks.RED_FLOWER)

        @JvmField
        val DEAD_BUSH = ItemStack(Blocks.DEADBUSH)

        @JvmField
        val OAK_DOOR: ItemStack = ItemStack(Items.OAK_DOOR)

        @JvmField
        val DIRT: ItemStack = ItemStack(Blocks.DIRT)

        @JvmField
        val PODZOL: ItemStack = ItemStack(Blocks.DIRT, 1, 1)

        @JvmField
        val GRASS: ItemStack = ItemStack(Blocks.GRASS)

        /**
         * Mob slots start null and nothing here fills them, so readers must check for null.
         */
        @JvmField
        var creeper: EntityCreeper? = null

        @JvmField
        var zombie: EntityZombie? = null

        @JvmField
        var spider: EntitySpider? = null

        @JvmField
        var villager: EntityVillager? = null
    }
}
