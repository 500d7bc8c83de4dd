// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.IMob.
package net.minecraft.entity.monster;

public interface IMob {
}
