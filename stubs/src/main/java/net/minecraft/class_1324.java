// Stand-in for Minecraft 1.20.1's EntityAttributeInstance (class_1324): a base value (no modifiers are held here).
package net.minecraft;

public class class_1324 {
    private final class_1320 attribute;
    private double baseValue;

    public class_1324(class_1320 attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.method_6169();
    }

    public void method_6192(double baseValue) { this.baseValue = baseValue; } // setBaseValue
    public double method_6201() { return baseValue; } // getBaseValue
    public double method_6194() { return baseValue; } // getValue: the base value, with no modifiers to add
}
