// Stand-in for Minecraft 1.20.1's EntitySpawnS2CPacket (class_2604): what a client needs to show a new entity.
package net.minecraft;

import java.util.UUID;

public class class_2604 implements class_2596 {
    public final UUID uuid;
    public final class_1299<?> type;
    public final double x, y, z;

    public class_2604(class_1297 entity) {
        uuid = entity.method_5667();
        type = entity.method_5864();
        x = entity.method_23317();
        y = entity.method_23318();
        z = entity.method_23321();
    }
}
