// Stand-in for Minecraft 1.20.1's ArmorItem (class_1738).
package net.minecraft;

public class class_1738 extends class_1792 {
    private final class_1741 material;
    private final class_8051 type;

    public class_1738(class_1741 material, class_8051 type, class_1792.class_1793 settings) {
        super(settings);
        this.material = material;
        this.type = type;
    }

    public class_1304 method_7685() { return type.method_48399(); } // getSlotType

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { // use: swap with the worn piece
        // Unlike the game, a worn piece with Curse of Binding or equal to the held stack does not
        // make the use fail.
        class_1799 stack = user.method_5998(hand);
        class_1799 worn = user.method_6118(method_7685());
        class_1799 equipped = stack.method_7972();
        if (!user.method_7337()) stack.method_7939(0);
        user.method_5673(method_7685(), equipped);
        return class_1271.method_29237(worn.method_7960() ? stack : worn, world.method_8608());
    }

    public enum class_8051 { // Type
        field_41934(class_1304.field_6169), // HELMET
        field_41935(class_1304.field_6174), // CHESTPLATE
        field_41936(class_1304.field_6172), // LEGGINGS
        field_41937(class_1304.field_6166); // BOOTS

        private final class_1304 slot;

        class_8051(class_1304 slot) { this.slot = slot; }

        public class_1304 method_48399() { return slot; } // getEquipmentSlot
    }
}
