// Stand-in for Minecraft's IntegratedServer: the singleplayer world's server, hosted by its player.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {
	private final GameProfile host;

	public class_1132(GameProfile host) {
		this.host = host;
	}

	@Override
	public boolean method_19466(GameProfile profile) {
		return host.equals(profile);
	}
}
