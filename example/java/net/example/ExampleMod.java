/*
 * Registers the "example" config under one id on both sides. On the server it is a handler around
 * the static radius that accepts 1 to 64, stores an accepted value, writes it as JSON to
 * config/example.json and logs on reload. On the client it is RadiusScreen with Codec.INT. The
 * screen edits its own copy with its - and + buttons and hands that copy back as the edited
 * config, so the shared radius changes only when the handler's apply runs.
 */
package net.example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.mojang.serialization.Codec;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;
import net.ralrovex.client.config.MebahelConfigRegistry;
import net.ralrovex.client.config.MebahelConfigScreen;
import net.ralrovex.config.MebahelConfigHandler;
import net.ralrovex.config.MebahelServerConfigRegistry;
import net.ralrovex.config.ValidationResult;

/**
 * The example mod: a server-owned radius, valid from 1 to 64, that players edit from the Mebahel mods menu.
 */
public class ExampleMod implements ModInitializer, ClientModInitializer {
	public static final Path FILE = Path.of("config", "example.json");
	private static final Logger LOGGER = LoggerFactory.getLogger("example");
	public static int radius = 8;

	@Override
	public void onInitialize() {
		MebahelServerConfigRegistry.register("example", Codec.INT, new MebahelConfigHandler<>() {
			@Override
			public Integer current() {
				return radius;
			}

			@Override
			public ValidationResult validate(Integer value) {
				// Both ends are inclusive: 1 and 64 pass with an empty message, while 0 or 65 fail
				// with the message the screen then shows.
				return value >= 1 && value <= 64 ? new ValidationResult(true, "")
					: new ValidationResult(false, "The radius must be from 1 to 64.");
			}

			@Override
			public void apply(Integer value) {
				radius = value;
			}

			@Override
			public void save() throws IOException {
				Files.createDirectories(FILE.getParent());
				// Builds the JSON from the field, not an argument, so it records whatever apply
				// last set: after apply(9) the file holds {"radius": 9} and a newline.
				Files.writeString(FILE, "{\"radius\": " + radius + "}\n");
			}

			@Override
			public void reload(MinecraftServer server) {
				LOGGER.info("Reloaded the example config: radius {}", radius);
			}
		});
	}

	@Override
	public void onInitializeClient() {
		MebahelConfigRegistry.register("example", RadiusScreen::new, Codec.INT);
	}

	/** Shows the radius with - and + buttons that change it. */
	public static class RadiusScreen extends MebahelConfigScreen<Integer> {
		/**
		 * Copied once when the screen is built and bounded nowhere here, so a value such as 0
		 * reaches validate and is refused there.
		 */
		private int value = radius;

		public RadiusScreen(class_437 parent) {
			super("example", parent, class_2561.method_43470("Example Mod"));
		}

		@Override
		protected void initConfigWidgets() {
			method_37063(class_4185.method_46430(class_2561.method_43470("-"), button -> value--)
				.method_46434(field_22789 / 2 - 100, 80, 20, 20).method_46431());
			method_37063(class_4185.method_46430(class_2561.method_43470("+"), button -> value++)
				.method_46434(field_22789 / 2 + 80, 80, 20, 20).method_46431());
		}

		@Override
		protected Integer getEditedConfig() {
			return value;
		}

		@Override
		public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
			super.method_25394(graphics, mouseX, mouseY, partialTick);
			graphics.method_27534(field_22793, class_2561.method_43470("Radius: " + value), field_22789 / 2, 80, 0xffffff);
		}
	}
}
