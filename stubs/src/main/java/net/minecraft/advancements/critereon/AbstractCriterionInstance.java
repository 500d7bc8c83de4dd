// Stand-in for the host's API (written from the project's callers): net.minecraft.advancements.critereon.AbstractCriterionInstance.
package net.minecraft.advancements.critereon;

public class AbstractCriterionInstance implements net.minecraft.advancements.ICriterionInstance {
}
