/*
 * Makes a bucket whose right-click places 1000 mB of the brew fluid, carrying the stack's NBT, in
 * the block next to the clicked face, then rebuilds a brew action list from that NBT on the placed
 * tile entity. The stack's tag is the one source of brew data: it feeds the placed fluid, the
 * tooltip's action names and the fluid that the bucket capability reports. Outside creative mode
 * the bucket is used up and the container from the placement result replaces it.
 */
package net.syvatro.witchery.item

import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Items
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.stats.StatList
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.util.math.RayTraceResult
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.minecraftforge.event.ForgeEventFactory
import net.minecraftforge.fluids.FluidStack
import net.minecraftforge.fluids.FluidUtil
import net.minecraftforge.fluids.capability.wrappers.FluidBucketWrapper
import net.minecraftforge.items.ItemHandlerHelper
import net.syvatro.witchery.brewing.action.BrewActionList
import net.syvatro.witchery.init.WitcheryFluids
import net.syvatro.witchery.init.WitcheryTileEntities

class ItemBrewBucket : Item() {
    init {
        maxStackSize = 1
        // Each stack holds one brew, and its container item is an empty vanilla bucket.
        setContainerItem(Items.BUCKET)
    }

    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)
        val brewFluid = FluidStack(WitcheryFluids.BREW, 1000)
        // The fluid shares the stack's tag so the placed brew keeps its data; a stack without a
        // tag gives an untagged fluid.
        brewFluid.tag = stack.tagCompound

        val hit = rayTrace(world, player, false)
        // The Forge bucket event runs first, and a non-null result means a handler has already
        // decided the outcome, so it is returned unchanged.
        val ret = ForgeEventFactory.onBucketUse(player, world, stack, hit)

        if (ret != null) {
            return ret
        }

        if (hit == null || hit.typeOfHit != RayTraceResult.Type.BLOCK) {
            return ActionResult.newResult(EnumActionResult.PASS, stack)
        } else {
            val clickPos = hit.blockPos

            if (!world.isBlockModifiable(player, clickPos)) {
                return ActionResult.newResult(EnumActionResult.FAIL, stack)
            } else {
                // The fluid goes into the block beside the clicked face, not into the clicked
                // block.
                val targetPos = clickPos.offset(hit.sideHit)
                if (player.canPlayerEdit(targetPos, hit.sideHit, stack)) {
                    val placeResult = FluidUtil.tryPlaceFluid(player, world, targetPos, stack, brewFluid)
                    if (placeResult.isSuccess) {
                        // The tile entity is looked up only after a successful placement; if there
                        // is one, it gets an action list rebuilt from the bucket's NBT.
                        val te = WitcheryTileEntities.BREW_FLUID.getAt(world, targetPos)
                        if (te != null) {
                            te.actionList = BrewActionList(stack.tagCompound)
                        }
                        if (!player.capabilities.isCreativeMode) {
                            val statBase = StatList.getObjectUseStats(this)
                            if (statBase != null) {
                                player.addStat(statBase)
                            }
                            // With a max stack size of 1, shrinking normally empties the stack, so
                            // the replacement becomes the held result; otherwise it is given to
                            // the player.
                            stack.shrink(1)
                            val drained = placeResult.result
                            // If the placement result is empty, a new brew bucket is used instead.
                            val stack2 = if (!drained.isEmpty)
                                drained.copy()
                            else
                                ItemStack(this)

                            return if (stack.isEmpty)
                                ActionResult.newResult(EnumActionResult.SUCCESS, stack2)
                            else {
                                ItemHandlerHelper.giveItemToPlayer(player, stack2)
                                ActionResult.newResult(EnumActionResult.SUCCESS, stack)
                            }
                        }
                        // In creative mode the full bucket stays in hand unchanged.
                        return ActionResult.newResult(EnumActionResult.SUCCESS, stack)
                    }
                }
                // Reached when the target block can't be edited or the placement fails.
                return ActionResult.newResult(EnumActionResult.FAIL, stack)
            }
        }
    }

    override fun hasEffect(stack: ItemStack) = true

    override fun addInformation(stack: ItemStack, worldIn: World?, tooltip: MutableList<String>, flagIn: ITooltipFlag) {
        super.addInformation(stack, worldIn, tooltip, flagIn)
        var sb = StringBuilder()
        val actions = BrewActionList(stack.tagCompound).items

        // Names are joined with commas, and a line is flushed after indices 3, 6, 9 and so on.
        // With six actions, the first line holds indices 0 to 3 and the second holds 4 to 5. An
        // empty list adds no line.
        for ((i, action) in actions.withIndex()) {
            sb.append(TextFormatting.DARK_PURPLE)
            sb.append(action.displayName)
            sb.append(TextFormatting.RESET)
            if(i == actions.lastIndex) {
                tooltip.add(sb.toString())
            } else {
                sb.append(", ")
                if(i>0 && i%3==0) {
                    tooltip.add(sb.toString())
                    sb = StringBuilder()
                }
            }
        }
    }

    /**
     * Each query builds a fresh brew fluid from the stack's current NBT, so fluid handlers see the
     * same data that placement uses.
     */
    override fun initCapabilities(stack: ItemStack, nbt: NBTTagCompound?): FluidBucketWrapper {
        return object : FluidBucketWrapper(stack) {
            override fun getFluid(): FluidStack {
                val brewFluid = FluidStack(WitcheryFluids.BREW, 1000)
                brewFluid.tag = stack.tagCompound
                return brewFluid
            }
        }
    }
}
