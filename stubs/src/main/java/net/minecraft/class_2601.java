// Stand-in for the game's DispenserBlockEntity (class_2601): its 9 slots.
package net.minecraft;

public class class_2601 extends class_1277 {
    public class_2601() {
        super(9);
    }
}
