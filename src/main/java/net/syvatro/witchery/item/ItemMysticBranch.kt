package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.EnumAction
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.world.World
import net.syvatro.witchery.infusion.Infusion
import net.syvatro.witchery.infusion.symbol.BranchStroke
import net.syvatro.witchery.infusion.symbol.StrokeArray
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.resources.SymbolEffectManager
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * Held down, the branch draws a symbol with the player's gaze: each turn of the head by more than
 * [STROKE_DEGREES] adds a stroke in that direction. Let go, the symbol the strokes spell is cast,
 * paid for from the player's infusion energy. The strokes and the start of the current one live in
 * the player's entity data, where the branch's screen overlay reads them.
 */
class ItemMysticBranch : Item() {
    init {
        maxStackSize = 1
        creativeTab = WitcheryGeneralItems.TAB
    }

    override fun getMaxItemUseDuration(stack: ItemStack) = 72000

    override fun getItemUseAction(stack: ItemStack) = EnumAction.BOW

    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        with(player.entityData) {
            setByteArray("Strokes", ByteArray(0))
            setFloat("StartYaw", player.rotationYawHead)
            setFloat("StartPitch", player.rotationPitch)
            removeTag("WitcherySpellEffect")
        }

        player.setActiveHand(hand)
        return ActionResult(EnumActionResult.SUCCESS, player.getHeldItem(hand))
    }

    override fun onUsingTick(stack: ItemStack, entity: EntityLivingBase, count: Int) {
        if (entity !is EntityPlayer) {
            return
        }

        val data = entity.entityData
        val yawDiff = (data.getFloat("StartYaw") - entity.rotationYawHead).toDouble()
        val pitchDiff = (data.getFloat("StartPitch") - entity.rotationPitch).toDouble()

        if (sqrt(yawDiff * yawDiff + pitchDiff * pitchDiff) >= STROKE_DEGREES) {
            // Turning the head left moves the tip left, looking up moves it up.
            val stroke = BranchStroke.byAngle(atan2(pitchDiff, yawDiff))
            val strokes = data.getByteArray("Strokes")

            if (strokes.size < MAX_STROKES) {
                data.setByteArray("Strokes", strokes + stroke.ordinal.toByte())
            }

            data.setFloat("StartYaw", entity.rotationYawHead)
            data.setFloat("StartPitch", entity.rotationPitch)
        }
    }

    override fun onPlayerStoppedUsing(stack: ItemStack, world: World, entity: EntityLivingBase, timeLeft: Int) {
        if (entity !is EntityPlayer) {
            return
        }

        val strokes = StrokeArray(entity.entityData.getByteArray("Strokes"))

        entity.entityData.setByteArray("Strokes", ByteArray(0))

        if (!world.isRemote && !strokes.isEmpty) {
            SymbolEffectManager.getEffect(strokes)?.let {
                if (Infusion.acquireEnergy(world, entity, it.result.getChargeCost(entity, it.level), true)) {
                    it.result.perform(world, entity, it.level)
                }
            }
        }
    }

    companion object {
        private const val STROKE_DEGREES = 15.0
        private const val MAX_STROKES = 16
    }
}
