// Stand-in for Minecraft 1.20.1's SpiderEntity (class_1628): a plain mob that holds what it is equipped with.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1628 extends class_1309 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    public class_1628(class_1299<? extends class_1628> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); } // getEquippedStack

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); } // equipStack
}
