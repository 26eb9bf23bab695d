// Stand-in for Minecraft 1.20.1's RenderLayer (class_1921): only the texture it draws with.
package net.minecraft;

public record class_1921(class_2960 texture) {
    public static class_1921 method_25448(class_2960 texture) { // entity layer for a texture
        return new class_1921(texture);
    }
}
