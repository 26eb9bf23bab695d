// Stand-in for Minecraft 1.20.1's TextRenderer (class_327): 6 pixels per character.
package net.minecraft;

public class class_327 {
    public int method_27525(class_2561 text) { // getWidth
        return text.getString().length() * 6;
    }
}
