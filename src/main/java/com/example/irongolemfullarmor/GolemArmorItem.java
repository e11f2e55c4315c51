/*
 * Plain item subclass; interaction handling recognises golem armor by this type.
 */
package com.example.irongolemfullarmor;

import net.minecraft.class_1792;

public class GolemArmorItem extends class_1792 {
    
    public GolemArmorItem(class_1792.class_1793 properties) {
        super(properties);
    }
}
