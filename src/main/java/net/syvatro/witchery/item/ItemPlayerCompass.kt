/*
 * Item whose "angle" model property points a needle at the entity bound in taglock slot 0, for
 * either the holder or the item frame showing it. The property getter turns the holder's yaw and
 * the bearing to the target into a fraction of a turn. When the target can't be reached, it uses a
 * random value instead. Either value then passes through wobble, which keeps the needle's position
 * and speed in the getter's own fields. The getter returns -1 when there is no holder or no
 * taglock. The tooltip shows the bound name, or an unbound message.
 */
package net.syvatro.witchery.item

import net.minecraft.client.resources.I18n
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.IItemPropertyGetter
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.MathHelper
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.init.WitcheryDimensions
import net.syvatro.witchery.init.items.WitcheryGeneralItems

class ItemPlayerCompass : Taglockable, Item() {
    init {
        maxStackSize = 1
        creativeTab = WitcheryGeneralItems.GROUP
        this.addPropertyOverride(ResourceLocation("witchery", "angle"), object : IItemPropertyGetter {
            // Needle position and speed in turns; one getter object serves every stack of this
            // item, so they share these.
            var rotation = 0.0
            var rota = 0.0
            var lastUpdateTick = 0L

            override fun apply(stack: ItemStack, world: World?, entity: EntityLivingBase?): Float {
                // An item lying on the ground or in a GUI has no entity and no frame.
                if (entity == null && !stack.isOnItemFrame)
                    return -1f

                val currentEntity = entity
                        ?: stack.itemFrame!!

                val currentWorld = world ?: currentEntity.world

                return if (ItemTaglockKit.isTaglockPresent(stack, 0)) {
                    var angle = 0.0

                    val target = ItemTaglockKit.getBoundEntity(currentWorld, stack, 0)

                    // The needle points only when the target shares the holder's dimension, or
                    // when the target's world allows respawn and the holder is in the spirit
                    // world.
                    if (target != null && (target.dimension == currentEntity.dimension || target.world.provider.canRespawnHere() && WitcheryDimensions.SPIRIT_WORLD.isInDimension(currentEntity))) {
                        var d1: Double = currentEntity.rotationYaw.toDouble()

                        // Yaw becomes a fraction of a turn in [0,1); for example, a yaw of -90
                        // gives 0.75.
                        d1 = MathHelper.positiveModulo(d1 / 360.0, 1.0)

                        val d = target.posZ - currentEntity.posZ
                        val d2 = target.posX - currentEntity.posX
                        val d21 = Math.atan2(d, d2) / (Math.PI * 2.0)

                        angle = (0.5 - (d1 - 0.25 - d21))

                    } else
                        angle = Math.random()

                    angle = wobble(currentWorld, angle)

                    MathHelper.positiveModulo(angle.toFloat(), 1.0F)
                } else
                    -1f
            }

            // Eases the needle toward the target angle, at most once per world tick
            private fun wobble(world: World, wobble: Double): Double {
                if (world.totalWorldTime != lastUpdateTick) {
                    lastUpdateTick = world.totalWorldTime
                    var d0 = wobble - rotation
                    // Wraps the gap into [-0.5,0.5) so the needle turns the short way; for
                    // example, 0.9 becomes -0.1.
                    d0 = MathHelper.positiveModulo(d0 + 0.5, 1.0) - 0.5
                    // Adds a tenth of the gap to the speed, then damps the speed by 0.8, which
                    // gives an eased swing that settles.
                    rota += d0 * 0.1
                    rota *= 0.8
                    rotation = MathHelper.positiveModulo(rotation + rota, 1.0)
                }

                return rotation
            }
        })
    }

    @SideOnly(Side.CLIENT)
    override fun addInformation(stack: ItemStack, worldIn: World?, list: MutableList<String>, advTooltips: ITooltipFlag) {
        super.addInformation(stack, worldIn, list, advTooltips)
        val name = getBloodName(stack)

        if (name == null) {
            val s = I18n.format("item.witchery.taglock_kit.unbound")
            list.add(s)
        } else {
            list.add(TextFormatting.DARK_PURPLE.toString() + name.formattedText)
        }

    }
}
