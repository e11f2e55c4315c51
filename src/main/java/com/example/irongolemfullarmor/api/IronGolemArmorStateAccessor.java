package com.example.irongolemfullarmor.api;

/**
 * Interface to access armor state from IronGolemRenderState
 */
public interface IronGolemArmorStateAccessor {
    /**
     * The irongolemfullarmor$ prefix keeps these names apart from same-named members added by
     * other mods.
     */
    boolean irongolemfullarmor$hasArmor();
    void irongolemfullarmor$setHasArmor(boolean hasArmor);
}
