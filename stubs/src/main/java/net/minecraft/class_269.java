// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** A scoreboard: its teams, by name, and which team each score holder (player name) is on. */
public class class_269 {
    private final Map<String, class_268> teams = new HashMap<>();
    private final Map<String, class_268> holderTeams = new HashMap<>();
    private final Map<String, class_266> objectives = new HashMap<>();
    private class_266 sidebar;

    public class_268 method_1153(String name) { return teams.get(name); }
    public class_268 method_1171(String name) { return teams.computeIfAbsent(name, class_268::new); }
    public class_266 method_1170(String name) { return objectives.get(name); }
    public class_266 method_1168(String name, class_2561 displayName) { return objectives.computeIfAbsent(name, n -> new class_266(n, displayName)); }
    public void method_1194(class_266 objective) { objectives.remove(objective.method_1113()); if (sidebar == objective) sidebar = null; }
    /** Shows the objective in the sidebar (the stand-in's one display slot), or none. */
    public void method_1158(class_266 objective) { sidebar = objective; }
    public class_266 method_1189() { return sidebar; }
    public void method_1180(String holder, class_266 objective, int score) { objective.scores.put(holder, score); }
    public void method_1155(String holder, class_266 objective) { objective.scores.remove(holder); }

    public class_268 method_1164(String holder) { return holderTeams.get(holder); }

    /** The teams, their colours and members, as saved data: the server keeps it with the overworld's data. */
    public final class_18 teamData = new class_18() {
        @Override public class_2487 method_75(class_2487 nbt) {
            for (class_268 team : teams.values()) {
                class_2487 saved = new class_2487();
                saved.method_10582("color", team.method_1202().method_537());
                class_2499 members = new class_2499();
                team.members.forEach(member -> members.add(class_2519.method_23256(member)));
                saved.method_10566("members", members);
                nbt.method_10566(team.method_1197(), saved);
            }
            return nbt;
        }
    };

    /** Takes the teams that teamData wrote. */
    public class_18 readTeams(class_2487 nbt) {
        for (String name : nbt.method_10541()) {
            class_2487 saved = nbt.method_10562(name);
            class_268 team = method_1171(name);
            team.method_1141(class_124.method_533(saved.method_10558("color")));
            class_2499 members = saved.method_10554("members", 8);
            for (int i = 0; i < members.size(); i++) method_1172(members.method_10608(i), team);
        }
        return teamData;
    }

    public boolean method_1172(String holder, class_268 team) {
        method_1195(holder);
        holderTeams.put(holder, team);
        team.members.add(holder);
        return true;
    }

    public boolean method_1195(String holder) {
        class_268 team = holderTeams.remove(holder);
        if (team == null) return false;
        team.members.remove(holder);
        return true;
    }
}
