/*
 * Adds nothing to the base item; its settings alone set its key and stack size.
 */
package com.example.heartmod.item;

import net.minecraft.class_1792;

public class HeartCrystalItem extends class_1792 {

    public HeartCrystalItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
