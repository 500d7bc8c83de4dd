/*
 * Creature ability that, on each update, multiplies two of the player's fields by 1.15. It does so
 * only while player.func_70090_H() is true and KeyBindHelper reports the client setting
 * field_74351_w as held.
 */
package net.syvatro.witchery.infusion.creature;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.syvatro.witchery.util.KeyBindHelper;

public class SwimBoostCreatureAbility extends CreatureAbility
{
    public SwimBoostCreatureAbility(AbilitySerializer<?> serializer)
    {
        super(serializer);
    }

    @Override
    public void onUpdate(World world, EntityPlayer player)
    {
        if (player.func_70090_H() && KeyBindHelper.isKeyBindDown(Minecraft.func_71410_x().field_71474_y.field_74351_w))
        {
            // Because this multiplies rather than adds, the boost compounds on every update while
            // the condition holds. Two updates give 1.15 × 1.15 ≈ 1.32.
            player.field_70159_w *= 1.15f;
            player.field_70179_y *= 1.15f;
        }
    }
}
