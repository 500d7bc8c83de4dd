// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAITempt.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;

/** Follows the nearest player within ten blocks who holds the tempting item. */
public class EntityAITempt extends net.minecraft.entity.ai.EntityAIBase {
    private final EntityCreature temptedEntity;
    private final double speed;
    private final Item temptItem;
    private EntityPlayer temptingPlayer;

    /**
     * scaredByPlayerMovementIn is ignored, while in Minecraft it stops the mob following a player
     * who moves sharply.
     */
    public EntityAITempt(EntityCreature temptedEntityIn, double speedIn, Item temptItemIn, boolean scaredByPlayerMovementIn) {
        this.temptedEntity = temptedEntityIn;
        this.speed = speedIn;
        this.temptItem = temptItemIn;
        setMutexBits(3);
    }

    @Override
    public boolean func_75250_a() {
        temptingPlayer = null;
        for (EntityPlayer player : temptedEntity.world.getEntitiesWithinAABB(EntityPlayer.class, temptedEntity.getEntityBoundingBox().grow(10.0D))) {
            if (player.getHeldItemMainhand().getItem() == temptItem || player.getHeldItemOffhand().getItem() == temptItem) {
                if (temptingPlayer == null || temptedEntity.getDistanceSq(player) < temptedEntity.getDistanceSq(temptingPlayer)) temptingPlayer = player;
            }
        }
        return temptingPlayer != null;
    }

    @Override
    public void func_75251_c() {
        // Minecraft also sets a 100-tick wait here before the mob can be tempted again.
        temptingPlayer = null;
        temptedEntity.getNavigator().clearPath();
    }

    @Override
    public void func_75246_d() {
        if (temptedEntity.getDistanceSq(temptingPlayer) < 6.25D) temptedEntity.getNavigator().clearPath();
        else temptedEntity.getNavigator().tryMoveToEntityLiving(temptingPlayer, speed);
    }

    public boolean isRunning() { return temptingPlayer != null; }
}
