// Stand-in for Minecraft 1.20.1's LootPool (class_55): one roll of one entry, when all its conditions pass.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_55 {
    private final List<class_85> entries;
    private final List<class_5341> conditions;

    private class_55(List<class_85> entries, List<class_5341> conditions) {
        this.entries = entries;
        this.conditions = conditions;
    }

    public static class_56 method_347() { return new class_56(); } // builder

    public void generate(Consumer<class_1799> loot, class_47 context) { // host: addGeneratedLoot with one roll (all entries weigh 1)
        if (entries.isEmpty() || !conditions.stream().allMatch(condition -> condition.test(context))) return;
        entries.get(context.method_294().method_43048(entries.size())).generate(loot, context);
    }

    public static class class_56 { // Builder
        private final List<class_85> entries = new ArrayList<>();
        private final List<class_5341> conditions = new ArrayList<>();

        public class_56 method_351(class_85.class_86 entry) { entries.add(entry.method_419()); return this; } // with
        public class_56 conditionally(class_5341 condition) { conditions.add(condition); return this; } // Fabric's FabricLootPoolBuilder
        public class_55 method_355() { return new class_55(List.copyOf(entries), List.copyOf(conditions)); } // build
    }
}
