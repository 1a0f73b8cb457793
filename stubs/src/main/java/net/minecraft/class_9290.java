// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.List;

/** The lore lines of a stack. */
public record class_9290(List<class_2561> comp_2400) {
}
