/*
 * Adds a boolean armor flag to the render state class through IronGolemArmorStateAccessor, so the
 * renderer mixin can write it during extraction and readers of the state never need the entity.
 */
package com.example.irongolemfullarmor.mixin;

import com.example.irongolemfullarmor.api.IronGolemArmorStateAccessor;

import net.minecraft.class_10037;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Adds armor tracking to IronGolemRenderState
 */
@Mixin(class_10037.class)
public abstract class IronGolemRenderStateMixin implements IronGolemArmorStateAccessor {
    
    /**
     * Starts false, so a state that extraction never wrote reads as unarmored.
     */
    @Unique
    private boolean irongolemfullarmor$hasArmor = false;
    
    @Override
    public boolean irongolemfullarmor$hasArmor() {
        return irongolemfullarmor$hasArmor;
    }
    
    @Override
    public void irongolemfullarmor$setHasArmor(boolean hasArmor) {
        this.irongolemfullarmor$hasArmor = hasArmor;
    }
}
