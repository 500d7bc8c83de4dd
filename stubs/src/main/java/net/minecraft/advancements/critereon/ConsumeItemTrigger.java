// Stand-in for the host's API (written from the project's callers): net.minecraft.advancements.critereon.ConsumeItemTrigger.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import net.minecraft.advancements.ICriterionTrigger;
import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/** Fires when a player finishes eating or drinking a stack. */
public class ConsumeItemTrigger implements ICriterionTrigger<ConsumeItemTrigger.Instance> {
    private static final ResourceLocation ID = new ResourceLocation("consume_item");
    private final Map<PlayerAdvancements, Set<Listener<Instance>>> listeners = new HashMap<PlayerAdvancements, Set<Listener<Instance>>>();

    public ResourceLocation func_192163_a() { return ID; }
    public void func_192165_a(PlayerAdvancements pa, Listener<Instance> listener) {
        listeners.computeIfAbsent(pa, k -> new HashSet<Listener<Instance>>()).add(listener);
    }
    /**
     * Because the stub Listener compares by identity, passing a new but equal Listener here
     * removes nothing and leaves the old one registered, whereas vanilla removes the matching
     * entry.
     */
    public void func_192164_b(PlayerAdvancements pa, Listener<Instance> listener) {
        Set<Listener<Instance>> set = listeners.get(pa);
        if (set != null && set.remove(listener) && set.isEmpty()) listeners.remove(pa);
    }
    public void func_192167_a(PlayerAdvancements pa) { listeners.remove(pa); }
    public Instance func_192166_a(JsonObject json, JsonDeserializationContext context) {
        return new Instance(ItemPredicate.deserialize(json.get("item")));
    }

    public void func_193148_a(EntityPlayerMP player, ItemStack item) {
        PlayerAdvancements pa = player.getAdvancements();
        Set<Listener<Instance>> set = listeners.get(pa);
        if (set == null) return;
        List<Listener<Instance>> passed = new ArrayList<Listener<Instance>>();
        for (Listener<Instance> l : set) {
            if (l.getCriterionInstance().test(item)) passed.add(l);
        }
        for (Listener<Instance> l : passed) l.grantCriterion(pa);
    }
    public void trigger(EntityPlayerMP player, ItemStack item) { func_193148_a(player, item); }

    public static class Instance extends AbstractCriterionInstance {
        private final ItemPredicate item;

        public Instance(ItemPredicate item) {
            super(ID);
            this.item = item;
        }

        public boolean test(ItemStack stack) { return item.test(stack); }
    }
}
