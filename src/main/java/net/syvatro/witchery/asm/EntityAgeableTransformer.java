/*
 * Injects a call to a static hook at the end of the EntityAgeable constructor and passes it the
 * object being constructed.
 */
package net.syvatro.witchery.asm;

import static net.syvatro.witchery.asm.WitcheryLoadingPlugin.Transformer.LOGGER;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

public class EntityAgeableTransformer implements WitcheryClassTransformer {
    @Override
    public int transform(String className, ClassNode basicClass) {
        LOGGER.info("Patching EntityAgeable");
        // findAny takes a single `<init>`, so when the class has several constructors only one of
        // them is patched. Within it, only the first RETURN gets the hook.
        basicClass.methods.stream().filter(it -> it.name.equals("<init>")).findAny().ifPresent(it -> {
            for (int i = 0; i < it.instructions.size(); i++) {
                AbstractInsnNode current = it.instructions.get(i);
                if (current.getOpcode() == Opcodes.RETURN) {
                    // Call the hook right before the constructor's return
                    AbstractInsnNode before = current;
                    it.instructions.insertBefore(before, new VarInsnNode(Opcodes.ALOAD, 0));
                    it.instructions.insertBefore(before, new MethodInsnNode(Opcodes.INVOKESTATIC, "net/syvatro/witchery/common/events/CommonEventHandler", "constructEntity", "(Lnet/minecraft/entity/Entity;)Lkotlin/Unit;", false));
                    LOGGER.info("Patched end of EntityAgeable constructor");
                    break;
                }
            }
        });

        // Zero asks the ClassWriter not to recompute max stack or frames for the two added
        // instructions.
        return 0;
    }
}
