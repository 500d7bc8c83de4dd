/*
 * Boosts the player's horizontal momentum on each update while any of the four movement keys is
 * held, reading key state from the client's game settings. The boost depends on the block below
 * the player, with a smaller factor on ice than on other ground.
 */
package net.syvatro.witchery.infusion.creature;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.syvatro.witchery.util.KeyBindHelper;

public class SpeedCreatureAbility extends CreatureAbility {
    public SpeedCreatureAbility(AbilitySerializer<?> serializer) {
        super(serializer);
    }

    @Override
    public void onUpdate(World world, EntityPlayer player) {
        Minecraft minecraft = Minecraft.getMinecraft();

        int x = MathHelper.floor(player.posX);
        // Samples the block directly underfoot.
        int y = MathHelper.floor(player.posY - 1);
        int z = MathHelper.floor(player.posZ);

        if (KeyBindHelper.isKeyBindDown(minecraft.gameSettings.keyBindForward) ||
                KeyBindHelper.isKeyBindDown(minecraft.gameSettings.keyBindBack) ||
                KeyBindHelper.isKeyBindDown(minecraft.gameSettings.keyBindLeft) ||
                KeyBindHelper.isKeyBindDown(minecraft.gameSettings.keyBindRight)) {

            // Ice is checked first, so on ice the 1.1 factor applies even when airborne or in
            // water. For example, motionX 0.2 becomes 0.22.
            if (world.getBlockState(new BlockPos(x, y, z)).getBlock() == Blocks.ICE) {
                player.motionX *= 1.1f;
                player.motionZ *= 1.1f;
            } else if (player.onGround && !player.isInWater()) {
                // Off ice, the boost applies only on the ground and out of water. For example,
                // motionX 0.2 becomes 0.29.
                player.motionX *= 1.45f;
                player.motionZ *= 1.45f;
            }
        }
    }

    @Override
    public boolean allowSpeedUp() {
        return false;
    }
}
