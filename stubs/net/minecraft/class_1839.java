// Stand-in for Minecraft's use action, the animation of an item in use.
package net.minecraft;

public enum class_1839 {
    field_8952,
    field_8950
}
