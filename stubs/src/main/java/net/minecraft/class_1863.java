// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The server's recipes. */
public class class_1863 {
    private final List<class_8786<?>> recipes = new ArrayList<>();

    public Collection<class_8786<?>> method_8126() { return recipes; }
}
