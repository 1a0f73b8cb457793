// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/**
 * Numeric tags are built on this class: a subclass supplies the boxed value and type id, and every
 * conversion, equality check and suffixed text comes from those two. For example, a long (id 4)
 * holding 5 prints as 5L.
 */
public abstract class class_2514 implements class_2520 {
    public abstract Number method_10702();
    public long method_10699() { return method_10702().longValue(); }
    public int method_10701() { return method_10702().intValue(); }
    public short method_10696() { return method_10702().shortValue(); }
    public byte method_10698() { return method_10702().byteValue(); }
    public double method_10697() { return method_10702().doubleValue(); }
    public float method_10700() { return method_10702().floatValue(); }

    @Override public class_2520 method_10707() { return this; }
    @Override public String method_10714() { return method_10702().toString(); }
    @Override public String toString() { return method_10702() + new String[] {"", "b", "s", "", "L", "f", "d"}[method_10711()]; }
    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && method_10702().equals(((class_2514) o).method_10702()); }
    @Override public int hashCode() { return method_10702().hashCode(); }
}
