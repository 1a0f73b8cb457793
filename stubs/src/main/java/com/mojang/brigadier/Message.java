// Stand-in for Brigadier (not served by any registry here): written from the mod's calls.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
