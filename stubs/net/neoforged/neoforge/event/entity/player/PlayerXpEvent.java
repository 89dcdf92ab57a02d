// Stand-in for NeoForge's PlayerXpEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.Entity;

public class PlayerXpEvent extends PlayerEvent {
	public PlayerXpEvent(Entity player) {
		super(player);
	}

	public static class LevelChange extends PlayerXpEvent {
		/**
		 * NeoForge's also takes the number of levels changed.
		 */
		public LevelChange(Entity player) {
			super(player);
		}
	}
}
