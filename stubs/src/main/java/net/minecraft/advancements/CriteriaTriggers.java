// Stand-in for the host's API (written from the project's callers): net.minecraft.advancements.CriteriaTriggers.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.critereon.ConsumeItemTrigger;
import net.minecraft.advancements.critereon.PlacedBlockTrigger;
import net.minecraft.util.ResourceLocation;

/**
 * The triggers by id. The project calls field_193137_x as the placed-block trigger and
 * field_193138_y as the consume-item trigger, so they name those objects.
 */
public class CriteriaTriggers {
    private static final Map<ResourceLocation, ICriterionTrigger<?>> REGISTRY = new HashMap<ResourceLocation, ICriterionTrigger<?>>();
    public static final PlacedBlockTrigger PLACED_BLOCK = register(new PlacedBlockTrigger());
    public static final ConsumeItemTrigger CONSUME_ITEM = register(new ConsumeItemTrigger());
    public static final PlacedBlockTrigger field_193137_x = PLACED_BLOCK;
    public static final ConsumeItemTrigger field_193138_y = CONSUME_ITEM;

    public static <T extends ICriterionTrigger<?>> T register(T criterion) {
        if (REGISTRY.containsKey(criterion.getId())) throw new IllegalArgumentException("Duplicate criterion id " + criterion.getId());
        REGISTRY.put(criterion.getId(), criterion);
        return criterion;
    }

    public static ICriterionTrigger<?> get(ResourceLocation id) { return REGISTRY.get(id); }
    public static Iterable<? extends ICriterionTrigger<?>> getAll() { return REGISTRY.values(); }
}
