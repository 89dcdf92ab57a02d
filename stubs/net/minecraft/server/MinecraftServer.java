// Stand-in for Minecraft's server: loads the mods as NeoForge does, then posts the events
// that standard input asks for, one a line: "join NAME", "xp NAME", "kill NAME".
package net.minecraft.server;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.stream.Stream;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerXpEvent;

public class MinecraftServer {
	private final PlayerList playerList = new PlayerList();

	public PlayerList getPlayerList() {
		return playerList;
	}

	public static void loadMods() throws Exception {
		ClassLoader loader = MinecraftServer.class.getClassLoader();
		for (var descriptor : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
			Path folder = Path.of(descriptor.toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(folder)) {
				for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
					String name = folder.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.');
					Class<?> type = Class.forName(name, false, loader);
					if (type.isAnnotationPresent(Mod.class))
						type.getConstructor().newInstance();
					if (type.isAnnotationPresent(EventBusSubscriber.class))
						NeoForge.EVENT_BUS.register(type);
				}
			}
		}
	}

	/**
	 * Minecraft's server has no such entry point. Here, an unknown name posts a null player for xp
	 * and a plain Entity for kill.
	 */
	public static void main(String[] args) throws Exception {
		loadMods();
		ServerLevel level = new ServerLevel(new MinecraftServer());
		Map<String, ServerPlayer> players = new HashMap<>();
		for (Scanner input = new Scanner(System.in); input.hasNext();) {
			String command = input.next(), name = input.nextLine().trim();
			if (command.equals("join"))
				players.put(name, new ServerPlayer(level));
			ServerPlayer player = players.get(name);
			switch (command) {
				case "join" -> NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
				case "xp" -> NeoForge.EVENT_BUS.post(new PlayerXpEvent.LevelChange(player));
				case "kill" -> NeoForge.EVENT_BUS.post(new LivingDeathEvent(player != null ? player : new Entity(level)));
			}
		}
	}
}
