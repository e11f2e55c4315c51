/*
 * Copies the golem's armor flag from GolemArmorData onto its render state each time method_62467
 * finishes, using the accessor that IronGolemRenderStateMixin adds.
 */
package com.example.irongolemfullarmor.mixin;

import com.example.irongolemfullarmor.GolemArmorData;
import com.example.irongolemfullarmor.api.IronGolemArmorStateAccessor;

import net.minecraft.class_10037;
import net.minecraft.class_1439;
import net.minecraft.class_913;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Extracts armor state during render state extraction
 */
@Mixin(class_913.class)
public class IronGolemRendererMixin {
    
    /**
     * Extract armor state from the golem entity to the render state
     */
    @Inject(method = "method_62467(Lnet/minecraft/class_1439;Lnet/minecraft/class_10037;F)V", 
            at = @At("TAIL"))
    private void onExtractRenderState(class_1439 golem, class_10037 renderState, float partialTick, CallbackInfo ci) {
        // Injected at TAIL, so the flag is set after the rest of the extraction has filled the
        // state. The cast on the next line works only because IronGolemRenderStateMixin makes
        // class_10037 implement the accessor. The value is read fresh on every call and logged
        // each time.
        boolean hasArmor = GolemArmorData.hasArmor(golem);
        ((IronGolemArmorStateAccessor) renderState).irongolemfullarmor$setHasArmor(hasArmor);
        
        // Debug log render state extraction
        System.out.println("[IronGolemRendererMixin] extractRenderState - UUID: " + golem.method_5667() + ", hasArmor: " + hasArmor + ", isClientSide: " + golem.method_73183().method_8608());
    }
}
