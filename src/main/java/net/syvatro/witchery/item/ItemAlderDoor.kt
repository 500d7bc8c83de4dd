/*
 * Door item that, once placement succeeds, passes the placing stack to the ALDER_DOOR tile entity
 * at the placed position and at the position above. Its tooltip names the item the stack is
 * disguised as, taken from a "CopyOf" registry name in the stack's tag.
 */
package net.syvatro.witchery.item

import net.minecraft.block.Block
import net.minecraft.block.state.IBlockState
import net.minecraft.client.resources.I18n
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.util.getOrCreateTag
class ItemAlderDoor(block: Block) : WitcheryItemDoor(block) {
    override fun placeBlockAt(
            stack: ItemStack,
            player: EntityPlayer,
            world: World,
            pos: BlockPos,
            side: EnumFacing,
            hitX: Float,
            hitY: Float,
            hitZ: Float,
            newState: IBlockState
    ): Boolean {
        // Tile entities are looked up only after super has placed the blocks. If placement fails,
        // nothing is disguised and false is returned.
        if (super.placeBlockAt(stack, player, world, pos, side, hitX, hitY, hitZ, newState)) {
            // Both the placed position and the one above are tried, and ?. skips either position
            // when it has no ALDER_DOOR tile entity.
            WitcheryTileEntities.ALDER_DOOR.getAt(world, pos)?.disguise(stack)
            WitcheryTileEntities.ALDER_DOOR.getAt(world, pos.func_177984_a())?.disguise(stack)
            return true
        }

        return false
    }

    @SideOnly(Side.CLIENT)
    override fun func_77624_a(stack: ItemStack, world: World?, tooltip: MutableList<String>, flag: ITooltipFlag) {
        super.func_77624_a(stack, world, tooltip, flag)

        if (stack.func_77942_o()) {
            val tag = stack.getOrCreateTag()

            if (tag.func_74764_b("CopyOf")) {
                // A CopyOf name that does not resolve to a registered item, or an item with a null
                // translation key, adds no line.
                RegistryWrappers.ITEMS[ResourceLocation(tag.func_74779_i("CopyOf"))]?.also { item ->
                    item.func_77658_a()?.also {
                        // The text is translated from this item's own key plus ".disguise", with
                        // the copied item's translated name passed as the argument.
                        tooltip.add(I18n.func_135052_a("${func_77658_a()}.disguise", I18n.func_135052_a("$it.name")))
                    }
                }
            }
        }
    }
}
