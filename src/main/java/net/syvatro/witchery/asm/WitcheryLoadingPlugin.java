/*
 * Registers the mod as a Forge coremod. Forge asks the plugin for its transformer and mod
 * container class names and hands it launch data, from which the coremod's file is kept for
 * getSource. The nested Transformer is called for each loaded class and looks up a patcher by
 * transformed class name. On a hit it parses the bytes into a ClassNode, lets the patcher edit the
 * node, and writes it back with the flags the patcher returned. Classes without a patcher pass
 * through as the same array.
 */
package net.syvatro.witchery.asm;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;
import net.syvatro.witchery.WitcheryModContainer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.ClassNode;

@IFMLLoadingPlugin.MCVersion("1.12.2")
public class WitcheryLoadingPlugin implements IFMLLoadingPlugin {
    /**
     * Set only by injectData, so getSource returns null until Forge has called that method.
     */
    private static File source;

    @Override
    public String[] getASMTransformerClass() {
        return new String[]{Transformer.class.getName()};
    }

    @Override
    public String getModContainerClass() {
        return WitcheryModContainer.class.getName();
    }

    @Nullable
    @Override
    public String getSetupClass() {
        // Returning null tells Forge there is no setup class.
        return null;
    }

    public static File getSource() {
        return source;
    }

    @Override
    public String getAccessTransformerClass() {
        // Returning null tells Forge there is no access transformer.
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
        // Forge passes the coremod's file under the coremodLocation key, and the cast expects a
        // File.
        source = (File) data.get("coremodLocation");
    }

    public static class Transformer implements IClassTransformer {
        /**
         * Shared by every patcher through a static import.
         */
        public static final Logger LOGGER = LogManager.getLogger(WitcheryLoadingPlugin.class.getSimpleName());
        public static final String PACKAGE = "net/syvatro/witchery/";

        /**
         * Keyed by transformed, dotted class names, filled once in the constructor and afterwards
         * only read by transform.
         */
        private final Map<String, WitcheryClassTransformer> transformers = new HashMap<>();

        public Transformer() {
            transformers.put("net.minecraft.entity.EntityAgeable", new EntityAgeableTransformer());
            transformers.put("net.minecraft.entity.player.EntityPlayer", new EntityPlayerTransformer());
            transformers.put("net.minecraftforge.fml.common.InjectedModContainer", new InjectedModContainerTransformer());
            transformers.put("net.minecraft.client.Minecraft", new MinecraftClientTransformer());
            transformers.put("net.minecraft.server.MinecraftServer", new MinecraftServerTransformer());
            transformers.put("net.minecraft.world.WorldServer", new WorldServerTransformer());
            transformers.put("net.minecraft.world.gen.structure.StructureStart", new StructureStartTransformer());
            transformers.put("net.minecraft.world.World", new WorldTransformer());
        }

        @Override
        public byte[] transform(String name, String transformedName, byte[] basicClass) {
            // The lookup uses transformedName, so the map keys match the readable class names
            // whatever the runtime names are.
            WitcheryClassTransformer transformer = this.transformers.get(transformedName);
            if (transformer != null) {
                ClassNode node = new ClassNode();
                ClassReader reader = new ClassReader(basicClass);
                // Parsing with flags 0 keeps existing frames and debug information in the tree
                // that patchers inspect.
                reader.accept(node, 0);

                // The transformer's result gives the ClassWriter flags
                ClassWriter writer = new ClassWriter(reader, transformer.transform(name.replace(".", "/"), node));
                // The node is written only after the patcher has returned, because its flags were
                // needed to build the writer. The patcher gets the runtime name in slash form, the
                // internal form the remapper takes as owner.
                node.accept(writer);

                return writer.toByteArray();
            } else {
                return basicClass;
            }
        }
    }
}
