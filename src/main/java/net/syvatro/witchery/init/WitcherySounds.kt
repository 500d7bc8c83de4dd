/*
 * Builds every sound event of the mod under the "witchery" namespace and records each one. Each
 * public field calls create, which makes a ResourceLocation from the given path, wraps it in a
 * SoundEvent and hands the pair to registrar, inherited from WitcheryNamespacedInitializer over
 * RegistryWrappers.SOUND_EVENTS. Kotlin runs an object's property initializers in declaration
 * order on first access. So all sounds are created and handed over together, in the order they
 * appear here, the first time anything touches WitcherySounds.
 */
package net.syvatro.witchery.init

import kotlin.jvm.JvmField

import net.minecraft.util.ResourceLocation
import net.minecraft.util.SoundEvent
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

/**
 * The superclass is constructed before these property initializers run, so whatever registrar
 * reads from it is in place by the first create call.
 */
object WitcherySounds : WitcheryNamespacedInitializer<SoundEvent>(RegistryWrappers.SOUND_EVENTS) {
    @JvmField
    val BLOCK_MIRROR_SPLASH: SoundEvent = create("block.mirror.splash")

    @JvmField
    val ENTITY_HUNTER_COMING = create("entity.hunter.coming")

    @JvmField
    val ENTITY_BABA_DEATH = create("entity.baba.death")

    @JvmField
    val ENTITY_BABA_AMBIENT = create("entity.baba.ambient")

    @JvmField
    val BLOCK_BEARTRAP_CLICK = create("block.bear_trap.click")

    @JvmField
    val ITEM_CROSSBOW_CLICK = create("item.crossbow.click")

    @JvmField
    val ITEM_CROSSBOW_WINDUP = create("item.crossbow.windup")

    @JvmField
    val ENTITY_PLAYER_LOVED = create("entity.player.loved")

    @JvmField
    val ENTITY_SPECTRE_HURT = create("entity.spectre.hurt")

    @JvmField
    val ENTITY_SPECTRE_AMBIENT = create("entity.spectre.ambient")

    @JvmField
    val ENTITY_IMP_LAUGH = create("entity.imp.laugh")

    @JvmField
    val ITEM_CHALK_USE = create("item.chalk.use")

    @JvmField
    val ENTITY_WEREWOLF_HOWL = create("entity.werewolf.howl")

    @JvmField
    val ENTITY_WEREWOLF_EAT = create("entity.werewolf.eat")

    @JvmField
    val ENTITY_WEREWOLF_LORD = create("entity.werewolf.lord")

    @JvmField
    val ENTITY_WEREWOLF_AMBIENT = create("entity.werewolf.ambient")

    @JvmField
    val ENTITY_WEREWOLF_HURT = create("entity.werewolf.hurt")

    @JvmField
    val ENTITY_WEREWOLF_DEATH = create("entity.werewolf.death")

    @JvmField
    val ITEM_HORN_USE = create("item.horn.use")

    @JvmField
    val BLOCK_BEARTRAP_MANTRAP = create("block.bear_trap.mantrap")

    @JvmField
    val ENTITY_VAMPIRE_HYPNOSIS = create("entity.vampire.hypnosis")

    /**
     * The constant's name and its registered path need not match. This one is stored as
     * witchery:entity.vampire.drink, so anything that refers to it by id must use the path string,
     * not the field name.
     */
    @JvmField
    val ENTITY_VAMPIRE_BLOOD_DRINK = create("entity.vampire.drink")

    @JvmField
    val ENTITY_VAMPIRE_POOF = create("entity.vampire.poof")

    @JvmField
    val ENTITY_LILITH_AMBIENT = create("entity.lilith.ambient")

    /**
     * Path segments are separated by dots and use underscores inside a word, as in cane_sword,
     * while the field name drops them.
     */
    @JvmField
    val ITEM_CANESWORD_DRAW = create("item.cane_sword.draw")

    @JvmField
    val ITEM_CANESWORD_SHEATHE = create("item.cane_sword.sheathe")

    @JvmField
    val ITEM_BARKBELT_WOOD_CREAK = create("item.bark_belt.wood_creak")

    @JvmField
    val BLOCK_DEMONHEART_BEAT = create("block.demon_heart.beat")

    @JvmField
    val BLOCK_CAULDRON_BLOP = create("block.cauldron.blop")

    @JvmField
    val ENTITY_GOBLIN_YES = create("entity.goblin.yes")

    @JvmField
    val ENTITY_GOBLIN_NO = create("entity.goblin.no")

    @JvmField
    val ENTITY_GOBLIN_HAGGLE = create("entity.goblin.haggle")

    @JvmField
    val ENTITY_GOBLIN_AMBIENT = create("entity.goblin.ambient")

    @JvmField
    val ENTITY_GOBLIN_HURT = create("entity.goblin.hurt")

    @JvmField
    val ENTITY_GOBLIN_DEATH = create("entity.goblin.death")

    @JvmField
    val ENTITY_IMP_HURT = create("entity.imp.hurt")

    @JvmField
    val ENTITY_IMP_DEATH = create("entity.imp.death")

    @JvmField
    val ENTITY_TOAD_CROAK = create("entity.toad.croak")

    @JvmField
    val ENTITY_TOAD_HURT = create("entity.toad.hurt")

    @JvmField
    val ENTITY_OWL_HOOT = create("entity.owl.hoot")

    @JvmField
    val ENTITY_OWL_HURT = create("entity.owl.hurt")

    @JvmField
    val ENTITY_NIGHTMARE_AMBIENT = create("entity.nightmare.ambient")

    @JvmField
    val ENTITY_NIGHTMARE_DEATH = create("entity.nightmare.death")

    @JvmField
    val ENTITY_NIGHTMARE_HURT = create("entity.nightmare.hurt")

    @JvmField
    val ENTITY_LEONARD_AMBIENT = create("entity.leonard.ambient")

    @JvmField
    val ENTITY_LEONARD_HURT = create("entity.leonard.hurt")

    @JvmField
    val ENTITY_LEONARD_DEATH = create("entity.leonard.death")

    @JvmField
    val ENTITY_REFLECTION_AMBIENT = create("entity.reflection.ambient")

    @JvmField
    val ENTITY_REFLECTION_HURT = create("entity.reflection.hurt")

    @JvmField
    val ENTITY_REFLECTION_DEATH = create("entity.reflection.death")

    @JvmField
    val ENTITY_MONKEY_AMBIENT = create("entity.monkey.ambient")

    @JvmField
    val ENTITY_MONKEY_HURT = create("entity.monkey.hurt")

    @JvmField
    val ENTITY_MONKEY_DEATH = create("entity.monkey.death")

    @JvmField
    val ENTITY_GOBLIN_GULG_AMBIENT = create("entity.goblin_gulg.ambient")

    @JvmField
    val ENTITY_TREEFYD_AMBIENT = create("entity.treefyd.ambient")

    @JvmField
    val ENTITY_SPECTRE_DEATH = create("entity.spectre.death")

    @JvmField
    val ENTITY_LILITH_HURT = create("entity.lilith.hurt")

    @JvmField
    val ENTITY_LILITH_DEATH = create("entity.lilith.death")

    @JvmField
    val ENTITY_TORMENT_LAUGH = create("entity.torment.laugh")

    @JvmField
    val ENTITY_TORMENT_HURT = create("entity.torment.hurt")

    @JvmField
    val ENTITY_TORMENT_DEATH = create("entity.torment.death")

    @JvmField
    val ENTITY_GOBLIN_MOG_AMBIENT = create("entity.goblin_mog.ambient")

    @JvmField
    val ENTITY_BANSHEE_SCREAM = create("entity.banshee.scream")

    /**
     * Called once per field during initialization. It returns the same SoundEvent it registered,
     * so the field and the registry entry are one object. For example, "item.horn.use" yields the
     * id witchery:item.horn.use.
     */
    private fun create(name: String): SoundEvent {
        val id = ResourceLocation("witchery", name)
        val event = SoundEvent(id)
        // The id is passed alongside the event rather than read back from it, so the event is
        // recorded under exactly the ResourceLocation built above.
        registrar.set(id, event)
        return event
    }
}
