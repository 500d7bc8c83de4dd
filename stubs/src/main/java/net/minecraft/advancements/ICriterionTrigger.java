// Stand-in for the host's API (written from the project's callers): net.minecraft.advancements.ICriterionTrigger.
package net.minecraft.advancements;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import net.minecraft.util.ResourceLocation;

/** Implementations override the SRG names; the MCP names forward to them. */
public interface ICriterionTrigger<T extends ICriterionInstance> {
    ResourceLocation func_192163_a();
    void func_192165_a(PlayerAdvancements playerAdvancementsIn, Listener<T> listener);
    void func_192164_b(PlayerAdvancements playerAdvancementsIn, Listener<T> listener);
    void func_192167_a(PlayerAdvancements playerAdvancementsIn);
    T func_192166_a(JsonObject json, JsonDeserializationContext context);

    default ResourceLocation getId() { return func_192163_a(); }
    default void addListener(PlayerAdvancements playerAdvancementsIn, Listener<T> listener) { func_192165_a(playerAdvancementsIn, listener); }
    default void removeListener(PlayerAdvancements playerAdvancementsIn, Listener<T> listener) { func_192164_b(playerAdvancementsIn, listener); }
    default void removeAllListeners(PlayerAdvancements playerAdvancementsIn) { func_192167_a(playerAdvancementsIn); }
    default T deserializeInstance(JsonObject json, JsonDeserializationContext context) { return func_192166_a(json, context); }

    /** One criterion of one advancement waiting on the trigger. */
    public class Listener<T extends ICriterionInstance> {
        private final T criterionInstance;
        private final ResourceLocation advancement;
        private final String criterionName;

        /**
         * Vanilla's Listener also overrides equals and hashCode over its three fields. This one
         * keeps Object identity, so a trigger's HashSet only matches the very instance that was
         * added.
         */
        public Listener(T criterionInstanceIn, ResourceLocation advancementIn, String criterionNameIn) {
            this.criterionInstance = criterionInstanceIn;
            this.advancement = advancementIn;
            this.criterionName = criterionNameIn;
        }

        public T func_192158_a() { return criterionInstance; }
        public T getCriterionInstance() { return func_192158_a(); }
        public void func_192159_a(PlayerAdvancements playerAdvancementsIn) { playerAdvancementsIn.grantCriterion(advancement, criterionName); }
        public void grantCriterion(PlayerAdvancements playerAdvancementsIn) { func_192159_a(playerAdvancementsIn); }
    }
}
