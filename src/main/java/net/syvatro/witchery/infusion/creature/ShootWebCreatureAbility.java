/*
 * Creature ability that, on activation, plays a sound and launches an EntityWitchProjectile
 * carrying a WEB ingredient stack from the player's angles. It ignores elapsedTicks and mop, so
 * every throw uses the same speed argument of 1.5. Nothing happens when world.field_72995_K is
 * true.
 */
package net.syvatro.witchery.infusion.creature;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.syvatro.witchery.entity.EntityWitchProjectile;
import net.syvatro.witchery.init.items.WitcheryIngredientItems;

public class ShootWebCreatureAbility extends CreatureAbility
{
    public ShootWebCreatureAbility(AbilitySerializer<?> serializer)
    {
        super(serializer);
    }

    @Override
    public void onActivate(World world, EntityPlayer player, int elapsedTicks, RayTraceResult mop)
    {
        if (!world.field_72995_K)
        {
            // The pitch is 0.4 / (r * 0.4 + 0.8) with r in [0, 1). It is 0.5 at r = 0 and falls
            // toward about 0.33 as r nears 1.
            world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187737_v, player.func_184176_by(), 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));

            EntityWitchProjectile web = new EntityWitchProjectile(world, player, new ItemStack(WitcheryIngredientItems.WEB));
            // The projectile is aimed before it is added to the world.
            web.func_184538_a(player, player.field_70125_A, player.field_70177_z, 0.0F, 1.5F, 1.0F);

            world.func_72838_d(web);
        }
    }
}
