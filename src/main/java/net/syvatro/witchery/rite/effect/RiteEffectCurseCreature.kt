package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.Style
import net.minecraft.util.text.TextComponentTranslation
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.syvatro.witchery.block.BlockAreaMarker
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.init.WitcheryDataExtensions
import net.syvatro.witchery.item.ItemHunterClothes
import net.syvatro.witchery.item.ItemTaglockKit
import net.syvatro.witchery.item.WitcheryPoppetItems
import net.syvatro.witchery.rite.RiteHandler
import net.syvatro.witchery.rite.curse.Curse
import net.syvatro.witchery.rite.sacrifice.ItemRiteSacrifice

/**
 * Lays a curse on (or, for removal, lifts it from) the creature whose taglock was sacrificed under
 * "target". A laid curse adds "level" to the curse's current level, up to "max_level". Hunter
 * clothes, a broken-curses statue and a voodoo protection poppet turn the curse away.
 */
class RiteEffectCurseCreature(
    private val removal: Boolean,
    private val curse: Curse,
    private val target: Long,
    private val level: Int,
    private val maxLevel: Int
) : RiteEffect() {
    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        if (world.isRemote) {
            return RiteHandler.Result.COMPLETED
        }

        val player = ritual.getInitiatingPlayer(world)
        val taglock = ritual.sacrificedItems[target]?.stack
        val entity = taglock?.let { ItemTaglockKit.getBoundEntity(world, it, 0) }

        if (entity == null) {
            RiteEffect.error("curse_target_absent", player)
            return RiteHandler.Result.ABORTED_REFUND
        }

        if (!removal) {
            val immune = ItemHunterClothes.isCurseProtectionActive(entity) ||
                BlockAreaMarker.AreaMarkerRegistry.instance().isProtectionActive(entity, this)

            if (immune) {
                RiteEffect.error("magic_dissipating", player)
                return RiteHandler.Result.COMPLETED
            }

            if (WitcheryPoppetItems.voodooProtectionActivated(player, null, entity, true, false)) {
                RiteEffect.error("voodoo_protection_present", player)
                return RiteHandler.Result.COMPLETED
            }
        }

        apply(entity)

        player?.sendStatusMessage(
            TextComponentTranslation(if (removal) "rite.witchery.curse_lifted" else "rite.witchery.curse_laid", entity.displayName)
                .setStyle(Style().setColor(TextFormatting.DARK_PURPLE)),
            true
        )

        return RiteHandler.Result.COMPLETED
    }

    /**
     * Changes the creature's curses and sends them to it when it is a player.
     */
    fun apply(entity: EntityLivingBase) {
        val data = WitcheryDataExtensions.LIVING[entity]

        if (removal) {
            data.curses.removeInt(curse)
        } else {
            data.curses[curse] = (data.curses.getInt(curse) + level).coerceAtMost(maxLevel)
        }

        if (entity is EntityPlayer) {
            data.syncCurses()
        }
    }

    companion object {
        /**
         * "curse" names the curse, "target" the identifier of the sacrificed taglock; "level"
         * (default 1) and "max_level" (default 5) only matter when laying it.
         */
        @JvmStatic
        fun getDeserializer(removal: Boolean): (JsonObject) -> RiteEffectCurseCreature = { json ->
            RiteEffectCurseCreature(
                removal,
                Curse.REGISTRY[ResourceLocation(JsonUtils.getString(json, "curse"))]
                    ?: throw com.google.gson.JsonSyntaxException("Unknown curse ${json["curse"]}"),
                ItemRiteSacrifice.parseIdentifier(JsonUtils.getString(json, "target")),
                JsonUtils.getInt(json, "level", 1),
                JsonUtils.getInt(json, "max_level", 5)
            )
        }
    }
}
