/*
 * Defines a stronger bandage that works like the plain one but reads its own config values. Use
 * starts a hold whose length comes from the config. When it finishes, a server-side player is
 * healed by the enhanced amount and the mod's enhanced-bandage hook runs. One item is then taken
 * from any player whose creative-mode flag is not set.
 */
package com.example.heartmod.item;

import com.example.heartmod.HeartMod;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public class EnhancedBandageItem extends class_1792 {
    
    public EnhancedBandageItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Only a class_3222 player is healed and passed to the hook, but consumption below applies
        // to any class_1657 player.
        if (user instanceof class_3222 player) {
            // Read fresh on each use, so config edits take effect at the next finished hold.
            float healAmount = HeartMod.getInstance().getConfig().enhancedBandageHealAmount;
            player.method_6025(healAmount);
            HeartMod.getInstance().handleEnhancedBandageUse(player);
            
            System.out.println("[HeartMod] \ud83e\ude79\u2728 " + player.method_5477().getString() + 
                             " used enhanced bandage, healed +" + healAmount + " HP");
        }
        
        // Consume item (unless in creative mode)
        if (user instanceof class_1657 player && !player.method_31549().field_7477) {
            // Decrements the stack in place; the same object is returned, even at a count of zero.
            stack.method_7934(1);
        }
        
        return stack;
    }
    
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Start using (hold right-click)
        user.method_6019(hand);
        // Marks the hand as in use; finishing the hold calls method_7861.
        return class_1269.field_21466;
    }
    
    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // The hold length is taken from the enhanced setting, separate from the plain bandage's
        // setting.
        return HeartMod.getInstance().getConfig().enhancedBandageTimeUse; // From config
    }
    
    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8950;
    }
}
