// Stand-in for the game's IronGolemEntityModel (class_574): its posable parts, in declaration order.
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_574 {
    public final class_630 head = part();
    public final class_630 rightArm = part();
    public final class_630 leftArm = part();
    public final class_630 leftLeg = part();
    public final class_630 rightLeg = part();

    private static class_630 part() {
        return new class_630(List.of(), Map.of());
    }
}
