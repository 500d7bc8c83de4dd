// Stand-in for the host's API (written from the project's callers): net.minecraft.util.CooldownTracker.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import net.minecraft.item.Item;

/** Per-item use cooldowns, counted in the tracker's own ticks. */
public class CooldownTracker {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int ticks;

    public boolean hasCooldown(Item item) { return getCooldown(item, 0.0F) > 0.0F; }

    /** The fraction of the item's cooldown still to run, 0 when none. */
    public float getCooldown(Item item, float partialTicks) {
        int[] c = cooldowns.get(item);
        if (c == null) return 0.0F;
        float total = c[1] - c[0];
        float left = c[1] - (ticks + partialTicks);
        return total <= 0 ? 0.0F : Math.max(0.0F, Math.min(1.0F, left / total));
    }

    public void tick() {
        ++ticks;
        Iterator<int[]> it = cooldowns.values().iterator();
        while (it.hasNext()) if (it.next()[1] <= ticks) it.remove();
    }

    public void func_185145_a(Item item, int ticksIn) { cooldowns.put(item, new int[]{ticks, ticks + ticksIn}); }
    public void setCooldown(Item item, int ticksIn) { func_185145_a(item, ticksIn); }

    public void removeCooldown(Item item) { cooldowns.remove(item); }
}
