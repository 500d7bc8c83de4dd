/*
 * Makes The One Probe show illusion creepers, zombies, spiders and were-villagers as the matching
 * vanilla mob. For each disguised type, overrideStandardInfo keeps one substitute entity in a
 * shared field on HighlightIntegration. It creates that entity on first use and again when the
 * probed world is a different object, so one instance serves every probe in the same world. A
 * were-villager's profession is copied onto the substitute villager each time. addProbeInfo draws
 * the substitute with its name and, when configured, a fixed "Minecraft" mod line, while unmatched
 * entities return false.
 */
package net.syvatro.witchery.integration

import mcjty.theoneprobe.Tools
import mcjty.theoneprobe.api.ElementAlignment
import mcjty.theoneprobe.api.IEntityDisplayOverride
import mcjty.theoneprobe.api.IProbeHitEntityData
import mcjty.theoneprobe.api.IProbeInfo
import mcjty.theoneprobe.api.ProbeMode
import mcjty.theoneprobe.api.TextStyleClass
import mcjty.theoneprobe.config.Config
import net.minecraft.entity.Entity
import net.minecraft.entity.monster.EntityCreeper
import net.minecraft.entity.monster.EntitySpider
import net.minecraft.entity.monster.EntityZombie
import net.minecraft.entity.passive.EntityVillager
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityIllusionCreeper
import net.syvatro.witchery.entity.EntityIllusionSpider
import net.syvatro.witchery.entity.EntityIllusionZombie
import net.syvatro.witchery.entity.EntityWereVillager

/**
 * Holds no state of its own; the cached entities live on HighlightIntegration and are visible to
 * any code using those fields.
 */
class DisguisedEntityDisplayOverride : IEntityDisplayOverride {
    override fun overrideStandardInfo(
        probeMode: ProbeMode,
        iProbeInfo: IProbeInfo,
        entityPlayer: EntityPlayer,
        world: World,
        entity: Entity,
        iProbeHitEntityData: IProbeHitEntityData
    ): Boolean {
        return when {
            entity is EntityIllusionCreeper -> {
                // Rebuilding when the world differs keeps a creeper built for one world from being
                // shown for another, for example after changing dimension.
                if (HighlightIntegration.creeper == null || HighlightIntegration.creeper?.world != world) {
                    HighlightIntegration.creeper = EntityCreeper(world)
                }

                addProbeInfo(HighlightIntegration.creeper, probeMode, iProbeInfo)
            }
            entity is EntityIllusionZombie -> {
                if (HighlightIntegration.zombie == null || HighlightIntegration.zombie?.world != world) {
                    HighlightIntegration.zombie = EntityZombie(world)
                }

                addProbeInfo(HighlightIntegration.zombie, probeMode, iProbeInfo)
            }
            entity is EntityIllusionSpider -> {
                if (HighlightIntegration.spider == null || HighlightIntegration.spider?.world != world) {
                    HighlightIntegration.spider = EntitySpider(world)
                }

                addProbeInfo(HighlightIntegration.spider, probeMode, iProbeInfo)
            }
            entity is EntityWereVillager -> {
                if (HighlightIntegration.villager == null || HighlightIntegration.villager?.world != world) {
                    HighlightIntegration.villager = EntityVillager(world)
                }

                // Set on every probe because one cached villager stands in for all were-villagers
                // in the world, and each may have a different profession.
                HighlightIntegration.villager?.setProfession(entity.professionForge)

                addProbeInfo(HighlightIntegration.villager, probeMode, iProbeInfo)
            }
            else -> false
        }
    }

    /**
     * The cached fields are nullable properties, so the entity arrives typed as nullable; null
     * returns false and the probe falls back to its standard entity display.
     */
    private fun addProbeInfo(entity: Entity?, mode: ProbeMode, probeInfo: IProbeInfo): Boolean {
        if (entity == null) {
            return false
        }

        val config = Config.getRealConfig()
        // The mod line is hard-coded to "Minecraft" because the substitute is always a vanilla
        // mob, so the disguise's own mod is never shown.
        if (Tools.show(mode, config.showModName)) {
            probeInfo.horizontal().entity(entity)
                .vertical()
                .text(TextStyleClass.NAME.toString() + entity.displayName.formattedText)
                .text(TextStyleClass.MODNAME.toString() + "Minecraft")
        } else {
            // Compact form: a centred row with the entity and its name only.
            probeInfo
                .horizontal(
                    probeInfo
                        .defaultLayoutStyle()
                        .alignment(ElementAlignment.ALIGN_CENTER)
                )
                .entity(entity)
                .text(TextStyleClass.NAME.toString() + entity.displayName.formattedText)
        }

        return true
    }
}
