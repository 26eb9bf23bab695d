// Stand-in for Minecraft 1.20.1's PlayerScreenHandler (class_1723): screen slots 0-4 crafting, 5-8 armor (head to feet), 9-35 main, 36-44 hotbar, 45 offhand.
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) {
        class_1277 crafting = new class_1277(5);
        method_7621(new class_1735(crafting, 0, 154, 28));
        for (int i = 0; i < 4; i++) {
            method_7621(new class_1735(crafting, i + 1, 98 + i % 2 * 18, 18 + i / 2 * 18));
        }
        for (int i = 0; i < 4; i++) {
            method_7621(new class_1735(inventory, 39 - i, 8, 8 + i * 18) {
                @Override
                public boolean method_7680(class_1799 stack) { // canInsert: only armor for this slot
                    // Only armor items pass; the game also takes other items meant for the slot,
                    // such as a carved pumpkin on the head.
                    return super.method_7680(stack) && stack.method_7909() instanceof class_1738 armor
                            && 36 + armor.method_7685().method_5927() == method_34266();
                }
            });
        }
        for (int i = 9; i < 36; i++) {
            method_7621(new class_1735(inventory, i, 8 + i % 9 * 18, 84 + (i / 9 - 1) * 18));
        }
        for (int i = 0; i < 9; i++) {
            method_7621(new class_1735(inventory, i, 8 + i * 18, 142));
        }
        method_7621(new class_1735(inventory, 40, 77, 62));
    }
}
