// Stand-in for Minecraft's ClientPlayerEntity: the local player, with the permission level its server gave it.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_1657 {
	public class_746(GameProfile profile, int permissionLevel) {
		super(profile, permissionLevel);
	}
}
