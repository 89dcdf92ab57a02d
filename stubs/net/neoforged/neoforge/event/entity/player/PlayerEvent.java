// Stand-in for NeoForge's PlayerEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

public class PlayerEvent extends Event {
	private final Entity player;

	/**
	 * NeoForge's requires a Player; here any Entity fits.
	 */
	public PlayerEvent(Entity player) {
		this.player = player;
	}

	public Entity getEntity() {
		return player;
	}

	public static class PlayerLoggedInEvent extends PlayerEvent {
		public PlayerLoggedInEvent(Entity player) {
			super(player);
		}
	}
}
