/*
 * Patches Forge's InjectedModContainer.isImmutable so it returns false for containers that
 * WitcheryModContainer.isMutable accepts, while every other container falls through to the
 * existing logic. The code finds the label closest before the first IRETURN and prepends a guard
 * that branches to that label whenever isMutable returns false.
 */
package net.syvatro.witchery.asm;

import static net.syvatro.witchery.asm.WitcheryLoadingPlugin.Transformer.LOGGER;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

public class InjectedModContainerTransformer implements WitcheryClassTransformer {
    @Override
    public int transform(String transformedName, ClassNode basicClass) {
        LOGGER.info("Patching InjectedModContainer");

        // The method is matched by its raw name, without remapping, and findAny patches one match.
        basicClass.methods.stream().filter(it -> it.name.equals("isImmutable")).findAny().ifPresent(it -> {
            LabelNode label = null;
            InsnList instructions = it.instructions;
            for (int i = 0; i < instructions.size(); i++) {
                AbstractInsnNode current = instructions.get(i);

                // label tracks the most recent LabelNode, so when the first IRETURN after any
                // label is reached it holds the label nearest before that return.
                if (current instanceof LabelNode) {
                    label = (LabelNode) current;
                } else if (label != null && current.getOpcode() == Opcodes.IRETURN) {
                    // Return false up front for mutable containers, otherwise jump to the original code
                    AbstractInsnNode first = instructions.getFirst();
                    instructions.insertBefore(first, new VarInsnNode(Opcodes.ALOAD, 0));
                    instructions.insertBefore(first, new MethodInsnNode(Opcodes.INVOKESTATIC, "net/syvatro/witchery/WitcheryModContainer", "isMutable", "(Lnet/minecraftforge/fml/common/ModContainer;)Z", false));
                    // IFEQ pops isMutable's result. A 0 (not mutable) jumps to the label and
                    // resumes the existing code there; a 1 falls through to ICONST_0 and IRETURN,
                    // so the method answers false.
                    instructions.insertBefore(first, new JumpInsnNode(Opcodes.IFEQ, label));
                    instructions.insertBefore(first, new InsnNode(Opcodes.ICONST_0));
                    instructions.insertBefore(first, new InsnNode(Opcodes.IRETURN));
                    LOGGER.info("Patched return value of InjectedModContainer#isImmutable");
                    break;
                }
            }
        });

        // The new branch target needs a stack map frame. COMPUTE_FRAMES also makes ASM compute max
        // stack.
        return ClassWriter.COMPUTE_FRAMES;
    }
}
