// Stand-in for the game's FeatureRendererContext (class_3883).
package net.minecraft;

public interface class_3883<S, M> {
    M method_4038();
}
