// Stand-in for the host's API (written from the project's callers): net.minecraft.world.GameRules.
package net.minecraft.world;

import java.util.Map;
import java.util.TreeMap;

/** Rules by name, each kept as a string (booleans are "true"/"false"). */
public class GameRules {
    private final Map<String, String> rules = new TreeMap<String, String>();

    public GameRules() {
        for (String rule : new String[] {"doFireTick", "mobGriefing", "doMobSpawning", "doMobLoot", "doTileDrops",
                "doEntityDrops", "commandBlockOutput", "naturalRegeneration", "doDaylightCycle", "logAdminCommands",
                "showDeathMessages", "sendCommandFeedback", "doWeatherCycle", "announceAdvancements"}) {
            rules.put(rule, "true");
        }
        // Minecraft also sets doLimitedCrafting, maxCommandChainLength, gameLoopFunction and
        // disableElytraMovementCheck by default, and they are missing here.
        rules.put("keepInventory", "false");
        rules.put("reducedDebugInfo", "false");
        rules.put("spectatorsGenerateChunks", "true");
        rules.put("randomTickSpeed", "3");
        rules.put("spawnRadius", "10");
        rules.put("maxEntityCramming", "24");
    }

    public void addGameRule(String key, String value) { rules.put(key, value); }
    public void setOrCreateGameRule(String key, String value) { rules.put(key, value); }

    public boolean func_82765_e(String name) { return rules.containsKey(name); }
    public boolean hasRule(String name) { return func_82765_e(name); }
    public String func_82767_a(String name) { String v = rules.get(name); return v == null ? "" : v; }
    public String getString(String name) { return func_82767_a(name); }
    /**
     * This check is case-sensitive, while Minecraft parses booleans with Boolean.parseBoolean, so
     * "TRUE" is true there.
     */
    public boolean func_82766_b(String name) { return "true".equals(rules.get(name)); }
    public boolean getBoolean(String name) { return func_82766_b(name); }

    public int getInt(String name) {
        try { return Integer.parseInt(func_82767_a(name)); } catch (NumberFormatException e) { return 0; }
    }

    public String[] getRules() { return rules.keySet().toArray(new String[0]); }
}
