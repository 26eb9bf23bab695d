// Stand-in for Minecraft 1.20.1's NbtList (class_2499).
package net.minecraft;

import java.util.ArrayList;

/**
 * Accepts elements of mixed types, unlike Minecraft, which refuses them.
 */
public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    public byte method_10711() { return 9; }

    public class_2499 method_10707() { // copy
        class_2499 copy = new class_2499();
        forEach(e -> copy.add(e.method_10707()));
        return copy;
    }

    public class_2487 method_10602(int index) { // getCompound
        return get(index) instanceof class_2487 c ? c : new class_2487();
    }
}
