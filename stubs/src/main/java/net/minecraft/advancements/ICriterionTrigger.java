// Stand-in for the host's API (written from the project's callers): net.minecraft.advancements.ICriterionTrigger.
package net.minecraft.advancements;

public interface ICriterionTrigger<T extends net.minecraft.advancements.ICriterionInstance> {
    public class Listener<T extends net.minecraft.advancements.ICriterionInstance> {
    }

}
