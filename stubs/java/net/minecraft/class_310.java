// Stand-in for Minecraft's MinecraftClient: the player, the world, the screen and the connection to a server.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.Executor;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

public class class_310 implements Executor {
	private static final class_310 INSTANCE = new class_310();
	public class_746 field_1724;
	public class_638 field_1687;
	public class_437 field_1755;
	public final class_327 field_1772 = new class_327();
	private final class_1060 textureManager = new class_1060();
	private class_634 networkHandler;
	private class_1132 integratedServer;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public class_634 method_1562() {
		return networkHandler;
	}

	public class_1132 method_1576() {
		return integratedServer;
	}

	public class_1060 method_1531() {
		return textureManager;
	}

	@Override
	public void execute(Runnable task) {
		task.run();
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) {
			screen.method_25423(this, 427, 240);
		}
	}

	/**
	 * Joins the player to a new server: "integrated" hosts a singleplayer world, "dedicated" joins as a player
	 * who is no operator, "dedicated-op" as an operator; "menu" leaves the client with no world.
	 */
	public void join(String mode) {
		field_1724 = null;
		field_1687 = null;
		networkHandler = null;
		integratedServer = null;
		if (mode.equals("menu")) {
			return;
		}
		GameProfile profile = new GameProfile(UUID.randomUUID(), "Player");
		MinecraftServer server = switch (mode) {
			case "integrated" -> integratedServer = new class_1132(profile);
			case "dedicated", "dedicated-op" -> new MinecraftServer();
			default -> throw new IllegalArgumentException("Unknown join mode " + mode);
		};
		if (mode.equals("dedicated-op")) {
			server.method_3760().method_14582(profile);
		}
		class_3222 serverPlayer = new class_3222(server, profile);
		networkHandler = new class_634(serverPlayer);
		field_1687 = new class_638();
		field_1724 = new class_746(profile, serverPlayer.permissionLevel);
	}
}
