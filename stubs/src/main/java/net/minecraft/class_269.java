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
