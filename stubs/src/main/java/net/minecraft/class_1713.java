// Stand-in for Minecraft 1.20.1's SlotActionType (class_1713).
package net.minecraft;

public enum class_1713 {
    field_7790, // PICKUP
    field_7794, // QUICK_MOVE
    field_7791, // SWAP
    field_7789 // QUICK_CRAFT

}
