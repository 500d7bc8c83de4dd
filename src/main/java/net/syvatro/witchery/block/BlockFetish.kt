package net.syvatro.witchery.block

import net.minecraft.block.BlockContainer
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.infusion.spirit.InfusedSpiritEffect
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * A fetish that spirits can be bound into. Each solid fetish names its spectral copy; the spectral
 * copies name none, which is what makes them spectral.
 */
abstract class BlockFetish(private val spectralVersion: (() -> BlockFetish?)?) : BlockContainer(Material.WOOD) {
    init {
        setHardness(0.5f)
        setSoundType(SoundType.WOOD)
        if (spectralVersion != null) {
            setCreativeTab(WitcheryGeneralItems.TAB)
        }
    }

    fun isSpectral() = spectralVersion == null

    /**
     * The spectral copy of this fetish, or null for a spectral one.
     */
    fun getSpectralBlock(): BlockFetish? = spectralVersion?.invoke()

    /**
     * The state that replaces the original when it turns spectral; subclasses carry over what they
     * keep in the state.
     */
    open fun getSpectralVersion(original: IBlockState, spectralBlock: BlockFetish): IBlockState = spectralBlock.defaultState

    /**
     * Turns the fetish at the position into its spectral copy, keeping its tile entity's data.
     */
    fun makeSpectral(world: World, pos: BlockPos): Boolean {
        val spectral = getSpectralBlock() ?: return false
        val state = world.getBlockState(pos)
        val data = world.getTileEntity(pos)?.writeToNBT(net.minecraft.nbt.NBTTagCompound())

        world.setBlockState(pos, getSpectralVersion(state, spectral), 3)
        if (data != null) {
            world.getTileEntity(pos)?.readFromNBT(data)
        }
        return true
    }

    /**
     * The spirits bound into the placed stack go into the fetish's tile entity.
     */
    override fun onBlockPlacedBy(world: World, pos: BlockPos, state: IBlockState, placer: EntityLivingBase, stack: ItemStack) {
        stack.tagCompound?.takeIf { it.hasKey("SpiritEffect") }?.let {
            WitcheryTileEntities.FETISH.getAt(world, pos)?.setEffectType(InfusedSpiritEffect.REGISTRY.getIdByKey(ResourceLocation(it.getString("SpiritEffect"))))
        }
    }

    override fun createNewTileEntity(world: World, meta: Int): TileEntity? = WitcheryTileEntities.FETISH.create()

    override fun getRenderType(state: IBlockState) = EnumBlockRenderType.MODEL

    override fun isOpaqueCube(state: IBlockState) = false

    override fun isFullCube(state: IBlockState) = false
}
