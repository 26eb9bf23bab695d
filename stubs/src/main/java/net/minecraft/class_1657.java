// Stand-in for Minecraft 1.20.1's PlayerEntity (class_1657): inventory, ender chest, screen handlers, levels.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Creative mode is a flag the host sets, not a game mode.
 */
public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory = new class_1661(this);
    private final class_1730 enderChest = new class_1730();
    public final class_1723 field_7498 = new class_1723(inventory); // playerScreenHandler
    public class_1703 field_7512 = field_7498; // currentScreenHandler
    public int field_7520; // experienceLevel
    private boolean creative;

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
        method_5826(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8))); // an offline player's UUID
    }

    public class_1661 method_31548() { return inventory; } // getInventory
    public class_1730 method_7274() { return enderChest; } // getEnderChestInventory
    public void method_7316(int levels) { field_7520 = Math.max(0, field_7520 + levels); } // addExperienceLevels
    public boolean method_7337() { return creative; } // isCreative
    public void setCreative(boolean creative) { this.creative = creative; } // host
    public abstract void method_7353(class_2561 message, boolean overlay); // sendMessage
    /**
     * Always 1 here; Minecraft's speed depends on the held tool, haste, fatigue, water and
     * standing on ground.
     */
    public float method_7351(class_2680 block) { return 1.0f; } // getBlockBreakingSpeed: bare-hand speed

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); } // getName

    @Override
    public float method_5751() { return 1.62f; } // getStandingEyeHeight

    // dropItem: the stack falls from just below the eyes
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        // Minecraft also sets a pickup delay and throw velocity on the dropped item.
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        method_37908().method_8649(item);
        return item;
    }

    @Override
    public class_1799 method_6118(class_1304 slot) { return inventory.method_5438(slotIndex(slot)); } // getEquippedStack

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) { inventory.method_5447(slotIndex(slot), stack); } // equipStack

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        field_7520 = nbt.method_10550("XpLevel");
        class_2499 items = nbt.method_10554("Inventory", 10);
        for (int i = 0; i < items.size(); i++) {
            class_2487 item = items.method_10602(i);
            inventory.method_5447(item.method_10550("Slot"), class_1799.method_7915(item));
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("XpLevel", field_7520);
        class_2499 items = new class_2499();
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (inventory.method_5438(i).method_7960()) continue;
            class_2487 item = inventory.method_5438(i).method_7953(new class_2487());
            // Slot numbers are raw indices here; Minecraft saves armor as 100 and up and the off
            // hand as 150.
            item.method_10569("Slot", i);
            items.add(item);
        }
        nbt.method_10566("Inventory", items);
    }

    private int slotIndex(class_1304 slot) {
        return switch (slot) {
            case field_6169 -> 39;
            case field_6174 -> 38;
            case field_6172 -> 37;
            case field_6166 -> 36;
            case field_6171 -> 40;
            case field_6173 -> inventory.field_7545;
        };
    }
}
