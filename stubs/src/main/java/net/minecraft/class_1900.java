// Stand-in for Minecraft 1.20.1's ProtectionEnchantment (class_1900).
package net.minecraft;

public class class_1900 extends class_1887 {
    public final class_1901 field_9133; // protectionType

    public class_1900(class_1887.class_1888 rarity, class_1901 type, class_1304... slotTypes) {
        super(rarity, type == class_1901.field_9141 ? class_1886.field_9079 : class_1886.field_9068, slotTypes);
        this.field_9133 = type;
    }

    @Override
    public int method_8183() { return 4; }

    @Override
    protected boolean method_8180(class_1887 other) { // two kinds combine only when one of them is FALL
        if (other instanceof class_1900 protection) {
            return field_9133 != protection.field_9133 && (field_9133 == class_1901.field_9141 || protection.field_9133 == class_1901.field_9141);
        }
        return super.method_8180(other);
    }

    public enum class_1901 { // Type
        field_9142, // ALL
        field_9139, // FIRE
        field_9141 // FALL
    }
}
