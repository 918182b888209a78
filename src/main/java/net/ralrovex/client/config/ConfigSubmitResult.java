package net.ralrovex.client.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.ralrovex.network.ConfigResultPayload;

/**
 * Outcome returned by the server for one edited-config save.
 */
@Environment(EnvType.CLIENT)
public record ConfigSubmitResult(ConfigResultPayload.Status status, String message) {
	/**
	 * Only SUCCESS counts as success; every other status reports a failed save.
	 */
	public boolean success() {
		return status == ConfigResultPayload.Status.SUCCESS;
	}
}
