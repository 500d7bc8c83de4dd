// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.entity.player.PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

public class PlayerInteractEvent extends net.minecraftforge.event.entity.player.PlayerEvent {
    public static class EntityInteract extends net.minecraftforge.event.entity.player.PlayerInteractEvent {
    }

    public static class RightClickBlock extends net.minecraftforge.event.entity.player.PlayerInteractEvent {
    }

    public static class RightClickItem extends net.minecraftforge.event.entity.player.PlayerInteractEvent {
    }

}
