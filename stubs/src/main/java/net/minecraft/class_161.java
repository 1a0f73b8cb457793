// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.List;
import java.util.Optional;

/** An advancement: how it is shown and the criteria that complete it. */
public record class_161(Optional<class_185> comp_1913, List<String> criteria) {
}
