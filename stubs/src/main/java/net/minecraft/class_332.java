// Stand-in for Minecraft 1.20.1's DrawContext (class_332): records fills and text instead of drawing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    private final int width;
    private final int height;
    private final List<String> drawn = new ArrayList<>();

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() { // getScaledWindowWidth
        return width;
    }

    public int method_51443() { // getScaledWindowHeight
        return height;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) { // fill
        drawn.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) { // drawTextWithShadow
        drawn.add(String.format("text \"%s\" at %d,%d #%06X", text.getString(), x, y, color));
        return x + textRenderer.method_27525(text);
    }

    public List<String> drawn() { // host
        return drawn;
    }
}
