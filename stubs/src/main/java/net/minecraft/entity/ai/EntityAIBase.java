// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIBase.
package net.minecraft.entity.ai;

/** One AI behaviour: when it may start, when it goes on, what it does each tick. Tasks whose mutex bits overlap don't run together. */
public abstract class EntityAIBase {
    private int mutexBits;

    public boolean func_75250_a() { return false; }
    public boolean shouldExecute() { return func_75250_a(); }

    public boolean func_75253_b() { return shouldExecute(); }
    public boolean shouldContinueExecuting() { return func_75253_b(); }

    public boolean isInterruptible() { return true; }

    public void func_75249_e() { }
    public void startExecuting() { func_75249_e(); }

    public void func_75251_c() { }
    public void resetTask() { func_75251_c(); }

    public void func_75246_d() { }
    public void updateTask() { func_75246_d(); }

    public void func_75248_a(int bits) { mutexBits = bits; }
    public void setMutexBits(int bits) { func_75248_a(bits); }
    public int getMutexBits() { return mutexBits; }
}
