// Stand-in for Minecraft 1.20.1's DamageSource (class_1282).
package net.minecraft;

/**
 * A bare name stands in for Minecraft's registered damage type.
 */
public class class_1282 {
    private final String name;
    private final class_1297 source, attacker;

    public class_1282(String name, class_1297 source, class_1297 attacker) {
        this.name = name;
        this.source = source;
        this.attacker = attacker;
    }

    public class_1297 method_5529() { return attacker; } // getAttacker
}
