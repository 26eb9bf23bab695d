// Stand-in for Minecraft 1.20.1's LootTable (class_52): pools rolled once each.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    private final List<class_55> pools;

    private class_52(List<class_55> pools) { this.pools = pools; }

    public static class_53 method_324() { return new class_53(); } // builder

    public List<class_1799> generate(class_47 context) { // host: the non-empty stacks that every pool gives
        List<class_1799> loot = new ArrayList<>();
        pools.forEach(pool -> pool.generate(stack -> { if (!stack.method_7960()) loot.add(stack); }, context));
        return loot;
    }

    public static class class_53 { // Builder
        private final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) { pools.add(pool.method_355()); return this; } // pool
        public class_52 method_338() { return new class_52(List.copyOf(pools)); } // build
    }
}
