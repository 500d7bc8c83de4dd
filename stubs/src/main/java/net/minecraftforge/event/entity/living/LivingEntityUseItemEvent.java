// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.entity.living.LivingEntityUseItemEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/** Events about an entity using (drawing, eating, drinking) an item over time. */
public class LivingEntityUseItemEvent extends net.minecraftforge.event.entity.living.LivingEvent {
    private final ItemStack item;
    private int duration;

    private LivingEntityUseItemEvent(EntityLivingBase entity, ItemStack item, int duration) {
        super(entity);
        this.item = item;
        this.duration = duration;
    }

    public ItemStack getItem() { return item; }

    public int getDuration() { return duration; }

    public void setDuration(int duration) { this.duration = duration; }

    /** Posted when the use begins; canceling stops it. */
    @net.minecraftforge.fml.common.eventhandler.Cancelable
    public static class Start extends LivingEntityUseItemEvent {
        public Start(EntityLivingBase entity, ItemStack item, int duration) { super(entity, item, duration); }
    }

    /** Posted each tick of the use; canceling stops it. */
    @net.minecraftforge.fml.common.eventhandler.Cancelable
    public static class Tick extends net.minecraftforge.event.entity.living.LivingEntityUseItemEvent {
        public Tick(EntityLivingBase entity, ItemStack item, int duration) { super(entity, item, duration); }
    }

    /** Posted when the use is let go before it is finished; canceling keeps the item from acting. */
    @net.minecraftforge.fml.common.eventhandler.Cancelable
    public static class Stop extends LivingEntityUseItemEvent {
        public Stop(EntityLivingBase entity, ItemStack item, int duration) { super(entity, item, duration); }
    }

    /** Posted when the use is finished, with the stack that results. */
    public static class Finish extends LivingEntityUseItemEvent {
        private ItemStack result;

        public Finish(EntityLivingBase entity, ItemStack item, int duration, ItemStack result) {
            super(entity, item, duration);
            this.result = result;
        }

        public ItemStack getResultStack() { return result; }

        public void setResultStack(ItemStack result) { this.result = result; }
    }
}
