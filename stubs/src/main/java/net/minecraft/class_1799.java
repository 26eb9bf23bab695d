// Stand-in for Minecraft 1.20.1's ItemStack (class_1799): item, count and NBT tag.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0); // EMPTY
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public static class_1799 method_7915(class_2487 nbt) { // fromNbt
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(new class_2960(nbt.method_10558("id"))), nbt.method_10571("Count"));
        if (nbt.method_10545("tag")) stack.nbt = nbt.method_10562("tag").method_10707();
        return stack;
    }

    public class_2487 method_7953(class_2487 nbt) { // writeNbt
        nbt.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(method_7909())));
        nbt.method_10567("Count", (byte) count);
        if (this.nbt != null) nbt.method_10566("tag", this.nbt.method_10707());
        return nbt;
    }

    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; } // isEmpty
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; } // getItem
    public boolean method_31574(class_1792 item) { return method_7909() == item; } // isOf
    public int method_7947() { return method_7960() ? 0 : count; } // getCount
    public void method_7939(int count) { this.count = count; } // setCount
    public void method_7934(int amount) { count -= amount; } // decrement
    public class_2487 method_7969() { return nbt; } // getNbt
    public boolean method_7985() { return nbt != null; } // hasNbt

    public class_2487 method_7948() { // getOrCreateNbt
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public class_1799 method_7972() { // copy
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        if (nbt != null) copy.nbt = nbt.method_10707();
        return copy;
    }

    public class_2499 method_7921() { // getEnchantments
        return nbt != null ? nbt.method_10554("Enchantments", 10) : new class_2499();
    }

    public boolean method_7942() { return !method_7921().isEmpty(); } // hasEnchantments
    /**
     * A custom display name in the tag is ignored, where the game shows it instead.
     */
    public class_2561 method_7964() { return class_2561.method_43471(method_7909().method_7876()); } // getName

    /**
     * Only these lines are built; the game also adds lines of its own per item and honours
     * HideFlags in the tag.
     */
    public List<class_2561> method_7950(class_1657 player, class_1836 context) { // getTooltip: the name, then the enchantments
        List<class_2561> lines = new ArrayList<>();
        lines.add(method_7964());
        class_1890.method_8222(this).forEach((enchantment, level) -> lines.add(enchantment.method_8179(level)));
        return lines;
    }

    @Override
    public String toString() { return method_7947() + " " + method_7909(); }
}
