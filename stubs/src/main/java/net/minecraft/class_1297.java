// Stand-in for Minecraft 1.20.1's Entity (class_1297).
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

/**
 * Entity state lives in plain fields, and many methods do much less than Minecraft's.
 */
public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    protected final class_5819 field_5974 = class_5819.method_43047(); // random
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = new class_243(0, 0, 0);
    private UUID uuid = UUID.randomUUID();
    private boolean removed, invulnerable, noGravity;
    public int field_6012; // age
    public boolean field_5960; // noClip
    public float field_6017; // fallDistance
    public class_243 field_17046 = new class_243(0, 0, 0); // movementMultiplier

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5693();
    }

    protected abstract void method_5693(); // initDataTracker
    protected abstract void method_5749(class_2487 nbt); // readCustomDataFromNbt
    protected abstract void method_5652(class_2487 nbt); // writeCustomDataToNbt

    /**
     * Only age advances; Minecraft's tick also runs base updates such as fire and water.
     */
    public void method_5773() { // tick
        field_6012++;
    }

    /**
     * Writes X, Y and Z doubles and a string UUID, where Minecraft saves a Pos list and an
     * int-array UUID.
     */
    public class_2487 method_5647(class_2487 nbt) { // writeNbt
        nbt.method_10549("X", x);
        nbt.method_10549("Y", y);
        nbt.method_10549("Z", z);
        nbt.method_10582("UUID", uuid.toString());
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) { // readNbt
        method_5814(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"));
        if (nbt.method_10545("UUID")) uuid = UUID.fromString(nbt.method_10558("UUID"));
        method_5749(nbt);
    }

    public class_1299<?> method_5864() { return type; } // getType
    public class_1937 method_37908() { return world; } // getWorld

    public MinecraftServer method_5682() { return world.method_8503(); } // getServer

    public void method_5814(double x, double y, double z) { // setPosition
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() { return x; } // getX
    public double method_23318() { return y; } // getY
    public double method_23321() { return z; } // getZ
    public class_243 method_19538() { return new class_243(x, y, z); } // getPos
    public class_2338 method_24515() { return class_2338.method_49638(method_19538()); } // getBlockPos
    public float method_5751() { return type.method_17686() * 0.85f; } // getStandingEyeHeight
    public double method_23320() { return y + method_5751(); } // getEyeY
    public float method_36454() { return yaw; } // getYaw
    public float method_36455() { return pitch; } // getPitch
    public class_243 method_18798() { return velocity; } // getVelocity
    public void method_18799(class_243 velocity) { this.velocity = velocity; } // setVelocity

    public class_238 method_5829() { // getBoundingBox
        double w = type.method_17685() / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + type.method_17686(), z + w);
    }

    public double method_5649(double x, double y, double z) { // squaredDistanceTo
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void method_31472() { removed = true; } // discard
    public boolean method_31481() { return removed; } // isRemoved
    public UUID method_5667() { return uuid; } // getUuid
    public void method_5826(UUID uuid) { this.uuid = uuid; } // setUuid
    public class_2561 method_5477() { return class_2561.method_43471(type.method_5882()); } // getName
    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; } // interact: PASS
    /**
     * The source is ignored, so nothing bypasses invulnerability as creative players and some
     * damage types do in Minecraft.
     */
    public boolean method_5679(class_1282 source) { return removed || invulnerable; } // isInvulnerableTo
    public boolean method_5863() { return false; } // canHit
    public boolean method_5810() { return true; } // isAttackable
    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; } // setInvulnerable
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; } // setNoGravity
    public boolean method_5740() { return noGravity; } // hasNoGravity
    public class_8109 method_48923() { return world.method_48963(); } // getDamageSources
    public boolean method_5643(class_1282 source, float amount) { return false; } // damage: only living entities take it
    public class_2596 method_18002() { return new class_2604(this); } // createSpawnPacket

    // slowMovement (a cobweb calls it when the entity walks into it)
    public void method_5844(class_2680 state, class_243 multiplier) {
        field_6017 = 0;
        field_17046 = multiplier;
    }

    // handleFallDamage: the first 3 blocks are free, each further block deals one point times the multiplier
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        // Minecraft's base entity deals no fall damage, and its living entities let jump boost
        // lengthen the free fall.
        int damage = (int) Math.ceil((fallDistance - 3.0f) * damageMultiplier);
        if (damage <= 0) return false;
        method_5643(source, damage);
        return true;
    }
}
