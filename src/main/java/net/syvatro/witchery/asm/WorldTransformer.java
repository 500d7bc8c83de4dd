/*
 * Hooks World.setBlockState so that WitcheryModContainer.notifyBlockChange receives the world, a
 * position and two block states just before a return that does not push false. The code picks the
 * overload ending in an int parameter with a boolean result. It then scans backward for the last
 * IRETURN not preceded by ICONST_0 and inserts the call ahead of the instruction that pushes the
 * return value.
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

public class WorldTransformer implements WitcheryClassTransformer {
    @Override
    public int transform(String transformedName, ClassNode basicClass) {
        LOGGER.info("Patching World");

        for (MethodNode method : basicClass.methods) {
            String name = FMLDeobfuscatingRemapper.INSTANCE.mapMethodName(transformedName, method.name, method.desc);
            // The descriptor test selects the overload whose last parameter is an int and whose
            // result is a boolean.
            if ((name.equals("setBlockState") || name.equals("func_180501_a")) && method.desc.endsWith(";I)Z")) {
                // Find the last return that doesn't return false
                for (int i = method.instructions.size() - 1; i >= 0; i--) {
                    // Each instruction is paired with its predecessor. A return preceded by
                    // ICONST_0 is a return of false and is skipped, so scanning from the end finds
                    // the last other IRETURN.
                    AbstractInsnNode constantInstruction = method.instructions.get(i - 1);
                    AbstractInsnNode returnInstruction = method.instructions.get(i);

                    if (constantInstruction.getOpcode() != Opcodes.ICONST_0 && returnInstruction.getOpcode() == Opcodes.IRETURN) {
                        // Inserting before the constant keeps the pushed return value right next
                        // to IRETURN. The arguments go in the hook descriptor's order: this as
                        // World, local 1 as BlockPos, then locals 9 and 2 as the two IBlockState
                        // values.
                        method.instructions.insertBefore(constantInstruction, new VarInsnNode(Opcodes.ALOAD, 0));
                        method.instructions.insertBefore(constantInstruction, new VarInsnNode(Opcodes.ALOAD, 1));
                        method.instructions.insertBefore(constantInstruction, new VarInsnNode(Opcodes.ALOAD, 9));
                        method.instructions.insertBefore(constantInstruction, new VarInsnNode(Opcodes.ALOAD, 2));

                        method.instructions.insertBefore(constantInstruction, new MethodInsnNode(Opcodes.INVOKESTATIC, "net/syvatro/witchery/WitcheryModContainer", "notifyBlockChange", "(Lnet/minecraft/world/World;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/state/IBlockState;Lnet/minecraft/block/state/IBlockState;)V", false));
                        LOGGER.info("Patched World#setBlockState");
                        // Returns after the first insertion and requests no recomputation.
                        return 0;
                    }
                }
            }
        }

        return 0;
    }
}
