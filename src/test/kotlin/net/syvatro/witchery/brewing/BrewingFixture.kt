package net.syvatro.witchery.brewing

import net.minecraft.entity.monster.EntityZombie
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.init.MobEffects
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.resources.ResourceManager
import net.minecraft.server.MinecraftServer
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.WorldServer
import net.syvatro.witchery.brewing.action.BrewActionList
import net.syvatro.witchery.brewing.action.BrewActionSerializer
import net.syvatro.witchery.brewing.action.effect.BrewEffectSerializer
import net.syvatro.witchery.init.data.brewing.WitcheryBrewActions
import net.syvatro.witchery.init.data.brewing.WitcheryBrewEffects
import net.syvatro.witchery.init.data.brewing.WitcheryDispersals
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer
import net.syvatro.witchery.registry.WitcheryRegistry
import net.syvatro.witchery.resources.BrewActionManager

/**
 * A server with one overworld, the brewing registries filled from their initializers and the brew
 * actions of src/main/resources/data/witchery/brewing loaded, once per test run.
 */
internal object BrewingFixture {
    val world: WorldServer

    init {
        // Loads the vanilla content the brew actions name.
        listOf<Any>(Blocks.AIR, Items.AIR, MobEffects.SPEED)
        fill(WitcheryDispersals, Dispersal.REGISTRY)
        fill(WitcheryBrewEffects.INSTANCE, BrewEffectSerializer.REGISTRY)
        fill(WitcheryBrewActions, BrewActionSerializer.REGISTRY)

        val server = MinecraftServer(null)
        server.loadAllWorlds("brewing", 0L)
        world = server.getWorld(0)

        BrewActionManager.reload(ResourceManager(null))
    }

    @Suppress("DEPRECATION")
    private fun <T : Any> fill(initializer: WitcheryNamespacedInitializer<T>, registry: WitcheryRegistry<ResourceLocation, T>) {
        for ((key, value) in initializer.registrar.values) {
            registry[key.registryKey] = value()
        }
    }

    fun brew(vararg items: Item): BrewActionList {
        val list = BrewActionList()
        for (item in items) {
            val stack = ItemStack(item)
            list.add(stack, BrewActionManager.getAction(ItemKey.fromStack(stack)))
        }
        return list
    }

    fun zombie(pos: BlockPos) = EntityZombie(world).also {
        it.setPosition(pos.x + 0.5, pos.y.toDouble(), pos.z + 0.5)
        world.spawnEntity(it)
    }
}
