// Stand-in for Minecraft's server advancement loader. No advancement is loaded yet.
package net.minecraft;

public class class_2989 {

    /** The advancement with this id, or null where there is none. */
    public class_8779 method_12896(class_2960 id) {
        return null;
    }
}
