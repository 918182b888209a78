// Stand-in for Minecraft's PlayerEntity: a profile and a permission level.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 {
	final int permissionLevel;
	private final GameProfile profile;

	public class_1657(GameProfile profile, int permissionLevel) {
		this.profile = profile;
		this.permissionLevel = permissionLevel;
	}

	public GameProfile method_7334() {
		return profile;
	}

	public boolean method_5687(int level) {
		return permissionLevel >= level;
	}
}
