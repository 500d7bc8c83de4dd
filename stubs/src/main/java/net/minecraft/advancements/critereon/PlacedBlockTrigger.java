// Stand-in for the host's API (written from the project's callers): net.minecraft.advancements.critereon.PlacedBlockTrigger.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.advancements.ICriterionTrigger;
import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

/** Fires when a player places a block with an item. */
public class PlacedBlockTrigger implements ICriterionTrigger<PlacedBlockTrigger.Instance> {
    private static final ResourceLocation ID = new ResourceLocation("placed_block");
    private final Map<PlayerAdvancements, Set<Listener<Instance>>> listeners = new HashMap<PlayerAdvancements, Set<Listener<Instance>>>();

    public ResourceLocation func_192163_a() { return ID; }
    public void func_192165_a(PlayerAdvancements pa, Listener<Instance> listener) {
        listeners.computeIfAbsent(pa, k -> new HashSet<Listener<Instance>>()).add(listener);
    }
    public void func_192164_b(PlayerAdvancements pa, Listener<Instance> listener) {
        Set<Listener<Instance>> set = listeners.get(pa);
        if (set != null && set.remove(listener) && set.isEmpty()) listeners.remove(pa);
    }
    public void func_192167_a(PlayerAdvancements pa) { listeners.remove(pa); }
    /**
     * Vanilla also reads "state" (block property values) and "location" (a location predicate).
     * Both keys are ignored here, so only "block" and "item" constrain a placement.
     */
    public Instance func_192166_a(JsonObject json, JsonDeserializationContext context) {
        Block block = null;
        if (json.has("block")) {
            ResourceLocation id = new ResourceLocation(json.get("block").getAsString());
            if (!Block.REGISTRY.containsKey(id)) throw new JsonSyntaxException("Unknown block type '" + id + "'");
            block = Block.REGISTRY.getObject(id);
        }
        return new Instance(block, ItemPredicate.deserialize(json.get("item")));
    }

    public void func_193173_a(EntityPlayerMP player, BlockPos pos, ItemStack item) {
        PlayerAdvancements pa = player.getAdvancements();
        Set<Listener<Instance>> set = listeners.get(pa);
        if (set == null) return;
        IBlockState state = player.world.getBlockState(pos);
        List<Listener<Instance>> passed = new ArrayList<Listener<Instance>>();
        for (Listener<Instance> l : set) {
            if (l.getCriterionInstance().test(state, item)) passed.add(l);
        }
        for (Listener<Instance> l : passed) l.grantCriterion(pa);
    }
    public void trigger(EntityPlayerMP player, BlockPos pos, ItemStack item) { func_193173_a(player, pos, item); }

    public static class Instance extends AbstractCriterionInstance {
        private final Block block;
        private final ItemPredicate item;

        public Instance(Block block, ItemPredicate item) {
            super(ID);
            this.block = block;
            this.item = item;
        }

        /**
         * Vanilla's test also takes the position and world and checks state properties and
         * location. Here the placed position is used only to fetch the state in func_193173_a.
         */
        public boolean test(IBlockState state, ItemStack stack) {
            return (block == null || state.getBlock() == block) && item.test(stack);
        }
    }
}
