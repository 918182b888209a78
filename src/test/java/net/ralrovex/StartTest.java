/*
 * Joins an integrated client and checks that each entrypoint's registrations took effect: a config
 * submit round trip, both chest payloads sent without throwing, the Mebahel Mods button on a fresh
 * class_429, and the water removal type in the registry.
 */
package net.ralrovex;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.example.ExampleMod;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_429;
import net.minecraft.class_7923;
import net.ralrovex.client.config.MebahelConfigClient;
import net.ralrovex.network.ChestOpenPayload;
import net.ralrovex.network.ConfigResultPayload;
import net.ralrovex.network.UpdateChestPayload;
import net.ralrovex.processor.WaterRemovalProcessor;

class StartTest {
	@Test
	void startingTheModsRegistersThePayloadsReceiversOptionsListenerAndProcessor() {
		class_310 client = TestClient.join("integrated");

		// A save crosses both config payload types and both receivers.
		assertEquals(ConfigResultPayload.Status.SUCCESS, MebahelConfigClient.submit("example", 5).join().status());
		// The value 5 reached ExampleMod's apply on the server.
		assertEquals(5, ExampleMod.radius);
		// Sending throws for a payload type that is not registered.
		ServerPlayNetworking.send(client.method_1562().serverPlayer, new ChestOpenPayload(new class_2338(1, 2, 3), true));
		ServerPlayNetworking.send(client.method_1562().serverPlayer, new UpdateChestPayload(new class_2338(1, 2, 3), false));
		client.method_1507(new class_429(null));
		assertNotNull(TestClient.button(client.field_1755, "Mebahel Mods"));
		// The registry lookup by the ralrovex id must yield a type whose codec is this exact
		// object.
		assertSame(WaterRemovalProcessor.CODEC, class_7923.field_41161
			.method_10223(class_2960.method_60655("ralrovex", "water_removal_processor")).codec());
	}
}
