// Stand-in for the host's API (written from the project's callers): net.minecraft.advancements.ICriterionInstance.
package net.minecraft.advancements;

import net.minecraft.util.ResourceLocation;

public interface ICriterionInstance {
    ResourceLocation getId();
}
