/*
 * Rewrites two EntityPlayer methods so that ResizingUtils supplies the player's width, height and
 * eye height. Each method name is resolved through Forge's remapper so that both the readable and
 * the SRG forms match. updateSize gets its width and height locals overwritten, and getEyeHeight
 * gets its local 1 replaced. The two flags let the method loop stop early once both methods have
 * been handled. The writer then rebuilds frames and max stack around the inserted calls.
 */
package net.syvatro.witchery.asm;

import static net.syvatro.witchery.asm.WitcheryLoadingPlugin.Transformer.LOGGER;

import net.minecraftforge.fml.common.asm.transformers.deobf.FMLDeobfuscatingRemapper;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FrameNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class EntityPlayerTransformer implements WitcheryClassTransformer {
    @Override
    public int transform(String transformedName, ClassNode basicClass) {
        LOGGER.info("Patching EntityPlayer");

        boolean updateSizePatched = false;
        boolean getEyeHeightPatched = false;

        methods:
        for (MethodNode method : basicClass.methods) {
            switch (FMLDeobfuscatingRemapper.INSTANCE.mapMethodName(transformedName, method.name, method.desc)) {
                case "updateSize":
                case "func_184808_cD":
                    // Overwrite the width and height locals at the fourth frame
                    for (int i = 0, frameEncountered = 0; i < method.instructions.size(); i++) {
                        AbstractInsnNode current = method.instructions.get(i);

                        // Because of the && short-circuit, frameEncountered only counts
                        // FrameNodes, so the test is true at the fourth one (counts 0, 1, 2, 3).
                        // The player-based width and height are stored into locals 1 and 2 just
                        // before that frame, replacing whatever those locals held.
                        if (current instanceof FrameNode && frameEncountered++ == 3) {
                            method.instructions.insertBefore(current, new VarInsnNode(Opcodes.ALOAD, 0));
                            method.instructions.insertBefore(current, new MethodInsnNode(Opcodes.INVOKESTATIC, "net/syvatro/witchery/util/ResizingUtils", "getPlayerWidth", "(Lnet/minecraft/entity/player/EntityPlayer;)F", false));
                            method.instructions.insertBefore(current, new VarInsnNode(Opcodes.FSTORE, 1));

                            method.instructions.insertBefore(current, new VarInsnNode(Opcodes.ALOAD, 0));
                            method.instructions.insertBefore(current, new MethodInsnNode(Opcodes.INVOKESTATIC, "net/syvatro/witchery/util/ResizingUtils", "getPlayerHeight", "(Lnet/minecraft/entity/player/EntityPlayer;)F", false));
                            method.instructions.insertBefore(current, new VarInsnNode(Opcodes.FSTORE, 2));
                            LOGGER.info("Patched EntityPlayer#updateSize");
                            break;
                        }
                    }

                    // The flag is set whether or not a fourth frame was found. Once both flags are
                    // true, the labelled break skips the remaining methods.
                    updateSizePatched = true;
                    if (getEyeHeightPatched) break methods;
                    break;
                case "getEyeHeight":
                case "func_70047_e":
                    for (int i = 0; i < method.instructions.size(); i++) {
                        AbstractInsnNode current = method.instructions.get(i);

                        // At the first FRETURN, the insertion point moves back two instructions.
                        // The hook receives this and the current local 1, and its result is stored
                        // back into local 1 before those two instructions run.
                        if (current.getOpcode() == Opcodes.FRETURN) {
                            current = method.instructions.get(i - 2);
                            method.instructions.insertBefore(current, new VarInsnNode(Opcodes.ALOAD, 0));
                            method.instructions.insertBefore(current, new VarInsnNode(Opcodes.FLOAD, 1));
                            method.instructions.insertBefore(current, new MethodInsnNode(Opcodes.INVOKESTATIC, "net/syvatro/witchery/util/ResizingUtils", "getPlayerEyeHeight", "(Lnet/minecraft/entity/player/EntityPlayer;F)F", false));
                            method.instructions.insertBefore(current, new VarInsnNode(Opcodes.FSTORE, 1));
                            LOGGER.info("Patched EntityPlayer#getEyeHeight");
                            break;
                        }
                    }

                    getEyeHeightPatched = true;
                    if (updateSizePatched) break methods;
                    break;
            }
        }

        // Both flags are needed because the inserted calls change stack depth and sit next to
        // existing frames, so ASM must recompute max stack and the stack map frames.
        return ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES;
    }
}
