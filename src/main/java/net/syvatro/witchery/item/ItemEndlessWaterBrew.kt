/*
 * Water brew item that holds 300000 mB of water and records how much has been spent in the stack's
 * "Amount" tag, so the water left is always 300000 minus that tag. Right-clicking fills a
 * cauldron, pours into a block entity's fluid handler, or places flowing water beside the clicked
 * block, and charges the stack through use whenever water is delivered. The nested handler lets
 * other fluid code drain the same store through getRemaining and use. The tooltip, durability bar
 * and emptiness model property all read that tag, and use consumes the stack once the spent amount
 * reaches 300000.
 */
package net.syvatro.witchery.item

import kotlin.math.roundToInt

import net.minecraft.block.BlockCauldron
import net.minecraft.client.resources.I18n
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Blocks
import net.minecraft.init.SoundEvents
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.ResourceLocation
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.ICapabilityProvider
import net.minecraftforge.fluids.FluidRegistry
import net.minecraftforge.fluids.FluidStack
import net.minecraftforge.fluids.capability.CapabilityFluidHandler
import net.minecraftforge.fluids.capability.FluidTankProperties
import net.minecraftforge.fluids.capability.IFluidHandler
import net.minecraftforge.fluids.capability.IFluidHandlerItem
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.getOrCreateTag
class ItemEndlessWaterBrew : Item() {
    init {
        // Stacks of one, since the spent amount lives in each stack's own tag.
        maxStackSize = 1
        setCreativeTab(WitcheryGeneralItems.TAB)
        // Model property equal to the spent fraction: with 150000 mB left it is 1 - 0.5 = 0.5.
        addPropertyOverride(ResourceLocation("witchery", "emptiness")) { stack, _, _ ->
            1 - getRemaining(stack) / 300000F
        }
    }

    /**
     * The bar appears only once some water has been spent; a stack with no recorded "Amount" reads
     * as 0.
     */
    override fun showDurabilityBar(stack: ItemStack) = stack.getOrCreateTag().getInteger("Amount") != 0
    /**
     * Vanilla treats this value as the damage fraction, so the bar shrinks as the spent amount
     * grows; 75000 spent gives 0.25.
     */
    override fun getDurabilityForDisplay(stack: ItemStack) = stack.getOrCreateTag().getInteger("Amount") / 300000.0

    override fun addInformation(stack: ItemStack, playerIn: World?, tooltip: MutableList<String>, advanced: ITooltipFlag) {
        super.addInformation(stack, playerIn, tooltip, advanced)

        // Shows whole buckets left by integer division, so 299500 mB appears as 299, against a
        // fixed 300.
        tooltip += I18n.format("$unlocalizedName.tip", TextFormatting.AQUA.toString() + getRemaining(stack) / 1000 + TextFormatting.GRAY, TextFormatting.AQUA.toString() + "300" + TextFormatting.GRAY)
    }

    override fun hasEffect(stack: ItemStack) = true

    override fun initCapabilities(stack: ItemStack, nbt: NBTTagCompound?): ICapabilityProvider = FluidHandler(stack)

    override fun onItemUse(player: EntityPlayer, world: World, pos: BlockPos, hand: EnumHand, face: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): EnumActionResult {
        val stack = player.getHeldItem(hand)

        // A full bucket must remain before any use, even for a cauldron that needs less.
        return if (getRemaining(stack) < 1000) {
            EnumActionResult.FAIL
        } else {
            var blockPos = pos
            val state = world.getBlockState(blockPos)
            val block = state.block

            if (block == Blocks.CAULDRON) {
                // Only the server changes the cauldron; levels run 0 to 3, and a full cauldron is
                // left untouched.
                if (!world.isRemote && state.getValue(BlockCauldron.LEVEL)!! < 3) {
                    val remaining = getRemaining(stack)
                    val level = state.getValue(BlockCauldron.LEVEL)!!

                    // Each missing cauldron level costs a third of a bucket
                    use(player, stack, remaining.coerceAtMost(((3 - level) * (1000 / 3f)).roundToInt()))

                    // From level 1 the charge is round(2 × 333.33) = 667 mB, after which the
                    // cauldron is set to level 3.
                    Blocks.CAULDRON.setWaterLevel(world, blockPos, state, 3)
                    world.playSound(null, player.position, SoundEvents.field_187806_ee, SoundCategory.BLOCKS, 0.5f, 0.4f / (world.rand.nextFloat() * 0.4f + 0.8f))
                }

                EnumActionResult.FAIL
            } else {
                val tileEntity = world.getTileEntity(blockPos)

                if (tileEntity is IFluidHandler) {
                    // Offers at most 3000 mB and charges only what the tank accepted, such as 2500
                    // mB if that was its room; nothing is charged when used is 0.
                    val used = tileEntity.fill(FluidStack(FluidRegistry.WATER, getRemaining(stack).coerceAtMost(3000)), true)

                    if (used > 0) {
                        use(player, stack, used)
                        world.playSound(null, pos, SoundEvents.field_187808_ef, SoundCategory.BLOCKS, 0.5f, 0.4f / (world.rand.nextFloat() * 0.4f + 0.8f))

                        tileEntity.markDirty()

                        EnumActionResult.SUCCESS
                    } else {
                        EnumActionResult.FAIL
                    }
                } else {
                    // With neither a cauldron nor a fluid handler, water goes into the block next
                    // to the clicked face, which must be air, non-solid or replaceable.
                    blockPos = blockPos.offset(face)
                    val iblockstate1 = world.getBlockState(blockPos)
                    val material = iblockstate1.material
                    val flag = !material.isSolid
                    val flag1 = iblockstate1.block.isReplaceable(world, blockPos)

                    if (!world.isAirBlock(blockPos) && !flag && !flag1) {
                        EnumActionResult.FAIL
                    } else {
                        // Where the dimension vaporizes water, only a sound and eight smoke
                        // particles result and nothing is charged.
                        if (world.provider.doesWaterVaporize()) {
                            val l = blockPos.x
                            val i = blockPos.y
                            val j = blockPos.z
                            world.playSound(player, blockPos, SoundEvents.BLOCK_FIRE_EXTINGUISH, SoundCategory.BLOCKS, 0.5f, 2.6f + (world.rand.nextFloat() - world.rand.nextFloat()) * 0.8f)

                            for (k in 0..7) {
                                world.spawnParticle(EnumParticleTypes.SMOKE_LARGE, l + Math.random(), i + Math.random(), j + Math.random(), 0.0, 0.0, 0.0)
                            }
                        } else {
                            // Non-solid or replaceable blocks that are not liquids are broken with
                            // drops on the server before the water takes their place.
                            if (!world.isRemote && (flag || flag1) && !material.isLiquid) {
                                world.destroyBlock(blockPos, true)
                            }

                            // Each placement costs one full bucket, 1000 mB.
                            use(player, stack, 1000)
                            world.playSound(player, blockPos, SoundEvents.field_187806_ee, SoundCategory.BLOCKS, 1f, 1f)
                            world.setBlockState(blockPos, Blocks.FLOWING_WATER.defaultState, 11)
                        }

                        EnumActionResult.SUCCESS
                    }
                }
            }
        }
    }

    /**
     * Capability provider and item fluid handler in one object, attached to each stack by
     * initCapabilities so other fluid code can drain this stack's water.
     */
    private class FluidHandler(private val container: ItemStack) : IFluidHandlerItem, ICapabilityProvider {
        override fun <T : Any?> getCapability(capability: Capability<T>, facing: EnumFacing?): T? =
                if (capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY) CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY.cast(this) else null

        override fun hasCapability(capability: Capability<*>, facing: EnumFacing?) =
                capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY

        override fun getContainer() = container

        /**
         * Reports one tank holding a fixed 3000 mB of water with a 300000 mB capacity, drainable
         * but not fillable.
         */
        override fun getTankProperties() = arrayOf(FluidTankProperties(FluidStack(FluidRegistry.WATER, 3000), 300000, false, true))

        /**
         * Refuses every fill, so the brew can only be emptied.
         */
        override fun fill(resource: FluidStack, doFill: Boolean) = 0

        /**
         * Non-water requests get null; water requests fall through to the amount-based drain.
         */
        override fun drain(resource: FluidStack, doDrain: Boolean) = if (resource.fluid != FluidRegistry.WATER) null else drain(resource.amount, doDrain)

        /**
         * Returns at most the water left: with 500 mB left, a 1000 mB request yields 500.
         * Simulated drains charge nothing.
         */
        override fun drain(maxDrain: Int, doDrain: Boolean): FluidStack {
            val drainAmount = (container.item as ItemEndlessWaterBrew).getRemaining(container).coerceAtMost(maxDrain)

            // A real drain charges through use with no player, so the creative-mode exemption
            // never applies here.
            if (doDrain) {
                (container.item as ItemEndlessWaterBrew).use(null, container, drainAmount)
            }

            return FluidStack(FluidRegistry.WATER, drainAmount)
        }
    }

    /**
     * Water left in mB, derived from the spent amount, so a stack with nothing spent holds the
     * full 300000.
     */
    fun getRemaining(stack: ItemStack) = 300000 - getUsedAmount(stack)

    fun getUsedAmount(stack: ItemStack) = stack.getOrCreateTag().getInteger("Amount")

    /**
     * Adds amount to the spent total unless the player is in creative mode; a null player is
     * always charged.
     */
    fun use(player: EntityPlayer?, stack: ItemStack, amount: Int) {
        if (player?.capabilities?.isCreativeMode != true) {
            val tag = stack.getOrCreateTag()

            val newAmount = tag.getInteger("Amount") + amount
            tag.setInteger("Amount", newAmount)

            // Once the spent total reaches 300000 the stack is consumed; 299500 spent plus a 1000
            // mB placement gives 300500 and removes it.
            if (newAmount >= 300000) {
                stack.shrink(1)
            }
        }
    }
}
