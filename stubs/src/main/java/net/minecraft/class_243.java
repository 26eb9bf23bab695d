// Stand-in for Minecraft 1.20.1's Vec3d (class_243).
package net.minecraft;

/**
 * With no equals or hashCode, vectors compare by identity here, unlike the game's, which compare
 * coordinates.
 */
public class class_243 {
    public final double field_1352, field_1351, field_1350; // x, y, z

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public class_243 method_1031(double x, double y, double z) { // add
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    public class_243 method_1021(double f) { // multiply
        return new class_243(field_1352 * f, field_1351 * f, field_1350 * f);
    }

    public double method_1033() { // length
        return Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350);
    }

    @Override
    public String toString() {
        return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")";
    }
}
