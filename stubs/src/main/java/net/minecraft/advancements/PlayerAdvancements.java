// Stand-in for the host's API (written from the project's callers): net.minecraft.advancements.PlayerAdvancements.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/** A player's progress: the criteria granted for each advancement. */
public class PlayerAdvancements {
    private final Map<ResourceLocation, Set<String>> progress = new HashMap<ResourceLocation, Set<String>>();

    /** True when the criterion was not granted before. */
    public boolean grantCriterion(ResourceLocation advancement, String criterionName) {
        Set<String> done = progress.get(advancement);
        if (done == null) progress.put(advancement, done = new HashSet<String>());
        return done.add(criterionName);
    }

    public boolean hasCriterion(ResourceLocation advancement, String criterionName) {
        Set<String> done = progress.get(advancement);
        return done != null && done.contains(criterionName);
    }
}
