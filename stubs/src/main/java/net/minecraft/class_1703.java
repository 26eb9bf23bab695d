// Stand-in for Minecraft 1.20.1's ScreenHandler (class_1703): slots, the cursor stack and plain slot clicks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>(); // slots
    private class_1799 cursor = class_1799.field_8037;
    public int resyncs; // host: how often syncState ran

    protected class_1735 method_7621(class_1735 slot) { // addSlot
        field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) { // getSlot
        return field_7761.get(index);
    }

    public class_1799 method_34255() { // getCursorStack
        return cursor;
    }

    public void method_34254(class_1799 stack) { // setCursorStack
        cursor = stack;
    }

    /**
     * The game sends every slot and the cursor to the client here; this stub only counts calls.
     */
    public void method_34252() { // syncState
        resyncs++;
    }

    // Hotbar 0-8, main 9-35 and equipment 36-40 are the sections that a shift-click moves between.
    private static int section(int index) {
        return index < 9 ? 0 : index < 36 ? 1 : 2;
    }

    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) { // onSlotClick
        if (slotIndex < 0) return;
        class_1735 slot = method_7611(slotIndex);
        class_1799 stack = slot.method_7677();
        if (actionType == class_1713.field_7790) {
            // The button is ignored and whole stacks swap; in the game equal items merge and a
            // right click moves half or one.
            if ((cursor.method_7960() || slot.method_7680(cursor)) && (stack.method_7960() || slot.method_7674(player))) {
                slot.method_7673(cursor);
                cursor = stack;
            }
        } else if (actionType == class_1713.field_7789) {
            if (!cursor.method_7960() && stack.method_7960() && slot.method_7680(cursor)) {
                slot.method_7673(cursor);
                cursor = class_1799.field_8037;
            }
        } else if (actionType == class_1713.field_7791) {
            class_1661 inventory = player.method_31548();
            class_1799 other = inventory.method_5438(button);
            if (slot.method_7674(player) && (other.method_7960() || slot.method_7680(other))) {
                inventory.method_5447(button, stack);
                slot.method_7673(other);
            }
        } else if (actionType == class_1713.field_7794 && !stack.method_7960() && slot.method_7674(player)) {
            for (class_1735 target : field_7761) {
                int to = target.method_34266();
                if (target.field_7871 == slot.field_7871 && to != 40 && section(to) != section(slot.method_34266())
                        && target.method_7677().method_7960() && target.method_7680(stack)) {
                    target.method_7673(stack);
                    slot.method_7673(class_1799.field_8037);
                    return;
                }
            }
        }
    }
}
