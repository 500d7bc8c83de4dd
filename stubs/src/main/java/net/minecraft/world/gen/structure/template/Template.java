// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.structure.template.Template.
package net.minecraft.world.gen.structure.template;

public class Template {
    public static class BlockInfo {
    }

}
