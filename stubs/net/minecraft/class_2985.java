// Stand-in for Minecraft's player advancement tracker: the criteria a player has earned, by
// advancement id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class class_2985 {

    private final Map<String, Set<String>> earned = new LinkedHashMap<>();

    /** Grants a criterion that the advancement declares; returns whether it is newly earned. */
    public boolean method_12878(class_8779 advancement, String criterion) {
        // Only records; Minecraft also applies rewards and announces completion.
        if (!advancement.criteria().contains(criterion)) return false;
        return earned.computeIfAbsent(advancement.id().toString(), id -> new LinkedHashSet<>()).add(criterion);
    }

    public Map<String, Set<String>> earned() {
        return earned;
    }
}
