/*
 * Checks that each player event gets exactly one broadcast line from a fixed set, and that other
 * cases print nothing. loadMods registers the subscribers once, before any test. Each test posts
 * its event 300 times while System.out is captured, because the PlayerList used here prints every
 * broadcast to the console with a "[Server] " prefix. Bold and colour show up as " {bold}" and "
 * {color #RRGGBB}" suffixes on the line.
 */
package com.quatavik.mcquirks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Set;

import com.quatavik.mcquirks.procedures.OnPlayerDeathProcedure;
import com.quatavik.mcquirks.procedures.OnPlayerHealthLowProcedure;
import com.quatavik.mcquirks.procedures.OnPlayerJoinProcedure;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerXpEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class McquirksModTest {
	/**
	 * One ServerLevel, with its own server, reused as the level of every entity the tests create.
	 */
	private static final ServerLevel LEVEL = new ServerLevel(new MinecraftServer());

	@BeforeAll
	static void loadMods() throws Exception {
		// Must run first: with no registered subscribers no event prints, and every size check
		// fails.
		MinecraftServer.loadMods();
	}

	private static List<String> broadcasts(Runnable post) {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			for (int i = 0; i < 300; i++)
				post.run();
		} finally {
			// Restored in finally so that a throwing post cannot leave output captured for later
			// tests.
			System.setOut(console);
		}
		return out.toString().lines().map(line -> line.replace("[Server] ", "")).toList();
	}

	private static void assertOneLineEach(Set<String> lines, Event event) {
		List<String> said = broadcasts(() -> NeoForge.EVENT_BUS.post(event));
		// 300 lines for 300 posts means one broadcast per post. Set equality then needs every
		// listed line to appear at least once and no other line to appear.
		assertEquals(300, said.size());
		assertEquals(lines, Set.copyOf(said));
	}

	@Test
	void playerDeath() {
		assertOneLineEach(Set.of("#dead", "lol", "did bro actually?", "RUN AWAY!!!!!!!!!! {bold}", "I hate monsters", "ouch, that looks like it hurt"), new LivingDeathEvent(new ServerPlayer(LEVEL)));
	}

	@Test
	void levelChange() {
		assertOneLineEach(Set.of("level up! {bold}", "he's a higher level than you...", "how long will it be like this?", "just fyi everyone wants the xp", "why?", "what level are you? {bold}"), new PlayerXpEvent.LevelChange(new ServerPlayer(LEVEL)));
	}

	@Test
	void join() {
		assertOneLineEach(Set.of("welcome to the server!", "are you sure you want  to do this?", "have fun...", "take a minute to- watch out!!!!", "hi {bold} {color #FF3333}"), new PlayerEvent.PlayerLoggedInEvent(new ServerPlayer(LEVEL)));
	}

	@Test
	void mobDeathAndWorldsOffTheServerSayNothing() {
		Level world = new Level();
		// Covers a non-player death and each procedure called with a plain Level rather than the
		// player's ServerLevel; the capture must stay empty.
		assertEquals(List.of(), broadcasts(() -> {
			NeoForge.EVENT_BUS.post(new LivingDeathEvent(new Entity(LEVEL)));
			OnPlayerDeathProcedure.execute(world, new ServerPlayer(LEVEL));
			OnPlayerHealthLowProcedure.execute(world);
			OnPlayerJoinProcedure.execute(world);
		}));
	}
}
