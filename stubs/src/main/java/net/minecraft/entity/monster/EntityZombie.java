// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityZombie.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityZombie extends net.minecraft.entity.monster.EntityMob {
    private float zombieWidth = -1.0F;
    private float zombieHeight;

    public EntityZombie(World worldIn) {
        super(worldIn);
        setSize(0.6F, 1.95F);
    }
    private boolean child;

    @Override
    public net.minecraft.entity.EnumCreatureAttribute func_70668_bt() { return net.minecraft.entity.EnumCreatureAttribute.UNDEAD; }

    @Override
    public boolean func_70631_g_() { return child; }

    /**
     * This only stores the flag. The game's zombie also halves its size for a child and syncs the
     * flag.
     */
    public void func_82227_f(boolean childZombie) { child = childZombie; }
    public void setChild(boolean childZombie) { func_82227_f(childZombie); }

    /** The size first set is the zombie's own; multiplySize scales it. */
    @Override
    protected void setSize(float w, float h) {
        boolean known = zombieWidth > 0.0F;
        zombieWidth = w;
        zombieHeight = h;
        if (!known) func_146069_a(1.0F);
    }

    protected final void func_146069_a(float size) { super.setSize(zombieWidth * size, zombieHeight * size); }

    @Override
    protected net.minecraft.util.ResourceLocation func_184647_J() { return net.minecraft.world.storage.loot.LootTableList.ENTITIES_ZOMBIE; }
}
