/*
 * Hands each entity type's renderer source to the registration code. Some functions return a
 * provider or factory object as it is. Others pass their object through constructor(), which
 * recasts a KFunction as a function from RenderManager to the renderer. That cast is unchecked, so
 * the argument and result types are met only when the function is finally called with a
 * RenderManager.
 */
package net.syvatro.witchery.init

import kotlin.reflect.KFunction

import net.minecraft.client.renderer.entity.Render
import net.minecraft.client.renderer.entity.RenderManager

/*
 * The renderer of each entity that WitcheryEntities registers: each function hands over the
 * renderer constructor of its entity, through the provider and constructor objects of this
 * package. Nothing here is called off the client.
 */

/**
 * A constructor reference typed only as a KFunction, as the renderer constructor it is.
 */
@Suppress("UNCHECKED_CAST")
private fun <R : Render<*>> constructor(function: KFunction<R>) = function as (RenderManager) -> R

/**
 * Returned as built, without constructor(): the caller receives the provider object itself.
 */
internal fun babaYagaRenderer() = BabaYagaRendererProvider()
internal fun bansheeRenderer() = BansheeRendererProvider()
internal fun brewEffectCloudRenderer() = BrewEffectCloudRendererProvider()
internal fun broomRenderer() = BroomRendererProvider()
/**
 * Goes through constructor(), so the object must be a KFunction whose result is a Render, and the
 * caller gets a (RenderManager) -> R.
 */
internal fun darkMarkRenderer() = constructor(DarkMarkRendererFactory())
internal fun deathRenderer() = constructor(DeathRendererFactory())
internal fun demonRenderer() = constructor(DemonRendererFactory())
internal fun dropletRenderer() = constructor(DropletRendererFactory())
internal fun duplicateRenderer() = constructor(DuplicateRendererFactory())
internal fun elleRenderer() = constructor(ElleRendererFactory())
internal fun entRenderer() = constructor(EntRendererFactory())
/**
 * From here through itemWaystoneRenderer the factory objects are handed over uncast.
 */
internal fun fairestRenderer() = FairestRenderFactory()
internal fun goblinRenderer() = GoblinRenderFactory()
internal fun goblinGulgRenderer() = GoblinGulgRenderFactory()
internal fun goblinMogRenderer() = GoblinMogRenderFactory()
internal fun hornedHuntsmanRenderer() = HornedHuntsmanRenderFactory()
internal fun illusionCreeperRenderer() = IllusionCreeperRendererFactory()
internal fun illusionSpiderRenderer() = IllusionSpiderRendererFactory()
internal fun illusionZombieRenderer() = IllusionZombieRendererFactory()
internal fun impRenderer() = ImpRenderFactory()
internal fun itemWaystoneRenderer() = ItemWaystoneRenderFactory()
/**
 * Cast again from here through witchProjectileRenderer, except lostSoulRenderer, spiritRenderer
 * and werewolfRenderer.
 */
internal fun leonardRenderer() = constructor(LeonardRendererFactory())
internal fun lilithRenderer() = constructor(LilithRendererFactory())
/**
 * Although its name says provider, it goes through the cast like the factories around it.
 */
internal fun lordOfTormentRenderer() = constructor(LordOfTormentRenderProvider())
/**
 * Unlike its neighbours, this provider is handed over uncast.
 */
internal fun lostSoulRenderer() = LostSoulRenderProvider()
internal fun mindrakeRenderer() = constructor(MindrakeRenderProvider())
internal fun mirrorFaceRenderer() = constructor(MirrorFaceRenderProvider())
internal fun nightmareRenderer() = constructor(NightmareRenderProvider())
internal fun parasyticLouseRenderer() = constructor(ParasyticLouseRenderProvider())
internal fun playerCorpseRenderer() = constructor(PlayerCorpseRenderProvider())
internal fun poltergeistRenderer() = constructor(PoltergeistRenderProvider())
internal fun reflectionRenderer() = constructor(ReflectionRenderProvider())
internal fun spectralFamiliarRenderer() = constructor(SpectralFamiliarRenderProvider())
internal fun spectreRenderer() = constructor(SpectreRenderProvider())
internal fun spellEffectRenderer() = constructor(SpellEffectRenderProvider())
/**
 * A plain factory object, not cast.
 */
internal fun spiritRenderer() = SpiritRenderFactory()
internal fun splatterRenderer() = constructor(SplatterRenderFactory())
internal fun treefydRenderer() = constructor(TreefydRenderFactory())
internal fun vampireRenderer() = constructor(VampireRenderFactory())
internal fun villageGuardRenderer() = constructor(VillageGuardRenderFactory())
internal fun wereVillagerRenderer() = constructor(WereVillagerRenderFactory())
/**
 * A plain factory object, not cast, between two runs of cast ones.
 */
internal fun werewolfRenderer() = WerewolfRenderFactory()
internal fun wingedMonkeyRenderer() = constructor(WingedMonkeyRendererProvider())
internal fun witchBoatRenderer() = constructor(WitchBoatRendererProvider())
internal fun witchHunterRenderer() = constructor(WitchHunterRendererProvider())
internal fun witchProjectileRenderer() = constructor(WitchProjectileRendererProvider())
