// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389();
}
