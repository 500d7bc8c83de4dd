// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.entity.living.LivingDropsEvent.
package net.minecraftforge.event.entity.living;

import java.util.ArrayList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;

/** Posted with the items a dead entity drops, before they are spawned; canceling drops nothing. */
@net.minecraftforge.fml.common.eventhandler.Cancelable
public class LivingDropsEvent extends net.minecraftforge.event.entity.living.LivingEvent {
    private final DamageSource source;
    private final ArrayList<EntityItem> drops;
    private final int lootingLevel;
    private final boolean recentlyHit;

    public LivingDropsEvent(EntityLivingBase entity, DamageSource source, ArrayList<EntityItem> drops, int lootingLevel, boolean recentlyHit) {
        super(entity);
        this.source = source;
        this.drops = drops;
        this.lootingLevel = lootingLevel;
        this.recentlyHit = recentlyHit;
    }

    public DamageSource getSource() { return source; }

    public ArrayList<EntityItem> getDrops() { return drops; }

    public int getLootingLevel() { return lootingLevel; }

    public boolean isRecentlyHit() { return recentlyHit; }
}
