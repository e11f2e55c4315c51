/*
 * Drives server-side armor effects for the golem class it mixes into: each tick it asks
 * GolemArmorData whether the golem has armor. It then adds or removes a fixed set of attribute
 * modifiers keyed by its own identifiers. While the golem is armored and method_5968 returns
 * non-null, it also adds an extra speed modifier and emits particles. A hook at the start of
 * method_6078 hands the golem to GolemArmorData.onGolemDeath, and a hook at the return of
 * method_6121 pushes a living target when that call returned true and the golem is armored. All
 * modifier state lives on the golem's attributes, so the identifiers below are what link each add
 * to its later removal across ticks.
 */
package com.example.irongolemfullarmor.mixin;

import com.example.irongolemfullarmor.GolemArmorData;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1439;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin for IronGolem to:
 * 1. Notify the armor data when the golem dies
 * 2. Add armor modifiers (speed penalty, attack, armor, jump and step height boosts,
 *    combat speed boost with wind particles, extra knockback on attack)
 */
@Mixin(class_1439.class)
public abstract class IronGolemMixin {
    
    /**
     * Each identifier keys one modifier, so it can be looked up with method_6199 before adding and
     * removed by the same key; the armor speed penalty and COMBAT_SPEED_MODIFIER_ID sit on the
     * same attribute and need distinct keys to coexist.
     */
    @Unique
    private static final class_2960 ARMOR_SPEED_MODIFIER_ID = 
            class_2960.method_60655("irongolemfullarmor", "armor_speed_penalty");
    
    @Unique
    private static final class_2960 ARMOR_ATTACK_MODIFIER_ID = 
            class_2960.method_60655("irongolemfullarmor", "armor_attack_boost");
    
    @Unique
    private static final class_2960 ARMOR_ARMOR_MODIFIER_ID = 
            class_2960.method_60655("irongolemfullarmor", "armor_defense_boost");
    
    @Unique
    private static final class_2960 COMBAT_SPEED_MODIFIER_ID = 
            class_2960.method_60655("irongolemfullarmor", "combat_speed_boost");
    
    @Unique
    private static final class_2960 ARMOR_JUMP_MODIFIER_ID = 
            class_2960.method_60655("irongolemfullarmor", "armor_jump_boost");
    
    @Unique
    private static final class_2960 ARMOR_STEP_HEIGHT_MODIFIER_ID = 
            class_2960.method_60655("irongolemfullarmor", "armor_step_height_boost");

    /**
     * Handle golem death via the armor data
     */
    @Inject(method = "method_6078(Lnet/minecraft/class_1282;)V", at = @At("HEAD"))
    private void onDeath(class_1282 damageSource, CallbackInfo ci) {
        // The double cast lets the mixin instance, which Java does not see as a subtype, be
        // treated as the target golem class at runtime.
        class_1439 golem = (class_1439) (Object) this;
        GolemArmorData.onGolemDeath(golem);
    }

    /**
     * Apply armor effects every tick based on attachment data
     */
    @Inject(method = "method_6007()V", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        class_1439 golem = (class_1439) (Object) this;
        
        // Effects are applied only when this check is false; the renderer mixin logs the same call
        // as isClientSide.
        if (golem.method_73183().method_8608()) {
            return;
        }
        
        // Read once per tick so the armor modifiers and the combat branch below act on the same
        // value.
        boolean hasArmor = GolemArmorData.hasArmor(golem);

        applyArmorModifiers(golem, hasArmor);

        // The combat boost needs both armor and a non-null method_5968 result; if either is
        // missing, the else branch strips the boost on that same tick.
        if (hasArmor && golem.method_5968() != null) {
            applyCombatSpeedBoost(golem);
            spawnWindChargeParticles(golem);
        } else {
            removeCombatSpeedBoost(golem);
        }
    }

    /**
     * Apply or remove armor attribute modifiers based on whether golem has armor
     */
    @Unique
    private void applyArmorModifiers(class_1439 golem, boolean hasArmor) {
        // An attribute the golem lacks comes back null and is skipped in both branches below.
        class_1324 speedAttr = golem.method_5996(class_5134.field_23719);
        class_1324 attackAttr = golem.method_5996(class_5134.field_23721);
        class_1324 armorAttr = golem.method_5996(class_5134.field_23724);
        class_1324 jumpAttr = golem.method_5996(class_5134.field_23728);
        class_1324 stepHeightAttr = golem.method_5996(class_5134.field_47761);
        
        if (hasArmor) {
            // Apply armor modifiers if not already applied
            if (speedAttr != null && speedAttr.method_6199(ARMOR_SPEED_MODIFIER_ID) == null) {
                // The lookup just above means running this every tick adds the modifier once
                // instead of stacking it; the other four modifiers follow the same pattern.
                speedAttr.method_26837(
                    new class_1322(ARMOR_SPEED_MODIFIER_ID, -0.25, class_1322.class_1323.field_6330)
                );
            }
            
            if (attackAttr != null && attackAttr.method_6199(ARMOR_ATTACK_MODIFIER_ID) == null) {
                attackAttr.method_26837(
                    new class_1322(ARMOR_ATTACK_MODIFIER_ID, 0.30, class_1322.class_1323.field_6330)
                );
            }
            
            if (armorAttr != null && armorAttr.method_6199(ARMOR_ARMOR_MODIFIER_ID) == null) {
                armorAttr.method_26837(
                    new class_1322(ARMOR_ARMOR_MODIFIER_ID, 0.50, class_1322.class_1323.field_6330)
                );
            }
            
            if (jumpAttr != null && jumpAttr.method_6199(ARMOR_JUMP_MODIFIER_ID) == null) {
                jumpAttr.method_26837(
                    new class_1322(ARMOR_JUMP_MODIFIER_ID, 0.5, class_1322.class_1323.field_6330)
                );
            }
            
            if (stepHeightAttr != null && stepHeightAttr.method_6199(ARMOR_STEP_HEIGHT_MODIFIER_ID) == null) {
                // Unlike the other four, this modifier uses operation field_6328, so its 1.4 is
                // combined differently from the -0.25 to 0.5 values above.
                stepHeightAttr.method_26837(
                    new class_1322(ARMOR_STEP_HEIGHT_MODIFIER_ID, 1.4, class_1322.class_1323.field_6328)
                );
            }
        } else {
            // Remove armor modifiers
            if (speedAttr != null) {
                // Removal runs on every unarmored tick, whether or not the modifier is present, so
                // losing armor clears all five modifiers within one tick.
                speedAttr.method_6200(ARMOR_SPEED_MODIFIER_ID);
            }
            if (attackAttr != null) {
                attackAttr.method_6200(ARMOR_ATTACK_MODIFIER_ID);
            }
            if (armorAttr != null) {
                armorAttr.method_6200(ARMOR_ARMOR_MODIFIER_ID);
            }
            if (jumpAttr != null) {
                jumpAttr.method_6200(ARMOR_JUMP_MODIFIER_ID);
            }
            if (stepHeightAttr != null) {
                stepHeightAttr.method_6200(ARMOR_STEP_HEIGHT_MODIFIER_ID);
            }
        }
    }

    /**
     * Adds to the same speed attribute as the armor speed penalty, through method_26835 rather
     * than the method_26837 used for the armor modifiers; the lookup stops it being added again
     * each tick.
     */
    @Unique
    private void applyCombatSpeedBoost(class_1439 golem) {
        class_1324 speedAttr = golem.method_5996(class_5134.field_23719);
        if (speedAttr != null && speedAttr.method_6199(COMBAT_SPEED_MODIFIER_ID) == null) {
            speedAttr.method_26835(
                new class_1322(COMBAT_SPEED_MODIFIER_ID, 1.0, class_1322.class_1323.field_6330)
            );
        }
    }
    
    /**
     * Called on every tick the combat condition fails, so it runs even when the boost is already
     * absent.
     */
    @Unique
    private void removeCombatSpeedBoost(class_1439 golem) {
        class_1324 speedAttr = golem.method_5996(class_5134.field_23719);
        if (speedAttr != null) {
            speedAttr.method_6200(COMBAT_SPEED_MODIFIER_ID);
        }
    }
    
    @Unique
    private void spawnWindChargeParticles(class_1439 golem) {
        // Runs only on a class_3218 level and only on ticks where field_6012 is divisible by 5, so
        // one particle appears every fifth tick, for example at ticks 0, 5 and 10.
        if (golem.method_73183() instanceof class_3218 serverLevel && golem.field_6012 % 5 == 0) {
            // Adding 180 degrees to the yaw places the particle half a block behind the golem: for
            // yaw 0 the angle is pi, giving offsetX = -sin(pi)*0.5 = 0 and offsetZ = cos(pi)*0.5 =
            // -0.5.
            double angle = Math.toRadians(golem.method_36454() + 180.0F);
            double offsetX = -Math.sin(angle) * 0.5;
            double offsetZ = Math.cos(angle) * 0.5;
            
            // Spawns one particle half a block above the golem's base, with a spread of 0.1 on
            // each axis and a speed of 0.
            serverLevel.method_65096(
                class_2398.field_47494,
                golem.method_23317() + offsetX,
                golem.method_23318() + 0.5,
                golem.method_23321() + offsetZ,
                1,
                0.1, 0.1, 0.1,
                0.0
            );
        }
    }

    /**
     * Apply knockback when golem has armor
     */
    @Inject(method = "method_6121(Lnet/minecraft/class_3218;Lnet/minecraft/class_1297;)Z", at = @At("RETURN"))
    private void onAttack(class_3218 level, class_1297 target, CallbackInfoReturnable<Boolean> cir) {
        class_1439 golem = (class_1439) (Object) this;
        
        // Only an attack that returned true pushes the target.
        if (cir.getReturnValue() && GolemArmorData.hasArmor(golem) && target instanceof class_1309 livingTarget) {
            // The same strength sets both the horizontal length of the push and its upward
            // component.
            double knockbackStrength = 0.5;
            // Push the target horizontally away from the golem, with 0.5 in the vertical slot.
            double dx = livingTarget.method_23317() - golem.method_23317();
            double dz = livingTarget.method_23321() - golem.method_23321();
            // The floor keeps the division finite when the target shares the golem's x and z; then
            // dx and dz are zero, so only the 0.5 upward push remains.
            double distance = Math.max(Math.sqrt(dx * dx + dz * dz), 1.0E-4);
            // Example: a target 3 blocks away along x and 4 along z gives a distance of 5 and a
            // push of (0.3, 0.5, 0.4).
            livingTarget.method_5762(
                dx / distance * knockbackStrength,
                knockbackStrength,
                dz / distance * knockbackStrength
            );
        }
    }
}
