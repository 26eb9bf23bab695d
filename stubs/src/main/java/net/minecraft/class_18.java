// Stand-in for Minecraft 1.20.1's PersistentState (class_18): world data saved as NBT.
package net.minecraft;

public abstract class class_18 {
    private boolean dirty;

    public abstract class_2487 method_75(class_2487 nbt); // writeNbt

    public void method_80() { // markDirty
        dirty = true;
    }

    public void method_78(boolean dirty) { // setDirty
        this.dirty = dirty;
    }

    public boolean method_79() { // isDirty
        return dirty;
    }
}
