// Stand-in for Minecraft 1.20.1's LeafEntry (class_85): a loot entry whose stacks pass through its functions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class class_85 {
    private final List<class_117> functions;

    protected class_85(List<class_117> functions) { this.functions = functions; }

    protected abstract void method_434(Consumer<class_1799> loot, class_47 context); // generateLoot

    public void generate(Consumer<class_1799> loot, class_47 context) { // host: the entry's stacks after its functions
        method_434(stack -> {
            for (class_117 function : functions) stack = function.apply(stack, context);
            loot.accept(stack);
        }, context);
    }

    public abstract static class class_86 { // Builder
        protected final List<class_117> functions = new ArrayList<>();

        public class_86 method_438(class_117.class_118 function) { functions.add(function.method_515()); return this; } // apply
        public abstract class_85 method_419(); // build
    }
}
