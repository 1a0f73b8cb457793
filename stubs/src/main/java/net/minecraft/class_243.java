// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A double vector. */
public class class_243 implements class_2374 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }

    public double method_10216() { return field_1352; }
    public double method_10214() { return field_1351; }
    public double method_10215() { return field_1350; }
    public class_243 method_1031(double dx, double dy, double dz) { return new class_243(field_1352 + dx, field_1351 + dy, field_1350 + dz); }
    public double method_1022(class_243 o) { return Math.sqrt(Math.pow(o.field_1352 - field_1352, 2) + Math.pow(o.field_1351 - field_1351, 2) + Math.pow(o.field_1350 - field_1350, 2)); }
    /**
     * The stub compares coordinates with ==, so 0.0 equals -0.0 and NaN never equals itself;
     * Minecraft uses Double.compare, where both of these are the other way round.
     */
    @Override public boolean equals(Object o) { return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350; }
    @Override public int hashCode() { return Double.hashCode(field_1352) * 961 + Double.hashCode(field_1351) * 31 + Double.hashCode(field_1350); }
    @Override public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}
