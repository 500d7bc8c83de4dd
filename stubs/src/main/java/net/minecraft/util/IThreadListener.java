// Stand-in for the host's API (written from the project's callers): net.minecraft.util.IThreadListener.
package net.minecraft.util;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Runs tasks on the game thread; the stand-in has one thread, so a task runs at once unless an implementer queues it. */
public interface IThreadListener {
    default ListenableFuture<Object> func_152344_a(Runnable task) {
        task.run();
        return Futures.immediateFuture(null);
    }
    default ListenableFuture<Object> addScheduledTask(Runnable task) { return func_152344_a(task); }
    default boolean isCallingFromMinecraftThread() { return true; }
}
