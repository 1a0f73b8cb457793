// Stand-in for Brigadier (not served by any registry here): written from the mod's calls.
package com.mojang.brigadier;

public class LiteralMessage implements Message {
    private final String string;

    public LiteralMessage(String string) { this.string = string; }

    @Override public String getString() { return string; }

    @Override public String toString() { return string; }
}
