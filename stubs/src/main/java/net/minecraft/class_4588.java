// Stand-in for the game's VertexConsumer (class_4588): keeps the model parts drawn into it and their packed overlays.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4588 {
    public final List<class_630> parts = new ArrayList<>();
    public final List<Integer> overlays = new ArrayList<>();
}
