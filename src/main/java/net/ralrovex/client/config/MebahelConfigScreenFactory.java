package net.ralrovex.client.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

/**
 * Creates a mod config screen from a parent screen.
 */
@Environment(EnvType.CLIENT)
@FunctionalInterface
public interface MebahelConfigScreenFactory {
	/**
	 * Called on every Configure click in the mod menu, with that menu as parent.
	 */
	class_437 create(class_437 parent);
}
