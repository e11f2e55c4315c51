// Stand-in for the game's SimpleNamedScreenHandlerFactory (class_747).
package net.minecraft;

public record class_747(class_1270 factory, class_2561 method_5476) implements class_3908 {
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return factory.createMenu(syncId, playerInventory, player);
    }
}
