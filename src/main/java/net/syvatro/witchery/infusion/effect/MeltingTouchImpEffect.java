/*
 * Imp effect that replaces each harvested drop with its furnace result and keeps drops that have
 * no recipe as they are. Smelted results sometimes gain one extra item.
 */
package net.syvatro.witchery.infusion.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;

public class MeltingTouchImpEffect extends ImpPlayerEffect
{
    @Override
    public void harvest(EntityPlayer player, List<ItemStack> drops)
    {
        List<ItemStack> newDrops = new ArrayList<>();

        for (ItemStack drop : drops)
        {
            // An empty stack from the lookup means there is no recipe, so the original drop is
            // kept.
            ItemStack smeltedDrop = FurnaceRecipes.func_77602_a().func_151395_a(drop);

            if (!smeltedDrop.func_190926_b())
            {
                // The count is grown on this func_77946_l result, not on the stack the lookup
                // returned.
                ItemStack smelted = smeltedDrop.func_77946_l();

                // There is a 25% chance to add one, so a single-item result drops as 2.
                if (player.field_70170_p.field_73012_v.nextDouble() < 0.25f)
                    smelted.func_190917_f(1);

                newDrops.add(smelted);
            }

            else
                newDrops.add(drop);
        }

        // The new list is built separately and then swapped in, so drops is never changed while
        // the loop iterates it.
        drops.clear();
        drops.addAll(newDrops);
    }
}
