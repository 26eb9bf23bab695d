// Stand-in for Minecraft 1.20.1's DamageSources (class_8109).
package net.minecraft;

public class class_8109 {
    private final class_1282 fall = new class_1282("fall", null, null), generic = new class_1282("generic", null, null);

    public class_1282 method_48827() { return fall; } // fall
    public class_1282 method_48831() { return generic; } // generic
    public class_1282 method_48802(class_1657 attacker) { return new class_1282("player", attacker, attacker); } // playerAttack
}
