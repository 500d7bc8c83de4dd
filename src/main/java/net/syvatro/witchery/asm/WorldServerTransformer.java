/*
 * Hooks WorldServer.init so that WitcheryModContainer.reloadDataHandlers runs with the world right
 * after the function manager field is assigned. The code scans init for the first PUTFIELD whose
 * remapped field name is functionManager or its SRG name. It inserts a load of this and the static
 * call after that PUTFIELD and stops.
 */
package net.syvatro.witchery.asm;

import static net.syvatro.witchery.asm.WitcheryLoadingPlugin.Transformer.LOGGER;

import net.minecraftforge.fml.common.asm.transformers.deobf.FMLDeobfuscatingRemapper;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class WorldServerTransformer implements WitcheryClassTransformer {
    @Override
    public int transform(String transformedName, ClassNode basicClass) {
        LOGGER.info("Patching WorldServer");

        for (MethodNode method : basicClass.methods) {
            String name = FMLDeobfuscatingRemapper.INSTANCE.mapMethodName(transformedName, method.name, method.desc);
            if (name.equals("init") || name.equals("func_175643_b")) {
                for (int i = 0; i < method.instructions.size(); i++) {
                    AbstractInsnNode current = method.instructions.get(i);
                    if (current instanceof FieldInsnNode && current.getOpcode() == Opcodes.PUTFIELD) {
                        FieldInsnNode invoke = (FieldInsnNode) current;
                        // Only the field name is remapped and compared; the field's owner class is
                        // not checked.
                        String functionReaderName = FMLDeobfuscatingRemapper.INSTANCE.mapFieldName(invoke.owner, invoke.name, invoke.desc);
                        if (functionReaderName.equals("functionManager") || functionReaderName.equals("field_193036_D")) {
                            // Reload data handlers right after the function manager is assigned
                            AbstractInsnNode thisLoadInstruction = new VarInsnNode(Opcodes.ALOAD, 0);
                            // Inserting after the PUTFIELD means the field is already set when the
                            // hook runs. The second insert follows the load, so the order is:
                            // PUTFIELD, ALOAD 0, INVOKESTATIC.
                            method.instructions.insert(current, thisLoadInstruction);
                            method.instructions.insert(thisLoadInstruction, new MethodInsnNode(Opcodes.INVOKESTATIC, "net/syvatro/witchery/WitcheryModContainer", "reloadDataHandlers", "(Ljava/lang/Object;)V", false));
                            LOGGER.info("Patched WorldServer#init");
                            // Stops after the first match, and zero requests no frame or max stack
                            // recomputation.
                            return 0;
                        }
                    }
                }
            }
        }

        return 0;
    }
}
