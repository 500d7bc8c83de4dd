// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAITasks.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A mob's task list, run by priority (lower first) each tick. */
public class EntityAITasks {
    public final Set<EntityAITaskEntry> taskEntries = new LinkedHashSet<>();
    public final Set<EntityAITaskEntry> field_75782_a = taskEntries;

    public void func_75776_a(int priority, EntityAIBase task) { taskEntries.add(new EntityAITaskEntry(priority, task)); }
    public void addTask(int priority, EntityAIBase task) { func_75776_a(priority, task); }

    public void func_85156_a(EntityAIBase task) {
        List<EntityAITaskEntry> removed = new ArrayList<>();
        for (EntityAITaskEntry entry : taskEntries) {
            if (entry.action == task) {
                if (entry.using) {
                    entry.using = false;
                    entry.action.resetTask();
                }
                removed.add(entry);
            }
        }
        taskEntries.removeAll(removed);
    }
    public void removeTask(EntityAIBase task) { func_85156_a(task); }

    /** Stops tasks that no longer go on, starts those that may, then ticks the running ones. */
    public void onUpdateTasks() {
        // Minecraft runs this full start-and-stop pass only every third tick, and between those
        // passes only checks that running tasks go on; it also walks tasks in insertion order, not
        // sorted by priority.
        List<EntityAITaskEntry> entries = new ArrayList<>(taskEntries);
        entries.sort((a, b) -> Integer.compare(a.priority, b.priority));
        for (EntityAITaskEntry entry : entries) {
            if (entry.using) {
                if (!canUse(entry, entries) || !entry.action.shouldContinueExecuting()) {
                    entry.using = false;
                    entry.action.resetTask();
                }
            } else if (canUse(entry, entries) && entry.action.shouldExecute()) {
                entry.using = true;
                entry.action.startExecuting();
            }
        }
        for (EntityAITaskEntry entry : entries) if (entry.using) entry.action.updateTask();
    }

    private boolean canUse(EntityAITaskEntry entry, List<EntityAITaskEntry> entries) {
        for (EntityAITaskEntry other : entries) {
            if (other == entry || !other.using || (other.action.getMutexBits() & entry.action.getMutexBits()) == 0) continue;
            if (other.priority <= entry.priority || !other.action.isInterruptible()) return false;
        }
        return true;
    }

    public static class EntityAITaskEntry {
        public final EntityAIBase action;
        public final EntityAIBase field_75733_a;
        public final int priority;
        public boolean using;

        public EntityAITaskEntry(int priority, EntityAIBase task) {
            this.priority = priority;
            this.action = this.field_75733_a = task;
        }
    }
}
