package net.syvatro.witchery.potion;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

/**
 * Armour does not stay on: now and then a random worn piece falls off. Stronger effects shed
 * armour more often.
 */
public class PotionIllFitting extends WitcheryPotion {
    /**
     * The worn armour slots, head to feet.
     */
    public static final EntityEquipmentSlot[] SLOTS = {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};

    public PotionIllFitting(int color) {
        super(true, color);
    }

    /**
     * Mobs (not players, which callers check themselves) that are no boss.
     */
    public static boolean isTargetAllowed(EntityLivingBase entity) {
        return entity instanceof EntityLiving && entity.isNonBoss();
    }

    /**
     * Every 100 ticks at amplifier 0, halved per level, never faster than every 20.
     */
    @Override
    public boolean isReady(int duration, int amplifier) {
        return duration % Math.max(20, 100 >> amplifier) == 0;
    }

    @Override
    public void performEffect(EntityLivingBase entity, int amplifier) {
        if (!entity.world.isRemote) {
            EntityEquipmentSlot slot = SLOTS[entity.world.rand.nextInt(SLOTS.length)];
            ItemStack stack = entity.getItemStackFromSlot(slot);

            if (!stack.isEmpty()) {
                entity.setItemStackToSlot(slot, ItemStack.EMPTY);
                entity.entityDropItem(stack, 0.5F);
            }
        }
    }
}
