// Stand-in for the game's IronGolemEntity (class_1439): its attributes, target, attack and death.
package net.minecraft;

public class class_1439 extends class_1309 {
    private class_1309 target;

    public class_1439(class_1937 world) {
        super(world, 100.0F);
        attributes.put(class_5134.field_23719, new class_1324(0.25));
        attributes.put(class_5134.field_23721, new class_1324(15.0));
        attributes.put(class_5134.field_23724, new class_1324(0.0));
        attributes.put(class_5134.field_23728, new class_1324(0.42));
        attributes.put(class_5134.field_47761, new class_1324(1.0));
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
    }

    @Override
    public void method_6007() {
        super.method_6007();
    }

    /**
     * Unlike the game, which varies the damage randomly and flings the target upward, this deals
     * the attack-damage value.
     */
    public boolean method_6121(class_3218 world, class_1297 target) {
        if (target instanceof class_1309 living) {
            living.damage((float) method_5996(class_5134.field_23721).method_6194());
            return true;
        }
        return false;
    }
}
