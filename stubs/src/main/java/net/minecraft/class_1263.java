// Stand-in for Minecraft 1.20.1's Inventory (class_1263).
package net.minecraft;

public interface class_1263 {
    int method_5439(); // size

    class_1799 method_5438(int slot); // getStack

    class_1799 method_5441(int slot); // removeStack

    void method_5447(int slot, class_1799 stack); // setStack

    void method_5431(); // markDirty
}
