/*
 * Defines a bandage that heals its user after they hold use on it. The use call only starts the
 * hold, and the hold length comes from the mod config. When the hold finishes, a server-side
 * player is healed by the configured amount and the mod's bandage hook runs. Any player then loses
 * one item unless the creative-mode flag is set.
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

public class BandageItem extends class_1792 {
    
    public BandageItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Healing, the hook and the log run only for a class_3222 player, while the consume step
        // below checks the wider class_1657 type.
        if (user instanceof class_3222 player) {
            // The config is read on every use, so a changed heal amount applies to the next
            // bandage without rebuilding the item.
            float healAmount = HeartMod.getInstance().getConfig().bandageHealAmount;
            player.method_6025(healAmount);
            HeartMod.getInstance().handleBandageUse(player);
            
            System.out.println("[HeartMod] \ud83e\ude79 " + player.method_5477().getString() + 
                             " used bandage, healed +" + healAmount + " HP");
        }
        
        // Consume item (unless in creative mode)
        if (user instanceof class_1657 player && !player.method_31549().field_7477) {
            // Removes one item from the held stack; an emptied stack is what gets returned when
            // the last bandage is used.
            stack.method_7934(1);
        }
        
        return stack;
    }
    
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Start using (hold right-click)
        user.method_6019(hand);
        return class_1269.field_21466;
    }
    
    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // The duration is read from the config each time it is asked for.
        return HeartMod.getInstance().getConfig().bandageTimeUse; // From config
    }
    
    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8950;
    }
}
