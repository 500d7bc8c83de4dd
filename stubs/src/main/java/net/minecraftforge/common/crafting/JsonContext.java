// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.crafting.JsonContext.
package net.minecraftforge.common.crafting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.crafting.Ingredient;

/** The mod a recipe file belongs to, and the named ingredient constants it may use ("#name"). */
public class JsonContext {
    private final String modId;
    private final Map<String, Ingredient> constants = new HashMap<String, Ingredient>();

    public JsonContext(String modId) { this.modId = modId; }

    public String getModId() { return modId; }

    public String appendModId(String data) {
        if (data.indexOf(':') == -1) return modId + ":" + data;
        return data;
    }

    public Ingredient getConstant(String name) { return constants.get(name); }
    public void setConstant(String name, Ingredient ingredient) { constants.put(name, ingredient); }
}
