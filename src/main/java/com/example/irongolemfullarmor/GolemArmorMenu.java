package com.example.irongolemfullarmor;

import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_3917;

/**
 * One-row generic container menu over the golem's 9-slot inventory, the same menu that
 * GolemArmorData.openInventory opens.
 */
public class GolemArmorMenu extends class_1707 {

    public GolemArmorMenu(int containerId, class_1661 playerInventory, class_1277 golemInventory) {
        super(class_3917.field_18664, containerId, playerInventory, golemInventory, 1);
    }
}
