package net.syvatro.witchery.infusion

import com.mojang.authlib.GameProfile
import java.util.UUID
import java.util.function.BiConsumer
import net.minecraft.entity.Entity
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.server.MinecraftServer
import net.minecraft.util.ResourceLocation
import net.minecraft.world.WorldServer
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.AttachCapabilitiesEvent
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.syvatro.witchery.extensions.ExtendedDataManager
import net.syvatro.witchery.infusion.effect.ImpPlayerEffect
import net.syvatro.witchery.infusion.symbol.SymbolEffect
import net.syvatro.witchery.init.WitcheryDataExtensions
import net.syvatro.witchery.init.WitcheryImpEffects
import net.syvatro.witchery.init.data.WitcherySymbolEffects
import net.syvatro.witchery.init.infusions.WitcheryInfusions
import net.syvatro.witchery.registry.WitcheryContentRegistrar
import net.syvatro.witchery.registry.WitcheryRegistry

/**
 * A server with one overworld whose players carry their extended data, with the infusions, symbol
 * effects and imp effects registered, once per test run.
 */
internal object InfusionFixture {
    private val server = MinecraftServer(null).apply { loadAllWorlds("infusions", 0L) }
    val world: WorldServer = server.getWorld(0)

    init {
        WitcheryDataExtensions.init()
        MinecraftForge.EVENT_BUS.register(this)
        fill(WitcheryInfusions.registrar, Infusion.REGISTRY)
        fill(WitcherySymbolEffects.registrar, SymbolEffect.REGISTRY)
        fill(WitcheryImpEffects.registrar, ImpPlayerEffect.REGISTRY)
    }

    private fun <T : Any> fill(registrar: WitcheryContentRegistrar<ResourceLocation, T>, registry: WitcheryRegistry<ResourceLocation, T>) {
        for ((key, value) in registrar.values) {
            registry[key.registryKey] = value()
            key.update()
        }
    }

    @SubscribeEvent
    fun attach(event: AttachCapabilitiesEvent<Entity>) = ExtendedDataManager.attach(BiConsumer(event::addCapability), event.getObject())

    fun player(name: String) = EntityPlayerMP(server, world, GameProfile(UUID.randomUUID(), name)).also {
        it.setPosition(0.5, 64.0, 0.5)
        world.spawnEntity(it)
    }

    fun infusion(id: String) = Infusion.REGISTRY[ResourceLocation("witchery", id)]!!
}
