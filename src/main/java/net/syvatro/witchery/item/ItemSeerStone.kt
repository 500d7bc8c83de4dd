/*
 * A scrying item with two modes. Sneak-using it on the server ray traces 3 blocks for a player,
 * sends the user a blue chat report on that player, or on the user when no entity is hit, and sets
 * a 10-tick cooldown. A normal use holds the item like a bow for up to 1200 ticks. Each server
 * tick of that hold calls EntityCovenWitch.summonCoven with the ticks elapsed. The report draws on
 * the target's extension data, its living-data curses, SymbolEffect knowledge and familiar name.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.EnumAction
import net.minecraft.item.EnumRarity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.RayTraceResult
import net.minecraft.util.text.Style
import net.minecraft.util.text.TextComponentString
import net.minecraft.util.text.TextComponentTranslation
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.syvatro.witchery.entity.passive.coven.EntityCovenWitch
import net.syvatro.witchery.infusion.OtherwhereInfusion
import net.syvatro.witchery.infusion.symbol.SymbolEffect
import net.syvatro.witchery.init.WitcheryDataExtensions
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.rite.curse.Curse
import net.syvatro.witchery.entity.familiar.getFamiliarName
import net.syvatro.witchery.util.extension
class ItemSeerStone : Item() {
    override fun func_77659_a(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)

        if (player.func_70093_af()) {
            if (!world.field_72995_K) {
                val hit = OtherwhereInfusion.doCustomRayTrace(world, player, true, 3.0)

                // Only a hit player produces a report, and any other entity falls through with no
                // message and no cooldown. A miss or a block hit reports on the user.
                if (hit != null && hit.field_72313_a == RayTraceResult.Type.ENTITY) {
                    val entity = hit.field_72308_g

                    if (entity is EntityPlayer) {
                        readPlayer(stack, player, entity)

                        player.func_184811_cZ().func_185145_a(this, 10)
                    }
                } else {
                    readPlayer(stack, player, player)

                    player.func_184811_cZ().func_185145_a(this, 10)
                }
            }
        } else {
            // Using the item without sneaking starts the hold-to-use that drives onUsingTick; the
            // sneaking branch never sets an active hand.
            player.func_184598_c(hand)
        }

        val result = ActionResult.newResult(EnumActionResult.SUCCESS, stack)

        return result
    }

    override fun onUsingTick(stack: ItemStack, player: EntityLivingBase, count: Int) {
        val world = player.field_70170_p

        if (!world.field_72995_K && player is EntityPlayer) {
            val pos = player.func_180425_c()

            // count is the remaining use ticks, so max minus count is the ticks held: with 1150
            // remaining, 1200 - 1150 = 50 is passed.
            EntityCovenWitch.summonCoven(world, player, pos, stack.func_77988_m() - count)
        }
    }

    override fun func_77626_a(stack: ItemStack): Int {
        return 1200
    }

    override fun func_77661_b(stack: ItemStack): EnumAction {
        return EnumAction.BOW
    }

    public override fun getForgeRarity(stack: ItemStack): EnumRarity {
        return EnumRarity.UNCOMMON
    }

    /**
     * This is always true, so the stone always renders with the enchantment glint.
     */
    override fun func_77636_d(stack: ItemStack): Boolean {
        return true
    }

    /**
     * Builds one multi-line message from the target's data and sends it to the user. Every
     * translation key is prefixed with the stone's own key.
     */
    private fun readPlayer(stack: ItemStack, player: EntityPlayer, targetPlayer: EntityPlayer) {
        val livingEx =
            WitcheryDataExtensions.LIVING.get(targetPlayer)

        val playerEx = targetPlayer.extension

        val text = TextComponentString("")
        val timeRemaining: Int = playerEx.getSpiritData().manifestationDuration

        // A positive duration shows can_manifest with the value; zero or less shows
        // can_not_manifest.
        if (timeRemaining > 0) {
            text.func_150257_a(TextComponentTranslation(stack.func_77977_a() + ".can_manifest", timeRemaining))
        } else {
            text.func_150257_a(TextComponentTranslation(stack.func_77977_a() + ".can_not_manifest"))
        }

        text.func_150258_a("\n")

        val familiarName: String? = targetPlayer.getFamiliarName()

        if (familiarName != null && !familiarName.isEmpty()) {
            text.func_150257_a(TextComponentTranslation(stack.func_77977_a() + ".familiar", familiarName))
        } else {
            text.func_150257_a(TextComponentTranslation(stack.func_77977_a() + ".no_familiar", familiarName))
        }

        text.func_150258_a("\n")

        val covenSize = playerEx.coven.size

        // There are three cases: 1 uses single_coven_witch; 2 or more uses coven_size with the
        // count; 0 or less uses no_coven.
        if (covenSize > 0) {
            if (covenSize == 1) {
                text.func_150257_a(TextComponentTranslation(stack.func_77977_a() + ".single_coven_witch", covenSize))
            } else {
                text.func_150257_a(TextComponentTranslation(stack.func_77977_a() + ".coven_size", covenSize))
            }
        } else {
            text.func_150257_a(TextComponentTranslation(stack.func_77977_a() + ".no_coven"))
        }

        text.func_150258_a("\n")

        val spellKnowledge = SymbolEffect.getKnowledge(targetPlayer)

        if (spellKnowledge != null) {
            text.func_150257_a(TextComponentTranslation(stack.func_77977_a() + ".known_spells", spellKnowledge))
        } else {
            text.func_150257_a(TextComponentTranslation(stack.func_77977_a() + ".no_spells"))
        }

        text.func_150258_a("\n").func_150257_a(
            TextComponentTranslation(
                stack.func_77977_a() + ".bottling_skill",
                playerEx.getBottlingSkill()
            )
        ).func_150258_a("\n").func_150257_a(
            TextComponentTranslation(
                stack.func_77977_a() + ".throwing_skill",
                playerEx.getThrowingSkill()
            )
        ).func_150258_a("\n")

        var curseCount = 0
        val curses = TextComponentString("")

        // Each registered curse the target has is appended as its curse.<namespace>.<path>
        // translation plus its stored level, with commas between. Two curses at levels 2 and 1
        // give "A (2), B (1)".
        for ((key: ResourceLocation?, entryValue: Any) in Curse.REGISTRY) {
            val value = entryValue as Curse

            if (livingEx.curses.containsKey(value)) {
                // The counter serves as the separator guard and also as the test for the no_curses
                // fallback.
                if (curseCount > 0) curses.func_150258_a(", ")

                curses.func_150257_a(TextComponentTranslation("curse." + key!!.func_110624_b() + '.' + key.func_110623_a()))
                curses.func_150258_a(" (" + livingEx.curses.getInt(value) + ")")
                ++curseCount
            }
        }

        if (curseCount > 0) text.func_150257_a(curses)
        else text.func_150257_a(TextComponentTranslation(stack.func_77977_a() + ".no_curses"))

        // The blue style is set on the root component, so the appended siblings inherit it.
        player.func_145747_a(text.func_150255_a(Style().func_150238_a(TextFormatting.BLUE)))
    }

    init {
        func_77637_a(WitcheryGeneralItems.TAB)
    }
}
