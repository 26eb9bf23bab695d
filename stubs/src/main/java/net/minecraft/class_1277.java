// Stand-in for Minecraft 1.20.1's SimpleInventory (class_1277): a list of stacks that tells its listeners of changes.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1277 implements class_1263 {
    private final List<class_1799> stacks;
    private final List<class_1265> listeners = new ArrayList<>();

    public class_1277(int size) {
        stacks = new ArrayList<>(Collections.nCopies(size, class_1799.field_8037));
    }

    public void method_5489(class_1265 listener) { // addListener
        listeners.add(listener);
    }

    @Override
    public List<class_1799> stacks() {
        return stacks;
    }

    @Override
    public void method_5431() {
        for (class_1265 listener : listeners) listener.method_5453(this);
    }
}
