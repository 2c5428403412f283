// Stand-in for Minecraft's action result: passing, or consuming the action.
package net.minecraft;

public enum class_1269 {
    field_5811,
    /**
     * The game's action result also has success and fail.
     */
    field_21466
}
