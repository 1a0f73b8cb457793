// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A registry key: the registry's id and the value's id. */
public record class_5321<T>(class_2960 registry, class_2960 method_29177) {
    public static <T> class_5321<T> method_29179(class_5321<?> registry, class_2960 id) { return new class_5321<>(registry.method_29177, id); }
    public static <T> class_5321<T> method_29180(class_2960 id) { return new class_5321<>(new class_2960("root"), id); }
    @Override public String toString() { return "ResourceKey[" + registry + " / " + method_29177 + "]"; }
}
