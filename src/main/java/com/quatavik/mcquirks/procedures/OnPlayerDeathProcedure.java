/*
 * Broadcasts one of six randomly chosen chat lines to every player on the server whenever a
 * server-side player dies. The NeoForge handler passes the dying entity and its level to the
 * private execute. That method filters to ServerPlayer, rolls a number and broadcasts the matching
 * text through the server's player list.
 */
package com.quatavik.mcquirks.procedures;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber
public class OnPlayerDeathProcedure {
	/**
	 * LivingDeathEvent fires for every living entity, not just players, so the player filter
	 * happens later in execute.
	 */
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event.getEntity() != null) {
			execute(event, event.getEntity().level(), event.getEntity());
		}
	}

	/**
	 * Entry point without an event; it behaves exactly like the event path.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double deathmessage = 0;
		// Only server-side players qualify; other mobs and client-side player instances fall
		// through with no message.
		if (entity instanceof ServerPlayer) {
			// Mth.nextInt is inclusive at both ends, so each death gives 1 through 6 with equal
			// odds, e.g. a roll of 4 selects the bold line below. Each call uses a fresh
			// RandomSource.
			deathmessage = Mth.nextInt(RandomSource.create(), 1, 6);
			if (deathmessage == 1) {
				// Broadcasting needs the server, which is reachable only from a ServerLevel; on
				// any other level the roll is discarded silently.
				if (world instanceof ServerLevel _level)
					_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("#dead"), false);
			}
			if (deathmessage == 2) {
				if (world instanceof ServerLevel _level)
					_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("lol"), false);
			}
			if (deathmessage == 3) {
				if (world instanceof ServerLevel _level)
					_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("did bro actually?"), false);
			}
			if (deathmessage == 4) {
				if (world instanceof ServerLevel _level)
					_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("RUN AWAY!!!!!!!!!!").withStyle(ChatFormatting.BOLD), false);
			}
			if (deathmessage == 5) {
				if (world instanceof ServerLevel _level)
					_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("I hate monsters"), false);
			}
			if (deathmessage == 6) {
				if (world instanceof ServerLevel _level)
					_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("ouch, that looks like it hurt"), false);
			}
		}
	}
}
