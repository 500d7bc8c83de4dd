/*
 * Hooks MinecraftServer.reload so that WitcheryModContainer.reloadDataHandlers runs with the
 * server right after the function manager's reload call. The code walks reload's instructions and
 * identifies that call by remapping its owner class and method name. It then inserts a load of
 * this plus the static call directly after the call and stops at the first match.
 */
package net.syvatro.witchery.asm;

import static net.syvatro.witchery.asm.WitcheryLoadingPlugin.Transformer.LOGGER;

import net.minecraftforge.fml.common.asm.transformers.deobf.FMLDeobfuscatingRemapper;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class MinecraftServerTransformer implements WitcheryClassTransformer {
    @Override
    public int transform(String transformedName, ClassNode basicClass) {
        LOGGER.info("Patching MinecraftServer");

        for (MethodNode method : basicClass.methods) {
            String name = FMLDeobfuscatingRemapper.INSTANCE.mapMethodName(transformedName, method.name, method.desc);
            if (name.equals("reload") || name.equals("func_193031_aM")) {
                for (int i = 0; i < method.instructions.size(); i++) {
                    AbstractInsnNode current = method.instructions.get(i);
                    if (current instanceof MethodInsnNode && current.getOpcode() == Opcodes.INVOKEVIRTUAL) {
                        MethodInsnNode invoke = (MethodInsnNode) current;
                        // The owner is matched by substring, so any owner whose mapped name
                        // contains FunctionManager qualifies. The invoked method name is then
                        // checked in both readable and SRG form.
                        if (FMLDeobfuscatingRemapper.INSTANCE.map(invoke.owner).contains("FunctionManager")) {
                            String functionReaderName = FMLDeobfuscatingRemapper.INSTANCE.mapMethodName(invoke.owner, invoke.name, invoke.desc);
                            if (functionReaderName.equals("reload") || functionReaderName.equals("func_193059_f")) {
                                // Reload data handlers right after the function manager reloads
                                AbstractInsnNode thisLoadInstruction = new VarInsnNode(Opcodes.ALOAD, 0);
                                // insert(current, x) places x right after current, and the second
                                // insert goes after the load, giving the order: invoke, ALOAD 0,
                                // INVOKESTATIC. The hook's Object parameter receives the server.
                                method.instructions.insert(current, thisLoadInstruction);
                                method.instructions.insert(thisLoadInstruction, new MethodInsnNode(Opcodes.INVOKESTATIC, "net/syvatro/witchery/WitcheryModContainer", "reloadDataHandlers", "(Ljava/lang/Object;)V", false));
                                LOGGER.info("Patched MinecraftServer#reload");
                                // Returning on the first insertion patches only one call site.
                                // Zero requests no recomputation of frames or max stack.
                                return 0;
                            }
                        }
                    }
                }
            }
        }

        // Reached when no matching reload call exists, in which case no instruction was added.
        return 0;
    }
}
