// Stand-in for the host's API (written from the project's callers): net.minecraft.stats.StatList.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentTranslation;

/** The statistics by id; an item's or block's stat is made on first use. */
public class StatList {
    private static final Map<String, StatBase> ID_TO_STAT_MAP = new HashMap<String, StatBase>();
    public static final StatBase CAULDRON_USED = get("stat.cauldronUsed");
    public static final StatBase field_188078_L = CAULDRON_USED;

    private static StatBase get(String id) {
        StatBase stat = ID_TO_STAT_MAP.get(id);
        if (stat == null) {
            stat = new StatBase(id, new TextComponentTranslation(id));
            ID_TO_STAT_MAP.put(id, stat);
        }
        return stat;
    }

    /**
     * Finds an item's or block's stat only after func_188057_b or func_188055_a has made it,
     * whereas the game registers all its stats at startup.
     */
    public static StatBase getOneShotStat(String statName) { return ID_TO_STAT_MAP.get(statName); }

    public static StatBase func_188057_b(Item item) {
        ResourceLocation name = Item.REGISTRY.getNameForObject(item);
        if (name == null) name = item.getRegistryName();
        return name == null ? null : get("stat.useItem." + name.toString().replace(':', '.'));
    }
    public static StatBase getObjectUseStats(Item item) { return func_188057_b(item); }

    public static StatBase func_188055_a(Block block) {
        ResourceLocation name = block.getRegistryName();
        return name == null ? null : get("stat.mineBlock." + name.toString().replace(':', '.'));
    }
    public static StatBase getBlockStats(Block block) { return func_188055_a(block); }
}
