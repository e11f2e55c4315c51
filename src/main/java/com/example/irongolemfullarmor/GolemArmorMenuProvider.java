/*
 * Names the golem inventory screen with a translation key and, when a player opens it, builds a
 * GolemArmorMenu over the inventory object held in that golem's armor attachment.
 */
package com.example.irongolemfullarmor;

import net.minecraft.class_1439;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_3908;

import org.jetbrains.annotations.Nullable;

public class GolemArmorMenuProvider implements class_3908 {
    private final class_1439 golem;
    
    public GolemArmorMenuProvider(class_1439 golem) {
        this.golem = golem;
    }
    
    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.irongolemfullarmor.golem_inventory");
    }
    
    @Nullable
    @Override
    public class_1703 createMenu(int containerId, class_1661 playerInventory, class_1657 player) {
        // Only the golem reference is stored, so the inventory is looked up each time a menu is
        // created.
        return new GolemArmorMenu(containerId, playerInventory, GolemArmorData.getInventory(golem));
    }
}
