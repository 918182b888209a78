// Stand-in for Minecraft's ServerPlayerEntity: the host and operators of its server get permission level 4.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	public final MinecraftServer field_13995;

	public class_3222(MinecraftServer server, GameProfile profile) {
		super(profile, server.method_19466(profile) || server.method_3760().method_14569(profile) ? 4 : 0);
		field_13995 = server;
	}
}
