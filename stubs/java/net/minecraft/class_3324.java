// Stand-in for Minecraft's PlayerManager: its operator list.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

import com.mojang.authlib.GameProfile;

public class class_3324 {
	private final Set<GameProfile> operators = new HashSet<>();

	public boolean method_14569(GameProfile profile) {
		return operators.contains(profile);
	}

	/**
	 * Only stores the profile, unlike Minecraft, which also records an operator permission level.
	 */
	public void method_14582(GameProfile profile) {
		operators.add(profile);
	}
}
