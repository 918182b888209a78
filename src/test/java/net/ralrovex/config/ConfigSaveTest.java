/*
 * Tests the config round trip from the screen or MebahelConfigClient.submit through the server
 * handler and back. The probe handler records each step in STEPS and throws at the one named by
 * failingStep, so a test reads which steps the server ran and in what order, with probeValue as
 * the stored value. These statics are shared by all tests, and save resets the step state per
 * call.
 */
package net.ralrovex.config;

import static net.ralrovex.TestClient.click;
import static net.ralrovex.TestClient.text;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.Codec;
import org.junit.jupiter.api.Test;

import net.example.ExampleMod;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_9129;
import net.minecraft.server.MinecraftServer;
import net.ralrovex.TestClient;
import net.ralrovex.client.config.ConfigSubmitResult;
import net.ralrovex.client.config.MebahelConfigClient;
import net.ralrovex.client.config.MebahelConfigRegistry;
import net.ralrovex.client.config.MebahelConfigScreenFactory;
import net.ralrovex.client.config.MebahelModsScreen;
import net.ralrovex.network.ConfigResultPayload;
import net.ralrovex.network.ConfigResultPayload.Status;
import net.ralrovex.network.ConfigSubmitPayload;

class ConfigSaveTest {
	private static final List<String> STEPS = new ArrayList<>();
	private static String failingStep = "";
	private static int probeValue = 1;
	private static final MebahelConfigHandler<Integer> PROBE = new MebahelConfigHandler<>() {
		public Integer current() {
			return step("current", probeValue);
		}

		public ValidationResult validate(Integer value) {
			return step("validate", new ValidationResult(value > 0, "positive only"));
		}

		public void apply(Integer value) {
			probeValue = step("apply", value);
		}

		public void save() {
			step("save", null);
		}

		public void reload(MinecraftServer server) {
			step("reload", null);
		}
	};

	static {
		TestClient.join("integrated");
		MebahelServerConfigRegistry.register("probe", Codec.INT, PROBE);
		MebahelConfigRegistry.register("probe", parent -> null, Codec.INT);
	}

	/**
	 * The name is recorded before the throw, so a failing step still appears in STEPS.
	 */
	private static <T> T step(String name, T result) {
		STEPS.add(name);
		if (name.equals(failingStep)) {
			throw new IllegalStateException(name + " failed");
		}
		return result;
	}

	/** Submits a probe value; gives the reply and the handler steps that the server ran. */
	private static String save(String failing, int value) {
		failingStep = failing;
		STEPS.clear();
		ConfigSubmitResult result = MebahelConfigClient.submit("probe", value).join();
		return result.status() + " " + result.message() + " " + STEPS;
	}

	/** Sends a submit as any client could, and gives the server's reply. */
	private static ConfigResultPayload sendRaw(String modId, String json) {
		List<ConfigResultPayload> replies = new ArrayList<>();
		// The client receiver is swapped for one that collects replies, and the submit skips
		// MebahelConfigClient's own checks; the reply is read right after send, then the real
		// receiver is registered again.
		ClientPlayNetworking.unregisterGlobalReceiver(ConfigResultPayload.ID);
		ClientPlayNetworking.registerGlobalReceiver(ConfigResultPayload.ID, (payload, context) -> replies.add(payload));
		ClientPlayNetworking.send(new ConfigSubmitPayload("raw", modId, json));
		ClientPlayNetworking.unregisterGlobalReceiver(ConfigResultPayload.ID);
		MebahelConfigClient.registerReceiver();
		return replies.get(0);
	}

	@Test
	void doneOnTheExampleScreenSavesTheValueOnTheServerAndReturnsToTheMenu() throws Exception {
		class_310 client = TestClient.join("integrated");
		// radius is static and other tests change it; from 8, one + and Done save 9.
		ExampleMod.radius = 8;
		MebahelModsScreen menu = new MebahelModsScreen(null);
		client.method_1507(menu);
		click("Configure");
		click("+");
		click("Done");
		assertSame(menu, client.field_1755);
		assertEquals("{\"radius\": 9}", Files.readString(ExampleMod.FILE).trim());
	}

	@Test
	void aRejectedValueKeepsTheScreenAndEscLeavesWithoutSending() {
		class_310 client = TestClient.join("dedicated-op");
		ExampleMod.radius = 1;
		client.method_1507(new ExampleMod.RadiusScreen(null));
		// From radius 1, - makes the screen's copy 0, which the server refuses, so the screen
		// stays and shows the message; two + give 2, which passes, and the screen becomes null,
		// the parent it was given.
		click("-");
		click("Done");
		assertTrue(text().contains("The radius must be from 1 to 64."));
		click("+");
		click("+");
		click("Done");
		assertEquals(null, client.field_1755);
		assertEquals(2, ExampleMod.radius);

		client.method_1507(new ExampleMod.RadiusScreen(null));
		click("+");
		// Leaving with method_25419 sends nothing, so radius stays 2 though the copy was 3.
		client.field_1755.method_25419();
		assertEquals(2, ExampleMod.radius);
	}

	@Test
	void theServerRunsTheHandlerStepsInOrderAndRestoresTheValueWhenOneFails() {
		TestClient.join("integrated");
		probeValue = 1;
		// A success runs validate, current, apply, save, reload, with current before apply so the
		// old value is at hand. A refusal returns the handler's message, and a thrown validate or
		// current gives a fixed message and stops there.
		assertEquals("SUCCESS  [validate, current, apply, save, reload]", save("", 2));
		assertEquals("VALIDATION_ERROR positive only [validate]", save("", 0));
		assertEquals("SERVER_ERROR The server could not validate this configuration. [validate]", save("validate", 3));
		assertEquals("SERVER_ERROR The server could not read the current configuration. [validate, current]", save("current", 3));
		// Trace: probeValue is 2, current reads 2, apply sets 3, save runs and reload throws.
		// apply(2) and save then restore the old value, which the next line checks.
		assertEquals("SERVER_ERROR The server could not save this configuration. "
			+ "[validate, current, apply, save, reload, apply, save]", save("reload", 3));
		assertEquals(2, probeValue);
	}

	@Test
	void theServerRejectsMalformedDataUnknownModsAndPlayersWhoAreNotOperators() {
		TestClient.join("integrated");
		// {bad is not JSON, and "two" is JSON that Codec.INT refuses, with a reply that keeps the
		// request id raw. ghost has no server handler, and a plain dedicated join lacks operator
		// permission.
		assertEquals(Status.VALIDATION_ERROR, sendRaw("probe", "{bad").status());
		assertEquals(new ConfigResultPayload("raw", Status.VALIDATION_ERROR, "Invalid config data"), sendRaw("probe", "\"two\""));
		assertEquals(Status.UNKNOWN_MOD, sendRaw("ghost", "2").status());
		TestClient.join("dedicated");
		assertEquals(Status.FORBIDDEN, sendRaw("probe", "2").status());
	}

	@Test
	void theClientRefusesBeforeSending() {
		class_310 client = TestClient.join("dedicated-op");
		// The client refuses before sending, so STEPS stays empty; the same holds below when the
		// server receiver is gone.
		client.field_1724 = new class_746(client.field_1724.method_7334(), 0);
		assertEquals("FORBIDDEN Operator permission is required. []", save("", 2));
		TestClient.join("integrated");
		ServerPlayNetworking.unregisterGlobalReceiver(ConfigSubmitPayload.ID);
		assertEquals("SERVER_ERROR The server does not support Mebahel config updates. []", save("", 2));
		MebahelConfigNetworking.registerServerReceiver();
		// nocodec has no client registration, and the future completes exceptionally at once
		// rather than submit throwing.
		assertTrue(MebahelConfigClient.submit("nocodec", 2).isCompletedExceptionally());
	}

	@Test
	void theScreenWaitsForTheReplyWithItsRequestId() {
		class_310 client = TestClient.join("integrated");
		List<ConfigSubmitPayload> sent = new ArrayList<>();
		ServerPlayNetworking.unregisterGlobalReceiver(ConfigSubmitPayload.ID);
		ServerPlayNetworking.registerGlobalReceiver(ConfigSubmitPayload.ID, (payload, context) -> sent.add(payload));
		client.method_1507(new ExampleMod.RadiusScreen(null));
		click("Done");
		// A second Done while waiting sends nothing; sent holds two only after the later Done.
		click("Done");
		assertTrue(text().contains("Saving..."));
		String requestId = sent.get(0).requestId();
		// A reply with another id is ignored, the first matching reply is shown, and a later one
		// with the same id changes nothing.
		ServerPlayNetworking.send(null, new ConfigResultPayload("other", Status.SUCCESS, ""));
		ServerPlayNetworking.send(null, new ConfigResultPayload(requestId, Status.SERVER_ERROR, "first"));
		ServerPlayNetworking.send(null, new ConfigResultPayload(requestId, Status.SUCCESS, ""));
		assertTrue(text().contains("first"));
		click("Done");
		assertEquals(2, sent.size());
		ServerPlayNetworking.unregisterGlobalReceiver(ConfigSubmitPayload.ID);
		MebahelConfigNetworking.registerServerReceiver();
		assertInstanceOf(ExampleMod.RadiusScreen.class, client.field_1755);
	}

	@Test
	void registriesKeepTheFirstRegistrationAndRejectMissingIds() {
		MebahelConfigScreenFactory factory = parent -> null;
		var entry = MebahelServerConfigRegistry.get("probe").orElseThrow();
		// Registering an id a second time throws IllegalStateException and keeps the first entry;
		// example is already on the client from ExampleMod. A blank id gives
		// IllegalArgumentException, and a null id or handler gives NullPointerException.
		assertThrows(IllegalStateException.class, () -> MebahelServerConfigRegistry.register("probe", Codec.INT, PROBE));
		assertSame(entry, MebahelServerConfigRegistry.get("probe").orElseThrow());
		assertThrows(IllegalStateException.class, () -> MebahelConfigRegistry.register("example", factory, Codec.INT));
		assertThrows(IllegalArgumentException.class, () -> MebahelServerConfigRegistry.register(" ", Codec.INT, PROBE));
		assertThrows(IllegalArgumentException.class, () -> MebahelConfigRegistry.register(" ", factory));
		assertThrows(NullPointerException.class, () -> MebahelServerConfigRegistry.register("other", Codec.INT, null));
		assertThrows(NullPointerException.class, () -> MebahelConfigRegistry.register(null, factory));
	}

	@Test
	void configPayloadsCrossTheirCodecsWithinTheirStringLimits() {
		// Limits per field: request id 64 chars, mod id 128, JSON 1048576 and result message 4096.
		// Each fits and round-trips, and one char more fails on encode with
		// IllegalArgumentException.
		String id = "i".repeat(64);
		class_9129 buf = new class_9129();
		ConfigSubmitPayload submit = new ConfigSubmitPayload(id, "m".repeat(128), "j".repeat(1048576));
		ConfigSubmitPayload.CODEC.encode(buf, submit);
		assertEquals(submit, ConfigSubmitPayload.CODEC.decode(buf));
		ConfigResultPayload result = new ConfigResultPayload(id, Status.UNKNOWN_MOD, "x".repeat(4096));
		ConfigResultPayload.CODEC.encode(buf, result);
		assertEquals(result, ConfigResultPayload.CODEC.decode(buf));
		for (ConfigSubmitPayload tooLong : List.of(new ConfigSubmitPayload(id + "i", "", ""),
			new ConfigSubmitPayload("", "m".repeat(129), ""), new ConfigSubmitPayload("", "", "j".repeat(1048577)))) {
			assertThrows(IllegalArgumentException.class, () -> ConfigSubmitPayload.CODEC.encode(buf, tooLong));
		}
		for (ConfigResultPayload tooLong : List.of(new ConfigResultPayload(id + "i", Status.SUCCESS, ""),
			new ConfigResultPayload("", Status.SUCCESS, "x".repeat(4097)))) {
			assertThrows(IllegalArgumentException.class, () -> ConfigResultPayload.CODEC.encode(buf, tooLong));
		}
	}
}
