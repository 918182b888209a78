package net.ralrovex.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.ralrovex.client.config.MebahelConfigClient;
import net.ralrovex.client.config.MebahelModsScreen;

/**
 * Registers the config result receiver and the Mebahel Mods button on the Options screen.
 */
@Environment(EnvType.CLIENT)
public class RalroVexClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		MebahelConfigClient.registerReceiver();
		MebahelModsScreen.registerOptionsButton();
	}
}
