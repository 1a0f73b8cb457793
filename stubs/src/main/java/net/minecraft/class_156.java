// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shared worker threads. */
public final class class_156 {
    private static final Worker MAIN = new Worker(Executors.newCachedThreadPool(daemon("Worker-Main")));
    private static final Worker IO = new Worker(Executors.newCachedThreadPool(daemon("IO-Worker")));

    public static Worker method_18349() { return MAIN; }
    public static Worker method_27958() { return IO; }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return r -> { Thread t = new Thread(r, name); t.setDaemon(true); return t; };
    }

    public record Worker(ExecutorService comp_3205) {}
}
