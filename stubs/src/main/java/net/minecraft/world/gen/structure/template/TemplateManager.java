// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.structure.template.TemplateManager.
package net.minecraft.world.gen.structure.template;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;

/**
 * Structure templates by name, read from "<baseFolder>/<path>.nbt" or else from
 * "/assets/<namespace>/structures/<path>.nbt" on the class path; an unknown name gives an empty template.
 */
public class TemplateManager {
    private final Map<String, Template> templates = new HashMap<String, Template>();
    @Nullable private final String baseFolder;

    public TemplateManager(@Nullable String baseFolder) { this.baseFolder = baseFolder; }

    public Template func_186237_a(@Nullable MinecraftServer server, ResourceLocation id) {
        Template template = get(server, id);
        if (template == null) {
            template = new Template();
            templates.put(id.getPath(), template);
        }
        return template;
    }
    public Template getTemplate(@Nullable MinecraftServer server, ResourceLocation id) { return func_186237_a(server, id); }

    @Nullable
    public Template get(@Nullable MinecraftServer server, ResourceLocation id) {
        // The server is ignored here. Minecraft reads only the class path resource when the server
        // is null and looks in the base folder otherwise, and it runs the read tag through its
        // data fixer, which this stub lacks.
        String key = id.getPath();
        if (templates.containsKey(key)) return templates.get(key);
        try {
            InputStream in = null;
            if (baseFolder != null) {
                File file = new File(baseFolder, key + ".nbt");
                if (file.isFile()) in = new FileInputStream(file);
            }
            if (in == null) in = TemplateManager.class.getResourceAsStream("/assets/" + id.getNamespace() + "/structures/" + key + ".nbt");
            if (in == null) return null;
            Template template = new Template();
            try {
                template.read(CompressedStreamTools.readCompressed(in));
            } finally {
                in.close();
            }
            templates.put(key, template);
            return template;
        } catch (IOException e) {
            return null;
        }
    }

    /** Saves the template under its name in the base folder; false without one. */
    public boolean writeTemplate(@Nullable MinecraftServer server, ResourceLocation id) {
        Template template = templates.get(id.getPath());
        if (baseFolder == null || template == null) return false;
        File file = new File(baseFolder, id.getPath() + ".nbt");
        file.getParentFile().mkdirs();
        try {
            java.io.FileOutputStream out = new java.io.FileOutputStream(file);
            try {
                CompressedStreamTools.writeCompressed(template.writeToNBT(new net.minecraft.nbt.NBTTagCompound()), out);
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void remove(ResourceLocation id) { templates.remove(id.getPath()); }
}
