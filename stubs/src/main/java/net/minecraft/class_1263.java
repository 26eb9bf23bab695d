// Stand-in for Minecraft 1.20.1's Inventory (class_1263): slots kept in a list of stacks.
package net.minecraft;

import java.util.List;

public interface class_1263 {
    List<class_1799> stacks(); // host: the slots

    default int method_5439() { // size
        return stacks().size();
    }

    default class_1799 method_5438(int slot) { // getStack
        return stacks().get(slot);
    }

    default class_1799 method_5441(int slot) { // removeStack
        class_1799 stack = stacks().set(slot, class_1799.field_8037);
        method_5431();
        return stack;
    }

    default void method_5447(int slot, class_1799 stack) { // setStack
        stacks().set(slot, stack);
        method_5431();
    }

    void method_5431(); // markDirty
}
