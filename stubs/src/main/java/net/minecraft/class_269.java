// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** A scoreboard: its teams, by name, and which team each score holder (player name) is on. */
public class class_269 {
    private final Map<String, class_268> teams = new HashMap<>();
    private final Map<String, class_268> holderTeams = new HashMap<>();

    public class_268 method_1153(String name) { return teams.get(name); }
    public class_268 method_1171(String name) { return teams.computeIfAbsent(name, class_268::new); }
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
