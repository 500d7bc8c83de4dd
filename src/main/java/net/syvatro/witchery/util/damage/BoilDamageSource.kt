/*
 * Builds the death message for a victim killed by this "boil" source as a translation key with
 * arguments, so the language files supply the wording. The brew is named from the action list, or
 * from the water block when that list has no actions. With a known attacker, the ".player" key
 * gets the attacker's display name as a third argument.
 */
package net.syvatro.witchery.util.damage

import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.Blocks
import net.minecraft.util.DamageSource
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TextComponentTranslation
import net.syvatro.witchery.brewing.action.BrewActionList
import net.syvatro.witchery.init.data.brewing.WitcheryBrewEffects

class BoilDamageSource(private val actionList: BrewActionList) : DamageSource("boil") {
    override fun func_151519_b(entityLivingBaseIn: EntityLivingBase): ITextComponent {
        val attacker = entityLivingBaseIn.func_94060_bK()
        val s = "death.attack.$field_76373_n"
        // Without any brew actions the victim was boiled in plain water
        val brewName = if (actionList.actions.isEmpty()) {
            // The block's unlocalized name plus ".name" gives the translation key for its display
            // name.
            TextComponentTranslation(Blocks.field_150355_j.func_149739_a() + ".name")
        } else WitcheryBrewEffects.getBrewName(actionList)
        return if (attacker != null) {
            TextComponentTranslation(
                "$s.player",
                entityLivingBaseIn.func_145748_c_(),
                brewName,
                attacker.func_145748_c_()
            )
        } else {
            TextComponentTranslation(s, entityLivingBaseIn.func_145748_c_(), brewName)
        }
    }
}
