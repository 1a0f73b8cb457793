// Stand-in for Brigadier (not served by any registry here): written from the mod's calls.
package com.mojang.brigadier;

public interface ImmutableStringReader {
    String getString();
    int getCursor();
    int getRemainingLength();
    int getTotalLength();
    String getRead();
    String getRemaining();
    boolean canRead();
    boolean canRead(int length);
    char peek();
    char peek(int offset);
}
