/*
 * Sends a random one of six chat lines to all online players each time a player's experience level
 * changes. The handler hands the player's level to the private execute, which rolls 1 to 6 and
 * broadcasts the matching line via the server's player list. Nothing is sent unless that level is
 * a ServerLevel.
 */
package com.quatavik.mcquirks.procedures;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerXpEvent;

@EventBusSubscriber
public class OnPlayerHealthLowProcedure {
	@SubscribeEvent
	public static void onPlayerXPLevelChange(PlayerXpEvent.LevelChange event) {
		if (event.getEntity() != null) {
			execute(event, event.getEntity().level());
		}
	}

	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	/**
	 * The event argument is never used here, so the public overload without an event behaves
	 * identically.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world) {
		double levelmessage = 0;
		// The bounds are inclusive, so exactly one of the six branches below matches, each with
		// equal chance, e.g. 6 gives the bold question.
		levelmessage = Mth.nextInt(RandomSource.create(), 1, 6);
		if (levelmessage == 1) {
			if (world instanceof ServerLevel _level)
				_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("level up!").withStyle(ChatFormatting.BOLD), false);
		}
		if (levelmessage == 2) {
			if (world instanceof ServerLevel _level)
				_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("he's a higher level than you..."), false);
		}
		if (levelmessage == 3) {
			if (world instanceof ServerLevel _level)
				_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("how long will it be like this?"), false);
		}
		if (levelmessage == 4) {
			if (world instanceof ServerLevel _level)
				_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("just fyi everyone wants the xp"), false);
		}
		if (levelmessage == 5) {
			if (world instanceof ServerLevel _level)
				_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("why?"), false);
		}
		if (levelmessage == 6) {
			if (world instanceof ServerLevel _level)
				_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("what level are you?").withStyle(ChatFormatting.BOLD), false);
		}
	}
}
