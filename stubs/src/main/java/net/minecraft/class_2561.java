// Stand-in for Minecraft 1.20.1's Text (class_2561).
package net.minecraft;

import java.util.List;

public interface class_2561 {
    static class_5250 method_43470(String text) { return new class_5250(text, false); } // literal
    static class_5250 method_43471(String key) { return new class_5250(key, true); } // translatable

    String getString(); // the text with its siblings, translation keys resolved

    class_2583 method_10866(); // getStyle

    List<class_2561> method_10855(); // getSiblings
}
