/*
 * Rewrites the structure generation method so that its part-adding call goes through a static
 * hook. transform finds the method by its mapped name and scans its instructions in order. It
 * swaps only the first virtual call whose mapped name matches, then returns at once, so later
 * matching calls stay as they are. It returns 0 in every case.
 */
package net.syvatro.witchery.asm;

import static net.syvatro.witchery.asm.WitcheryLoadingPlugin.Transformer.LOGGER;

import net.minecraftforge.fml.common.asm.transformers.deobf.FMLDeobfuscatingRemapper;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * Routes each piece's addComponentParts call in generateStructure through
 * WitcheryModContainer.addComponentParts, which generates the piece and then adds village beds.
 */
public class StructureStartTransformer implements WitcheryClassTransformer {
    @Override
    public int transform(String transformedName, ClassNode basicClass) {
        LOGGER.info("Patching StructureStart");
        for (MethodNode method : basicClass.methods) {
            String name = FMLDeobfuscatingRemapper.INSTANCE.mapMethodName(transformedName, method.name, method.desc);
            // Either name is accepted, so the match holds whichever of the two the remapper
            // yields.
            if (name.equals("generateStructure") || name.equals("func_75068_a")) {
                for (int i = 0; i < method.instructions.size(); i++) {
                    AbstractInsnNode current = method.instructions.get(i);
                    if (current instanceof MethodInsnNode && current.getOpcode() == Opcodes.INVOKEVIRTUAL) {
                        MethodInsnNode invoke = (MethodInsnNode) current;
                        // The call's own owner is used for mapping, so a call declared on a piece
                        // subclass is looked up through that class.
                        String invoked = FMLDeobfuscatingRemapper.INSTANCE.mapMethodName(invoke.owner, invoke.name, invoke.desc);
                        if (invoked.equals("addComponentParts") || invoked.equals("func_74875_a")) {
                            // The receiver stays on the stack as the static hook's first argument.
                            method.instructions.set(invoke, new MethodInsnNode(Opcodes.INVOKESTATIC, "net/syvatro/witchery/WitcheryModContainer", "addComponentParts", "(Lnet/minecraft/world/gen/structure/StructureComponent;Lnet/minecraft/world/World;Ljava/util/Random;Lnet/minecraft/world/gen/structure/StructureBoundingBox;)Z", false));
                            LOGGER.info("Patched StructureStart#generateStructure");
                            return 0;
                        }
                    }
                }
            }
        }
        return 0;
    }
}
