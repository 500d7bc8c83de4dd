/*
 * Edits a parsed class in place and returns the ClassWriter flags to use.
 */
package net.syvatro.witchery.asm;

import org.objectweb.asm.tree.ClassNode;

public interface WitcheryClassTransformer {
    int transform(String transformedName, ClassNode basicClass);
}
