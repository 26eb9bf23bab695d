// Stand-in for Minecraft 1.20.1's PlayerInventory (class_1661): slots 0-35 main (0-8 hotbar), 36-39 armor (feet to head), 40 offhand.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 implements class_1263 {
    private final List<class_1799> stacks = new ArrayList<>(Collections.nCopies(41, class_1799.field_8037));
    public final List<class_1799> field_7548 = stacks.subList(36, 40); // armor
    public final class_1657 field_7546; // player
    public int field_7545; // selectedSlot

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public class_1799 method_7372(int slot) { // getArmorStack
        return field_7548.get(slot);
    }

    @Override
    public List<class_1799> stacks() {
        return stacks;
    }

    @Override
    public void method_5431() {
    }
}
