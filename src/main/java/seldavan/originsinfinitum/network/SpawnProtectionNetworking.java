package seldavan.originsinfinitum.network;

import net.minecraft.class_2960;

/**
 * Handles networking for spawn protection status updates
 */
public class SpawnProtectionNetworking {
    
    // Channel ID for spawn protection status updates
    public static final class_2960 SPAWN_PROTECTION_STATUS = 
            new class_2960("origins-infinitum", "spawn_protection_status");
}
