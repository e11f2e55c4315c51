// Stand-in for the game's PlayerEntity (class_1657): name, main hand, creative mode and open menu.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final String name;
    public class_1799 mainHand = class_1799.field_8037;
    public boolean creative;
    public class_1703 openMenu;
    public class_2561 openMenuTitle;
    private int syncId;

    public class_1657(class_1937 world, String name) {
        super(world, 20.0F);
        this.name = name;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    /**
     * Hand ignored: unlike the game, the off hand also returns the main-hand stack.
     */
    public class_1799 method_5998(class_1268 hand) {
        return mainHand;
    }

    public boolean method_68878() {
        return creative;
    }

    public void method_17355(class_3908 factory) {
        openMenu = factory.createMenu(++syncId, new class_1661(), this);
        openMenuTitle = factory.method_5476();
    }
}
