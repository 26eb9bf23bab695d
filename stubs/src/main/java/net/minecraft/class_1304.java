// Stand-in for Minecraft 1.20.1's EquipmentSlot (class_1304).
package net.minecraft;

public enum class_1304 {
    field_6173("mainhand", 0), // MAINHAND
    field_6171("offhand", 1), // OFFHAND
    field_6166("feet", 0), // FEET
    field_6172("legs", 1), // LEGS
    field_6174("chest", 2), // CHEST
    field_6169("head", 3); // HEAD

    private final String name;
    private final int entitySlotId;

    class_1304(String name, int entitySlotId) {
        this.name = name;
        this.entitySlotId = entitySlotId;
    }

    public String method_5923() { return name; } // getName
    public int method_5927() { return entitySlotId; } // getEntitySlotId: armor 0 (feet) to 3 (head), hands 0 and 1
}
