// Stand-in for Minecraft 1.20.1's NbtElement (class_2520). Compounds hold plain Java values beside these elements.
package net.minecraft;

public interface class_2520 {
    byte method_10711(); // getType

    class_2520 method_10707(); // copy
}
