// Stand-in host program (the game's dedicated server is not available here): boots the stand-in
// server, runs the mod's entrypoints from fabric.mod.json and takes commands from standard input.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import me.drex.vanish.api.VanishAPI;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/**
 * Lines it takes: "alice joins", "alice leaves", "op alice", "alice: /bingo start" (a command as
 * alice), "alice: hello" (chat), "alice gets minecraft:oak_log 3", "alice sneaks", "alice stands",
 * "alice inventory", "entities" (the lobby's text and interaction entities, numbered),
 * "alice uses 7", "alice screen" (the open screen's stacks), "alice shift-clicks 30", "alice closes",
 * "tick 20", "stop". It prints what players are sent and the log. The arguments after the run folder
 * name the optional mods the loader has loaded.
 */
public final class ServerHost {
    private static final Pattern PLAYER_LINE = Pattern.compile("(\\w+)(:| joins| leaves| gets| sneaks| stands| inventory| uses| screen| shift-clicks| closes)\\s*(.*)");

    private ServerHost() { }

    public static void main(String[] args) throws Exception {
        Path dir = Path.of(args.length > 0 ? args[0] : "run").toAbsolutePath();
        FabricLoader.getInstance().setConfigDir(dir.resolve("config"));
        // Loaded mods are taken from these arguments; Fabric Loader finds them itself among the
        // mod files it discovers.
        for (int i = 1; i < args.length; i++) for (String mod : args[i].split("[,\\s]+")) if (!mod.isEmpty()) FabricLoader.getInstance().getLoadedMods().add(mod);
        System.out.println("host: optional mods loaded: " + FabricLoader.getInstance().getLoadedMods());
        class_3222.output = (player, line) -> System.out.println("[" + player.method_5820() + "] " + line);
        runEntrypoints();

        MinecraftServer server = new MinecraftServer(dir.resolve("world"), 1234L, new class_2960("bingo", "lobby"));
        server.start();
        System.out.println("host: server started in " + dir + " (type lines; \"stop\" ends)");

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; server.isRunning() && (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                run(server, line);
            } catch (RuntimeException e) {
                System.out.println("host: " + e);
            }
        }
        server.stop();
        System.out.println("host: server stopped");
    }

    /** Runs each main entrypoint named in fabric.mod.json; a Kotlin object (adapter "kotlin") is taken as it is. */
    private static void runEntrypoints() throws Exception {
        String json = new String(ServerHost.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), StandardCharsets.UTF_8);
        // Only main entrypoints run; Fabric Loader on a dedicated server also runs the server
        // entrypoints.
        Matcher main = Pattern.compile("\"main\"\\s*:\\s*\\[(.*?)]", Pattern.DOTALL).matcher(json);
        if (!main.find()) return;
        // An object entry matches only with "adapter" before "value"; Fabric reads the keys in any
        // order.
        Matcher entry = Pattern.compile("\\{[^}]*\"adapter\"\\s*:\\s*\"(\\w+)\"[^}]*\"value\"\\s*:\\s*\"([^\"]+)\"[^}]*}|\"([^\"]+)\"").matcher(main.group(1));
        while (entry.find()) {
            // A value is loaded as a class; Fabric's default adapter also takes Class::field or
            // Class::method references, which Class.forName cannot resolve.
            String name = entry.group(3) != null ? entry.group(3) : entry.group(2);
            Class<?> type = Class.forName(name);
            Object instance = "kotlin".equals(entry.group(1)) ? type.getField("INSTANCE").get(null) : type.getDeclaredConstructor().newInstance();
            System.out.println("host: main entrypoint " + name);
            ((ModInitializer) instance).onInitialize();
        }
    }

    /**
     * Lines follow this host's own syntax, whereas the game's dedicated server console runs each
     * line as a command.
     */
    private static void run(MinecraftServer server, String line) {
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "stop" -> { server.stop(); return; }
            case "tick" -> { for (int i = 0, n = words.length > 1 ? Integer.parseInt(words[1]) : 1; i < n; i++) server.tick(); return; }
            case "op" -> { server.setOp(player(server, words[1]).method_5667(), 4); System.out.println("host: " + words[1] + " is an operator"); return; }
            case "entities" -> { listEntities(server); return; }
            default -> { }
        }
        Matcher m = PLAYER_LINE.matcher(line);
        if (!m.matches()) { System.out.println("host: unknown line"); return; }
        String name = m.group(1);
        String rest = m.group(3);
        if (m.group(2).equals(" joins")) { server.join(name); return; }
        class_3222 player = player(server, name);
        switch (m.group(2)) {
            case ":" -> {
                if (rest.startsWith("/")) server.method_3734().method_44252(player.method_5671(player.method_51469()), rest);
                else server.chat(player, rest);
            }
            case " leaves" -> server.leave(player);
            case " sneaks" -> player.method_5660(true);
            case " stands" -> player.method_5660(false);
            case " gets" -> {
                String[] item = rest.split("\\s+");
                class_1792 type = class_7923.field_41178.method_63535(new class_2960(item[0]));
                player.method_7270(new class_1799(type, item.length > 1 ? Integer.parseInt(item[1]) : 1));
            }
            case " inventory" -> {
                for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
                    class_1799 stack = player.method_31548().method_5438(slot);
                    if (!stack.method_7960()) System.out.println("host: " + name + " slot " + slot + ": " + stack + " " + stack.method_7964().getString());
                }
                System.out.println("host: " + name + " is in " + player.method_51469().method_27983().method_29177() + " at " + player.method_24515()
                    + ", " + player.field_13974.method_14257() + ", team " + team(server, name)
                    + (FabricLoader.getInstance().isModLoaded("melius-vanish") ? ", " + (VanishAPI.isVanished(player) ? "vanished" : "not vanished") : ""));
                server.method_3837().method_12969().stream().filter(bar -> bar.method_14092().contains(player))
                    .forEach(bar -> System.out.printf("host: %s sees the boss bar \"%s\" at %.2f%n", name, bar.method_5414().getString(), bar.method_5412()));
                class_266 sidebar = server.method_3845().method_1189();
                if (sidebar != null) System.out.println("host: sidebar \"" + sidebar.method_1114().getString() + "\": " + sidebar.scores());
            }
            case " uses" -> {
                class_1297 entity = lobbyEntities(server).get(Integer.parseInt(rest));
                class_1269 result = UseEntityCallback.EVENT.invoker().interact(player, entity.method_37908(), class_1268.field_5808, entity, null);
                System.out.println("host: " + name + " uses " + rest + ": " + result);
            }
            case " screen" -> {
                List<class_1735> slots = player.field_7512.field_7761;
                for (int slot = 0; slot < slots.size(); slot++) {
                    class_1799 stack = slots.get(slot).method_7677();
                    if (!stack.method_7960()) System.out.println("host: " + name + " screen slot " + slot + ": " + stack);
                }
                System.out.println("host: " + name + "'s screen has " + slots.size() + " slots");
            }
            case " shift-clicks" -> System.out.println("host: " + name + " shift-clicks " + rest + ": " + player.field_7512.method_7601(player, Integer.parseInt(rest)));
            case " closes" -> {
                player.field_7512.method_7595(player);
                player.field_7512 = new class_1703();
                System.out.println("host: " + name + " closed the screen");
            }
            default -> System.out.println("host: unknown line");
        }
    }

    private static class_3222 player(MinecraftServer server, String name) {
        class_3222 player = server.method_3760().method_14566(name);
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private static String team(MinecraftServer server, String name) {
        class_268 team = server.method_3845().method_1164(name);
        return team == null ? "none" : team.method_1197();
    }

    /** The lobby's interaction entities (what players click), in a stable order. */
    private static List<class_1297> lobbyEntities(MinecraftServer server) {
        return lobby(server).entityList().stream()
            .filter(e -> e.typeId().equals("minecraft:interaction"))
            .sorted(Comparator.comparing((class_1297 e) -> e.method_19538().field_1350).thenComparing(e -> e.method_19538().field_1352).thenComparing(e -> -e.method_19538().field_1351))
            .toList();
    }

    private static class_3218 lobby(MinecraftServer server) {
        return server.method_3847(class_5321.method_29179(class_1937.field_25179, new class_2960("bingo", "lobby")));
    }

    /** Each interaction entity, numbered, with the text nearest to it, then the texts that have none. */
    private static void listEntities(MinecraftServer server) {
        List<class_1297> texts = lobby(server).entityList().stream().filter(e -> e.typeId().equals("minecraft:text_display")).toList();
        List<class_1297> buttons = lobbyEntities(server);
        java.util.Set<class_1297> labels = new java.util.HashSet<>();
        for (int i = 0; i < buttons.size(); i++) {
            class_243 p = buttons.get(i).method_19538();
            // The nearest text, and any text straight above the entity (a team's name over its join spot).
            List<class_1297> near = texts.stream().filter(t -> t.method_19538().method_1022(p) == texts.stream().mapToDouble(o -> o.method_19538().method_1022(p)).min().orElse(0)
                || (Math.abs(t.method_19538().field_1352 - p.field_1352) < 0.1 && Math.abs(t.method_19538().field_1350 - p.field_1350) < 0.1 && Math.abs(t.method_19538().field_1351 - p.field_1351) < 3))
                .sorted(Comparator.comparingDouble(t -> -t.method_19538().field_1351)).toList();
            labels.addAll(near);
            System.out.printf("host: %d \"%s\" at %.1f %.1f %.1f%n", i, String.join(" / ", near.stream().map(ServerHost::text).toList()), p.field_1352, p.field_1351, p.field_1350);
        }
        texts.stream().filter(t -> !labels.contains(t)).forEach(t -> System.out.println("host: text \"" + text(t) + "\""));
    }

    private static String text(class_1297 entity) {
        return class_2561.class_2562.method_10877(entity.method_5647(new class_2487()).method_10558("text")).getString();
    }
}
