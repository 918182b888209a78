// Stand-in for Minecraft's MinecraftServer: runs each task at once; a dedicated server has no host.
package net.minecraft.server;

import java.util.concurrent.Executor;

import com.mojang.authlib.GameProfile;

import net.minecraft.class_3324;

public class MinecraftServer implements Executor {
	private final class_3324 playerManager = new class_3324();

	@Override
	public void execute(Runnable task) {
		task.run();
	}

	public class_3324 method_3760() {
		return playerManager;
	}

	public boolean method_19466(GameProfile profile) {
		return false;
	}
}
