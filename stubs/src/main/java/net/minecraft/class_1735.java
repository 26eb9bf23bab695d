// Stand-in for Minecraft 1.20.1's Slot (class_1735): one inventory slot shown in a screen.
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871; // inventory
    private final int index;
    public final int field_7873; // x
    public final int field_7872; // y

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public int method_34266() { // getIndex
        return index;
    }

    public class_1799 method_7677() { // getStack
        return field_7871.method_5438(index);
    }

    public void method_7673(class_1799 stack) { // setStack
        field_7871.method_5447(index, stack);
        field_7871.method_5431();
    }

    public boolean method_7674(class_1657 player) { // canTakeItems
        return true;
    }

    public boolean method_7680(class_1799 stack) { // canInsert
        return true;
    }
}
