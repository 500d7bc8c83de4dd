// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.player.EntityPlayer.
package net.minecraft.entity.player;

public abstract class EntityPlayer extends net.minecraft.entity.EntityLivingBase {
    public static enum SleepResult {
        ;
    }

}
