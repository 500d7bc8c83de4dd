/*
 * Registers the symbol effects. Each property passes a string key and a newly built effect to
 * add0, which comes from the WitcheryNamespacedInitializer base set up with SymbolEffect.REGISTRY
 * and the name symbol_effects, and keeps what add0 returns. Kotlin runs these initializers top to
 * bottom the first time the object is accessed, so no add0 call happens before something
 * references it. With @JvmField, Java code reads each one as a static field instead of through a
 * getter.
 */
package net.syvatro.witchery.init.data

import kotlin.jvm.JvmField

import net.syvatro.witchery.infusion.symbol.AccioSymbolEffect
import net.syvatro.witchery.infusion.symbol.AguamentiSymbolEffect
import net.syvatro.witchery.infusion.symbol.AlohomoraSymbolEffect
import net.syvatro.witchery.infusion.symbol.AttrahoSymbolEffect
import net.syvatro.witchery.infusion.symbol.AvadaKedavraSymbolEffect
import net.syvatro.witchery.infusion.symbol.CarnosaDiemSymbolEffect
import net.syvatro.witchery.infusion.symbol.CaveInimicumSymbolEffect
import net.syvatro.witchery.infusion.symbol.ColloportusSymbolEffect
import net.syvatro.witchery.infusion.symbol.ConfudusSymbolEffect
import net.syvatro.witchery.infusion.symbol.CrucioSymbolEffect
import net.syvatro.witchery.infusion.symbol.DefodioSymbolEffect
import net.syvatro.witchery.infusion.symbol.EnnervateSymbolEffect
import net.syvatro.witchery.infusion.symbol.EpiskeySymbolEffect
import net.syvatro.witchery.infusion.symbol.ExpelliarmusSymbolEffect
import net.syvatro.witchery.infusion.symbol.FlagrateSymbolEffect
import net.syvatro.witchery.infusion.symbol.FlipendoSymbolEffect
import net.syvatro.witchery.infusion.symbol.IgnianimaSymbolEffect
import net.syvatro.witchery.infusion.symbol.ImpedimentaSymbolEffect
import net.syvatro.witchery.infusion.symbol.ImperioSymbolEffect
import net.syvatro.witchery.infusion.symbol.IncendioSymbolEffect
import net.syvatro.witchery.infusion.symbol.LeonardSymbolEffect
import net.syvatro.witchery.infusion.symbol.LumosSymbolEffect
import net.syvatro.witchery.infusion.symbol.MeteolojinxRecantoSymbolEffect
import net.syvatro.witchery.infusion.symbol.MorsmordreSymbolEffect
import net.syvatro.witchery.infusion.symbol.NoxSymbolEffect
import net.syvatro.witchery.infusion.symbol.ProtegoSymbolEffect
import net.syvatro.witchery.infusion.symbol.StupefySymbolEffect
import net.syvatro.witchery.infusion.symbol.SymbolEffect
import net.syvatro.witchery.infusion.symbol.TormentumSymbolEffect
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

/**
 * As a Kotlin object there is a single instance, and its base-class constructor call with the
 * registry runs before any property initializer below.
 */
object WitcherySymbolEffects : WitcheryNamespacedInitializer<SymbolEffect>(SymbolEffect.REGISTRY, name = "symbol_effects") {
    /**
     * add0 receives the lowercase, underscore-separated string, not the property name, so renaming
     * the Kotlin property leaves the key unchanged.
     */
    @JvmField
    val ACCIO = add0("accio", AccioSymbolEffect())

    /**
     * Each property's type is inferred from what add0 returns, so changing add0's signature
     * changes every field here at once.
     */
    @JvmField
    val AGUAMENTI = add0("aguamenti", AguamentiSymbolEffect())

    @JvmField
    val ALOHOMORA = add0("alohomora", AlohomoraSymbolEffect())

    @JvmField
    val AVADA_KEDAVRA = add0("avada_kedavra", AvadaKedavraSymbolEffect())

    @JvmField
    val CAVE_INIMICUM = add0("cave_inimicum", CaveInimicumSymbolEffect())

    @JvmField
    val COLLOPORTUS = add0("colloportus", ColloportusSymbolEffect())

    @JvmField
    val CONFUNDUS = add0("confundus", ConfudusSymbolEffect())

    @JvmField
    val CRUCIO = add0("crucio", CrucioSymbolEffect())

    @JvmField
    val DEFODIO = add0("defodio", DefodioSymbolEffect())

    @JvmField
    val ENNERVATE = add0("ennervate", EnnervateSymbolEffect())

    @JvmField
    val EPISKEY = add0("episkey", EpiskeySymbolEffect())

    @JvmField
    val EXPELLIARMUS = add0("expelliarmus", ExpelliarmusSymbolEffect())

    @JvmField
    val FLAGRATE = add0("flagrate", FlagrateSymbolEffect())

    @JvmField
    val FLIPENDO = add0("flipendo", FlipendoSymbolEffect())

    @JvmField
    val IMPEDIMENTA = add0("impedimenta", ImpedimentaSymbolEffect())

    @JvmField
    val IMPERIO = add0("imperio", ImperioSymbolEffect())

    @JvmField
    val INCENDIO = add0("incendio", IncendioSymbolEffect())

    @JvmField
    val LUMOS = add0("lumos", LumosSymbolEffect())

    @JvmField
    val METEOLOJINX_RECANTO = add0("meteolojinx_recanto", MeteolojinxRecantoSymbolEffect())

    @JvmField
    val NOX = add0("nox", NoxSymbolEffect())

    @JvmField
    val PROTEGO = add0("protego", ProtegoSymbolEffect())

    @JvmField
    val STUPEFY = add0("stupefy", StupefySymbolEffect())

    /**
     * From here on the entries are out of alphabetical order; because initializers run in source
     * order, moving a line changes when its add0 call happens relative to the others.
     */
    @JvmField
    val IGNIANIMA = add0("ignianima", IgnianimaSymbolEffect())

    @JvmField
    val CARNOSA_DIEM = add0("carnosa_diem", CarnosaDiemSymbolEffect())

    @JvmField
    val MORSMORDRE = add0("morsmordre", MorsmordreSymbolEffect())

    @JvmField
    val TORMENTUM = add0("tormentum", TormentumSymbolEffect())

    /**
     * CAELUM, BARATRUM, ORTUS and OCCASUS all use LeonardSymbolEffect and differ only in the
     * integer argument, 0 through 3 in that order; each constructor call makes a separate
     * instance.
     */
    @JvmField
    val CAELUM = add0("caelum", LeonardSymbolEffect(0))

    @JvmField
    val BARATRUM = add0("baratrum", LeonardSymbolEffect(1))

    @JvmField
    val ORTUS = add0("ortus", LeonardSymbolEffect(2))

    @JvmField
    val OCCASUS = add0("occasus", LeonardSymbolEffect(3))

    /**
     * ATTRAHO's add0 call runs last, after the four LeonardSymbolEffect entries.
     */
    @JvmField
    val ATTRAHO = add0("attraho", AttrahoSymbolEffect())
}
