// Stand-in for Minecraft 1.20.1's ThrownItemEntity (class_3857), with its projectile base folded in.
package net.minecraft;

public abstract class class_3857 extends class_1297 implements class_3856 {
    private class_1297 owner;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) {
        this(type, world);
        this.owner = owner;
        method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
    }

    protected abstract class_1792 method_16942(); // getDefaultItem

    @Override
    public class_1799 method_7495() { return new class_1799(method_16942()); } // getStack

    // setVelocity: throws along the shooter's look direction
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        class_243 dir = new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(Math.toRadians(pitch + roll)), Math.cos(w) * Math.cos(p));
        double spread = 0.0075 * divergence;
        dir = dir.method_1021(1 / dir.method_1033()).method_1031(field_5974.method_43059() * spread,
                field_5974.method_43059() * spread, field_5974.method_43059() * spread);
        class_243 v = shooter.method_18798();
        // Only the shooter's horizontal velocity is added, while Minecraft also adds its vertical
        // velocity when the shooter is off the ground.
        method_18799(dir.method_1021(speed).method_1031(v.field_1352, 0, v.field_1350));
    }

    @Override
    public void method_5773() { // tick: fly along the velocity in small steps, stop at the first entity or block
        super.method_5773();
        class_243 from = method_19538(), v = method_18798();
        int steps = Math.max(1, (int) Math.ceil(v.method_1033() / 0.25));
        class_243 prev = from;
        for (int i = 1; i <= steps && !method_31481(); i++) {
            class_243 at = from.method_1031(v.field_1352 * i / steps, v.field_1351 * i / steps, v.field_1350 * i / steps);
            class_1297 hit = method_37908().method_8390(class_1297.class, new class_238(at.field_1352 - 2, at.field_1351 - 2, at.field_1350 - 2,
                    at.field_1352 + 2, at.field_1351 + 2, at.field_1350 + 2), e -> e != this && e != owner && e.method_5863()
                    && e.method_5829().method_1006(at)).stream().findFirst().orElse(null);
            class_2338 pos = class_2338.method_49638(at);
            if (hit != null) {
                method_5814(at.field_1352, at.field_1351, at.field_1350);
                method_7488(new class_3966(hit));
            } else if (!method_37908().method_8320(pos).method_26215()) {
                class_243 face = entry(prev, v, pos);
                method_5814(face.field_1352, face.field_1351, face.field_1350);
                method_7488(new class_3965(face, pos));
            }
            prev = at;
        }
        if (method_31481()) return;
        method_5814(prev.field_1352, prev.field_1351, prev.field_1350);
        // The 0.99 drag is used even in water, where Minecraft slows thrown items by 0.8 instead.
        v = v.method_1021(0.99);
        method_18799(method_5740() ? v : v.method_1031(0, -0.03, 0));
    }

    // Where the path from a (outside the block) first enters the block at pos.
    private static class_243 entry(class_243 a, class_243 v, class_2338 pos) {
        double[] p = {a.field_1352, a.field_1351, a.field_1350}, d = {v.field_1352, v.field_1351, v.field_1350};
        int[] lo = {pos.method_10263(), pos.method_10264(), pos.method_10260()};
        double t = 0;
        int axis = -1;
        for (int i = 0; i < 3; i++) {
            if (d[i] != 0 && (p[i] < lo[i] || p[i] >= lo[i] + 1)) {
                double ti = ((d[i] > 0 ? lo[i] : lo[i] + 1) - p[i]) / d[i];
                if (ti > t) {
                    t = ti;
                    axis = i;
                }
            }
        }
        double[] h = new double[3];
        for (int i = 0; i < 3; i++) h[i] = i == axis ? (d[i] > 0 ? lo[i] : lo[i] + 1) : p[i] + d[i] * t;
        return new class_243(h[0], h[1], h[2]);
    }

    protected void method_7488(class_239 hitResult) { // onCollision
        if (hitResult instanceof class_3966 entityHit) method_7454(entityHit);
        else if (hitResult instanceof class_3965 blockHit) method_24920(blockHit);
    }

    protected void method_7454(class_3966 entityHitResult) { // onEntityHit: no effect of its own
    }

    /**
     * Empty in this stub, while Minecraft's projectile base also lets the struck block's state
     * react to the hit.
     */
    protected void method_24920(class_3965 blockHitResult) { // onBlockHit: no effect of its own
    }

    @Override
    protected void method_5693() {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
    }

    /**
     * Nothing is saved or read here, while Minecraft stores the owner's UUID in the entity's data.
     */
    @Override
    protected void method_5652(class_2487 nbt) {
    }
}
