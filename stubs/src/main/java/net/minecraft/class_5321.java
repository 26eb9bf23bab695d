// Stand-in for Minecraft 1.20.1's RegistryKey (class_5321): a registry id and a value id.
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 value) {
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) { // of
        return new class_5321<>(registry.value, value);
    }

    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) { // ofRegistry
        return new class_5321<>(new class_2960("root"), registry);
    }

    public class_2960 method_29177() { return value; } // getValue

    @Override
    public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
