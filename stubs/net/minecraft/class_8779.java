// Stand-in for Minecraft's advancement entry: an advancement's id and the criteria it declares.
package net.minecraft;

import java.util.Set;

public record class_8779(class_2960 id, Set<String> criteria) {
}
