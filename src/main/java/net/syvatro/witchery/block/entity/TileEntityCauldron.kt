package net.syvatro.witchery.block.entity

import net.minecraft.block.material.Material
import net.minecraft.entity.EntityList
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.NetworkManager
import net.minecraft.network.play.server.SPacketUpdateTileEntity
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.ResourceLocation
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.RayTraceResult
import net.minecraft.util.math.Vec3d
import net.minecraftforge.fluids.Fluid
import net.minecraftforge.fluids.FluidRegistry
import net.minecraftforge.fluids.FluidStack
import net.minecraftforge.fluids.capability.FluidTankProperties
import net.minecraftforge.fluids.capability.IFluidHandler
import net.minecraftforge.fluids.capability.IFluidTankProperties
import net.syvatro.witchery.brewing.CauldronBrewData
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.brewing.ModifiersImpact
import net.syvatro.witchery.brewing.RitualStatus
import net.syvatro.witchery.brewing.action.BrewAction
import net.syvatro.witchery.common.PowerSources
import net.syvatro.witchery.init.WitcheryFluids
import net.syvatro.witchery.init.data.brewing.WitcheryBrewEffects
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeTypes
import net.syvatro.witchery.network.PacketParticles
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.util.BlockUtil
import net.syvatro.witchery.util.getBrewColor
import net.syvatro.witchery.util.extension
import net.syvatro.witchery.util.recipeManager

/**
 * The witch's cauldron. It holds up to CAPACITY of water; boiling (over fire or lava), it
 * takes ingredients one by one. Each ingredient's brew action joins the brew when the rules allow
 * it (see WitcheryBrewEffects.canNotAdd); an ingredient that undoes an earlier action removes it; an
 * ingredient that no action knows spoils the brew unless a cauldron recipe uses it. A ritual
 * action starts a ritual, which pulses once a second until it completes or fails.
 */
class TileEntityCauldron : InventoryTileEntity(0), IFluidHandler {
    private var liquidQuantity = 0
    private val data = CauldronBrewData()
    private var ritualTicks = 0
    private var ritualPulses = 0

    val actions get() = data.actions

    fun getEffectCounter() = data.effectCounter

    fun isRitualTriggered() = data.isRitualTriggered

    fun getLiquidQuantity() = liquidQuantity

    fun getPercentFilled() = liquidQuantity.toDouble() / CAPACITY

    fun isFilled() = liquidQuantity > 0

    fun isFull() = liquidQuantity >= CAPACITY

    /**
     * The item that went in last; cauldron recipes are triggered by it.
     */
    val topStack: ItemStack
        get() = data.actions.getTopItemStack()

    /**
     * Liquid over a fire, lava or magma boils.
     */
    fun isBoiling(): Boolean {
        if (!isFilled() || world == null) {
            return false
        }

        val below = world.getBlockState(pos.down()).material
        return below == Material.FIRE || below == Material.LAVA
    }

    /**
     * The power the brew costs to bottle: the sum of its actions' costs.
     */
    fun getPower() = data.actions.actions.sumBy { it.powerCost }

    /**
     * Whether an altar in range could give the brew's power; a brew costing nothing needs none.
     */
    fun isPowered() = getPower() == 0 || PowerSources.findClosestPowerSource(this) != null

    fun isSplash() = data.actions.actions.any { it.createsSplash }

    fun isLingering() = data.actions.actions.any { it.createsLingering }

    fun isRitualInProgress() = data.isRitualTriggered && ritualTicks > 0

    fun getRitualSeconds() = ritualTicks / 20

    /**
     * -1 for plain water; the brew's colour otherwise.
     */
    fun getColor() = if (data.actions.items.isEmpty()) -1 else getBrewColor(data.actions.items)

    /**
     * The comparator reads the fill level, 0 to 15.
     */
    fun getRedstoneSignalStrength() = liquidQuantity * 15 / CAPACITY

    /**
     * Items are valid ingredients when a cauldron recipe uses them, and anything goes into a brew
     * (where an unknown item spoils it).
     */
    override fun func_94041_b(index: Int, stack: ItemStack) = data.actions.items.isNotEmpty() || isRecipeIngredient(stack)

    private fun isRecipeIngredient(stack: ItemStack) = world.recipeManager.getRecipesForType(WitcheryRecipeTypes.CAULDRON).any { it.isItemValid(stack) }

    /**
     * Adds one ingredient and says whether it was taken. action is the ingredient's brew action, or
     * null when it has none.
     */
    fun addItem(action: BrewAction?, stack: ItemStack): Boolean {
        if (data.isRitualTriggered || !isFilled()) {
            return false
        }

        val key = ItemKey.fromStack(stack)
        val nullified = data.actions.actions.lastOrNull { it.nullifiers.contains(key) }

        if (nullified != null) {
            data.actions.remove(nullified)
            recountLevels()
            notifyBlockUpdate(true)
            return true
        }

        if (action == null) {
            if (isRecipeIngredient(stack)) {
                data.actions.add(stack, null)
                tryCraft()
            } else {
                spoil()
            }

            notifyBlockUpdate(true)
            return true
        }

        // canNotAdd counts the action's levels into the cauldron's counter when it is accepted.
        if (WitcheryBrewEffects.canNotAdd(this, action, isFull())) {
            return false
        }

        data.actions.add(stack, action)

        if (action.triggersRitual()) {
            data.isRitualTriggered = true
            ritualTicks = 0
            ritualPulses = 0
        } else {
            tryCraft()
        }

        notifyBlockUpdate(true)
        return true
    }

    /**
     * The brew is ruined: it boils away with the liquid.
     */
    private fun spoil() {
        clearBrew()
        liquidQuantity = 0
        world.playSound(null, pos, SoundEvents.BLOCK_FIRE_EXTINGUISH, SoundCategory.BLOCKS, 1f, 2f)
        WitcheryNetworkChannel.sendToAllAround(PacketParticles(pos.x + 0.5, pos.y + 0.6, pos.z + 0.5, 0.5f, 1f, EnumParticleTypes.SMOKE_LARGE), world, pos)
    }

    /**
     * A cauldron recipe whose trigger went in last and whose inputs are all in makes its item,
     * drawing its power from an altar; the cauldron is then empty.
     */
    private fun tryCraft() {
        val recipe = world.recipeManager.getRecipe(WitcheryRecipeTypes.CAULDRON, this, world).orElse(null) ?: return
        val result = recipe.craft(this)

        if (result.isEmpty) {
            return
        }

        if (recipe.power > 0 && PowerSources.findClosestPowerSource(this)?.consumePower(recipe.power.toFloat()) != true) {
            return
        }

        val item = EntityItem(world, pos.x + 0.5, pos.y + 1.1, pos.z + 0.5, result)
        item.motionX = 0.0
        item.motionY = 0.2
        item.motionZ = 0.0
        world.spawnEntity(item)

        clearBrew()
        liquidQuantity = 0
    }

    private fun clearBrew() {
        data.actions.clear()
        data.effectCounter.reset()
        data.isRitualTriggered = false
        ritualTicks = 0
        ritualPulses = 0
    }

    private fun recountLevels() {
        data.effectCounter.reset()
        data.actions.actions.forEach { it.augmentEffectLevels(data.effectCounter) }
    }

    /**
     * Quicklime makes a brew burst out of the cauldron as a splash at its rim, cast by the player.
     * Plain water does not burst.
     */
    fun explodeBrew(player: EntityPlayer): Boolean {
        if (data.actions.actions.isEmpty()) {
            return false
        }

        val center = Vec3d(pos.x + 0.5, pos.y + 1.0, pos.z + 0.5)
        val modifiers = ModifiersImpact(center, false, 0, player)
        val actions = net.syvatro.witchery.brewing.action.BrewActionList()
        actions.copy(data.actions)

        for (action in actions.actions) {
            action.prepareSplashPotion(world, actions, modifiers)
        }

        WitcheryBrewEffects.impactSplashPotion(world, actions, RayTraceResult(center, EnumFacing.UP, pos), modifiers)
        clearBrew()
        return true
    }

    override fun func_73660_a() {
        super.func_73660_a()

        if (world.isRemote || !data.isRitualTriggered) {
            return
        }

        if (!isBoiling()) {
            return
        }

        // One pulse a second.
        if (++ritualTicks % 20 == 0) {
            val status = if (ritualPulses == 0 && getPower() > 0 && PowerSources.findClosestPowerSource(this)?.consumePower(getPower().toFloat()) != true) {
                RitualStatus.failure(RitualStatus.Failure.UNDERPOWERED)
            } else {
                WitcheryBrewEffects.updateRitual(world.minecraftServer!!, this, getCovenSize(), ++ritualPulses, isLeonardPresent())
            }

            when (status.type) {
                RitualStatus.Type.ONGOING -> {}
                RitualStatus.Type.COMPLETE -> {
                    clearBrew()
                    liquidQuantity = 0
                    world.playSound(null, pos, SoundEvents.ENTITY_PLAYER_LEVELUP, SoundCategory.BLOCKS, 0.5f, 1f)
                }
                RitualStatus.Type.FAILED -> spoil()
            }

            notifyBlockUpdate(true)
        }
    }

    /**
     * The coven witches of the players within COVEN_RANGE that stand within that range too, at
     * most six.
     */
    private fun getCovenSize(): Int {
        val area = AxisAlignedBB(pos).grow(COVEN_RANGE)
        val witches = world.getEntitiesWithinAABB(EntityPlayer::class.java, area).flatMap { player -> player.extension.coven.map { it.id } }.toSet()

        if (witches.isEmpty()) {
            return 0
        }

        return Math.min(world.getEntitiesWithinAABB(EntityLivingBase::class.java, area).count { it.uniqueID in witches }, 6)
    }

    private fun isLeonardPresent() = world.getEntitiesWithinAABB(EntityLivingBase::class.java, AxisAlignedBB(pos).grow(COVEN_RANGE)).any { EntityList.getKey(it) == LEONARD }

    fun notifyBlockUpdate(markDirty: Boolean) {
        if (markDirty) {
            markDirty()
        }

        BlockUtil.notifyBlockUpdate(world, pos)
    }

    /**
     * Water goes into a cauldron that holds no brew; a brew goes into an empty one.
     */
    fun canFill(fluid: Fluid?) = when (fluid) {
        FluidRegistry.WATER -> !isFull() && data.actions.items.isEmpty()
        WitcheryFluids.BREW -> !isFilled()
        else -> false
    }

    override fun getTankProperties(): Array<IFluidTankProperties> = arrayOf(FluidTankProperties(getContents(), CAPACITY))

    private fun getContents(): FluidStack? {
        if (liquidQuantity <= 0) {
            return null
        }

        return if (data.actions.items.isEmpty())
            FluidStack(FluidRegistry.WATER, liquidQuantity)
        else
            FluidStack(WitcheryFluids.BREW, liquidQuantity, writeFluid(NBTTagCompound()))
    }

    /**
     * A brew's tag ("Items") carries the brew into the cauldron.
     */
    override fun fill(resource: FluidStack?, doFill: Boolean): Int {
        if (resource == null || !canFill(resource.fluid)) {
            return 0
        }

        val filled = Math.min(CAPACITY - liquidQuantity, resource.amount)

        if (doFill && filled > 0) {
            val tag = resource.tag

            if (resource.fluid == WitcheryFluids.BREW && tag != null) {
                data.read(tag)
            }

            liquidQuantity += filled
            markDirty()
        }

        return filled
    }

    override fun drain(resource: FluidStack?, doDrain: Boolean): FluidStack? {
        val contents = getContents() ?: return null
        return if (resource != null && resource.fluid == contents.fluid) drain(resource.amount, doDrain) else null
    }

    /**
     * Draining the last of the liquid ends the brew.
     */
    override fun drain(maxDrain: Int, doDrain: Boolean): FluidStack? {
        val contents = getContents() ?: return null
        val drained = Math.min(maxDrain, liquidQuantity)

        if (drained <= 0) {
            return null
        }

        contents.amount = drained

        if (doDrain) {
            liquidQuantity -= drained

            if (liquidQuantity == 0) {
                clearBrew()
            }

            markDirty()
        }

        return contents
    }

    /**
     * Writes the brew ("Items") for a bottle, bucket or container to carry.
     */
    fun writeFluid(tag: NBTTagCompound): NBTTagCompound {
        data.writeItems(tag)
        return tag
    }

    override fun readFromNBT(compound: NBTTagCompound) {
        super.readFromNBT(compound)
        liquidQuantity = compound.getInteger("Liquid")
        data.read(compound)
        ritualTicks = compound.getInteger("RitualTicks")
        ritualPulses = compound.getInteger("RitualPulses")
    }

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(compound)
        compound.setInteger("Liquid", liquidQuantity)
        data.write(compound)
        compound.setInteger("RitualTicks", ritualTicks)
        compound.setInteger("RitualPulses", ritualPulses)
        return compound
    }

    override fun onDataPacket(net: NetworkManager, packet: SPacketUpdateTileEntity) {
        readFromNBT(packet.nbtCompound)
        world.markBlockRangeForRenderUpdate(pos, pos)
    }

    companion object {
        const val CAPACITY = 3000
        const val COVEN_RANGE = 8.0
        private val LEONARD = ResourceLocation("witchery", "leonard")
    }
}
