// Stand-in for the game's Text (class_2561): a literal, or a key translated through the lang files.
package net.minecraft;

import standin.Loader;

public final class class_2561 {
    private final String text;
    private final boolean translatable;

    private class_2561(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, false);
    }

    public String getString() {
        return translatable ? Loader.translate(text) : text;
    }
}
