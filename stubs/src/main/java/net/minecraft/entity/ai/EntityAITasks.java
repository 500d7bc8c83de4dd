// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAITasks.
package net.minecraft.entity.ai;

public class EntityAITasks {
    public static class EntityAITaskEntry {
    }

}
