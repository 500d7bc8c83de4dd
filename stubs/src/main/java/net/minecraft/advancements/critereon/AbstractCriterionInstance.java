// Stand-in for the host's API (written from the project's callers): net.minecraft.advancements.critereon.AbstractCriterionInstance.
package net.minecraft.advancements.critereon;

import net.minecraft.util.ResourceLocation;

public class AbstractCriterionInstance implements net.minecraft.advancements.ICriterionInstance {
    private final ResourceLocation criterion;

    public AbstractCriterionInstance(ResourceLocation criterionIn) { this.criterion = criterionIn; }

    @Override public ResourceLocation getId() { return criterion; }
    @Override public String toString() { return "AbstractCriterionInstance{criterion=" + criterion + '}'; }
}
