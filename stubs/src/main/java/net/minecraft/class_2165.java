// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Where command output goes. */
public interface class_2165 {
    class_2165 field_17395 = message -> { };

    void method_43496(class_2561 message);
}
