/*
 * Patches the client's shutdown method so that a static hook runs before the method's own code.
 * transform walks the class's methods, maps each name through the remapper and edits only the
 * first one that matches. It returns 0 whether or not a match was found.
 */
package net.syvatro.witchery.asm;

import static net.syvatro.witchery.asm.WitcheryLoadingPlugin.Transformer.LOGGER;

import net.minecraftforge.fml.common.asm.transformers.deobf.FMLDeobfuscatingRemapper;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * Calls WitcheryModContainer.exitClient first thing when the client shuts down.
 */
public class MinecraftClientTransformer implements WitcheryClassTransformer {
    @Override
    public int transform(String transformedName, ClassNode basicClass) {
        LOGGER.info("Patching Minecraft");
        for (MethodNode method : basicClass.methods) {
            String name = FMLDeobfuscatingRemapper.INSTANCE.mapMethodName(transformedName, method.name, method.desc);
            if (name.equals("shutdownMinecraftApplet") || name.equals("func_71405_e")) {
                // insert with no anchor puts the call ahead of the first instruction, so the hook
                // runs before any shutdown step; the ()V descriptor takes nothing from the stack
                // and leaves nothing on it.
                method.instructions.insert(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/syvatro/witchery/WitcheryModContainer", "exitClient", "()V", false));
                LOGGER.info("Patched Minecraft#shutdownMinecraftApplet");
                return 0;
            }
        }
        return 0;
    }
}
