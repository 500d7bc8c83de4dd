package net.syvatro.witchery.infusion.spirit;

import java.util.Map;
import java.util.TreeMap;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;

/**
 * A fetish spirit effect from spirit_effects: the ghosts (by entity type, with how many of each)
 * that bound together give the result. Recipes order by result, then by how many ghosts they take,
 * then by the ghosts themselves, so two recipes compare equal only when they are the same.
 */
public class SpiritEffectRecipe implements Comparable<SpiritEffectRecipe> {
    public final Object2IntMap<Class<? extends EntityCreature>> ghosts;
    public final boolean hidden;
    public final InfusedSpiritEffect result;

    public SpiritEffectRecipe(Object2IntMap<Class<? extends EntityCreature>> ghosts, boolean hidden, InfusedSpiritEffect result) {
        this.ghosts = ghosts;
        this.hidden = hidden;
        this.result = result;
    }

    public int getGhostCount() {
        int count = 0;
        for (int number : ghosts.values()) {
            count += number;
        }
        return count;
    }

    /**
     * The ghosts as "id xcount" entries sorted by id, e.g. "witchery:spirit x3, witchery:spectre x1".
     */
    private String ghostList() {
        Map<String, Integer> sorted = new TreeMap<>();
        for (Object2IntMap.Entry<Class<? extends EntityCreature>> entry : ghosts.object2IntEntrySet()) {
            ResourceLocation key = EntityList.func_191306_a(entry.getKey());
            sorted.put(String.valueOf(key), entry.getIntValue());
        }

        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Integer> entry : sorted.entrySet()) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(entry.getKey()).append(" x").append(entry.getValue());
        }
        return builder.toString();
    }

    /**
     * The fetish book's page: the effect's name and text, then each ghost it takes with its count.
     */
    public String getDescription() {
        ResourceLocation key = InfusedSpiritEffect.REGISTRY.getKey(result);
        String name = key == null ? "spirit_effect.witchery.unknown" : "spirit_effect." + key.func_110624_b() + '.' + key.func_110623_a();

        StringBuilder builder = new StringBuilder(I18n.func_135052_a(name)).append("\n\n")
                .append(I18n.func_135052_a(name + ".description").replace("\\n", "\n")).append("\n");

        for (Object2IntMap.Entry<Class<? extends EntityCreature>> entry : ghosts.object2IntEntrySet()) {
            String entityName = EntityList.func_191302_a(EntityList.func_191306_a(entry.getKey()));
            builder.append("\n").append(entry.getIntValue()).append(" x ")
                    .append(I18n.func_135052_a("entity." + entityName + ".name"));
        }

        return builder.toString();
    }

    @Override
    public int compareTo(SpiritEffectRecipe other) {
        int byResult = result.compareTo(other.result);
        if (byResult != 0) {
            return byResult;
        }

        int byCount = Integer.compare(getGhostCount(), other.getGhostCount());
        if (byCount != 0) {
            return byCount;
        }

        int byGhosts = ghostList().compareTo(other.ghostList());
        return byGhosts != 0 ? byGhosts : Boolean.compare(hidden, other.hidden);
    }
}
