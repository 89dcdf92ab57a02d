/*
 * Greets every player on the server with one of five random chat lines when someone logs in. The
 * login handler passes the joining player's level to execute. That method rolls 1 to 5 and
 * broadcasts the matching text, but only when that level is a ServerLevel.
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
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber
public class OnPlayerJoinProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// Unlike the death and level-change handlers, this one has no null check; the event's
		// player is used directly.
		execute(event, event.getEntity().level());
	}

	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		double joinmessage = 0;
		// The bounds are inclusive, so values 1 to 5 each map to one branch; the upper bound must
		// grow with any added message.
		joinmessage = Mth.nextInt(RandomSource.create(), 1, 5);
		if (joinmessage == 1) {
			if (world instanceof ServerLevel _level)
				_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("welcome to the server!"), false);
		}
		if (joinmessage == 2) {
			if (world instanceof ServerLevel _level)
				_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("are you sure you want  to do this?"), false);
		}
		if (joinmessage == 3) {
			if (world instanceof ServerLevel _level)
				_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("have fun..."), false);
		}
		if (joinmessage == 4) {
			if (world instanceof ServerLevel _level)
				_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("take a minute to- watch out!!!!"), false);
		}
		// The colour is given as a packed RGB integer and applied before the bold style.
		if (joinmessage == 5) {
			if (world instanceof ServerLevel _level)
				_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("hi").withColor(16724787).withStyle(ChatFormatting.BOLD), false);
		}
	}
}
