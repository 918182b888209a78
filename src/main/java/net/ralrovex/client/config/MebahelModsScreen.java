/*
 * Lists every registered config screen whose mod is loaded, and adds a button that opens this list
 * to screens of type class_429. registerOptionsButton hooks the after-init event in a phase
 * ordered after the default one. It finds the telemetry, credits and done buttons by their
 * translated labels and places the new button in the first free slot below the first two and above
 * done. The screen builds a scrolling ModListWidget of MebahelModEntryWidget rows from
 * MebahelConfigRegistry, and closing it returns to the parent.
 */
package net.ralrovex.client.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_429;
import net.minecraft.class_437;

import org.jetbrains.annotations.Nullable;

/**
 * Displays the loaded mods that registered an in-game config screen.
 */
@Environment(EnvType.CLIENT)
public final class MebahelModsScreen extends class_437 {
	private static final int FOOTER_HEIGHT = 36;
	private static final int ENTRY_HEIGHT = 68;
	private static final int OPTIONS_BUTTON_GAP = 4;
	private static final class_2960 OPTIONS_BUTTON_PHASE = class_2960.method_60655("ralrovex", "options_button");

	private final class_437 parent;

	public MebahelModsScreen(class_437 parent) {
		super(class_2561.method_43471("ralrovex.config.title"));
		this.parent = parent;
	}

	/**
	 * Adds a button to the Options screen that opens this screen when the player may manage configs.
	 */
	public static void registerOptionsButton() {
		// Ordering this phase after the default one lets buttons added by default-phase listeners
		// already exist when the overlap scan runs.
		ScreenEvents.AFTER_INIT.addPhaseOrdering(Event.DEFAULT_PHASE, OPTIONS_BUTTON_PHASE);
		ScreenEvents.AFTER_INIT.register(OPTIONS_BUTTON_PHASE, (client, screen, scaledWidth, scaledHeight) -> {
			// Does nothing unless the screen is a class_429, client.field_1687 is set, and
			// canManageConfigs allows it.
			if (!(screen instanceof class_429) || client.field_1687 == null
				|| !MebahelConfigClient.canManageConfigs()) {
				return;
			}

			class_339 telemetryButton = findButton(screen, "options.telemetry");
			class_339 creditsButton = findButton(screen, "options.credits_and_attribution");
			class_339 doneButton = findButton(screen, "gui.done");
			// If any anchor is missing, the layout cannot be measured, so no button is added.
			if (telemetryButton == null || creditsButton == null || doneButton == null) {
				return;
			}

			// A button already carrying this label is reused and moved rather than duplicated.
			class_339 existingButton = Screens.getButtons(screen).stream()
				.filter(widget -> widget.method_25369().getString().equals(class_2561.method_43471("ralrovex.config.open").getString()))
				.findFirst()
				.orElse(null);
			int left = telemetryButton.method_46426();
			int width = telemetryButton.method_25368();
			int height = telemetryButton.method_25364();
			// The row pitch is the distance between the telemetry and credits tops; tops of 100
			// and 124 give 24.
			int spacing = Math.max(OPTIONS_BUTTON_GAP, creditsButton.method_46427() - telemetryButton.method_46427());
			if (spacing == OPTIONS_BUTTON_GAP) {
				// Equal tops, or credits sitting higher, clamp the pitch to 4, which is then
				// replaced by height plus the gap, for example 20 + 4 = 24.
				spacing = height + OPTIONS_BUTTON_GAP;
			}

			// Move down row by row until a free slot above the done button is found.
			int top = Math.max(telemetryButton.method_55443(), creditsButton.method_55443()) + (spacing - height);
			while (top + height <= doneButton.method_46427()
				&& overlapsExistingButton(screen, existingButton, left, top, width, height)) {
				top += spacing;
			}
			// The scan passed the done button's top without finding a free slot, so nothing is
			// placed.
			if (top + height > doneButton.method_46427()) {
				return;
			}

			if (existingButton == null) {
				class_2561 title = class_2561.method_43471("ralrovex.config.open");
				existingButton = class_4185.method_46430(title, button -> client.method_1507(new MebahelModsScreen(screen)))
					.method_46431();
				Screens.getButtons(screen).add(existingButton);
			}
			// A new or reused button gets the telemetry button's width, height and left edge, with
			// the top that was found.
			existingButton.method_55444(width, height, left, top);
		});
	}

	/**
	 * Compares displayed label strings and returns the first match, or null when none matches.
	 */
	private static class_339 findButton(class_437 screen, String translationKey) {
		String title = class_2561.method_43471(translationKey).getString();
		return Screens.getButtons(screen).stream()
			.filter(widget -> widget.method_25369().getString().equals(title))
			.findFirst()
			.orElse(null);
	}

	/**
	 * Tests for rectangle overlap with OPTIONS_BUTTON_GAP added on every side, skipping the button
	 * being placed and widgets whose field_22764 is false. For example, a widget at x 10 with
	 * width 150 blocks any left below 164.
	 */
	private static boolean overlapsExistingButton(class_437 screen, class_339 existingButton,
	                                              int left, int top, int width, int height) {
		return Screens.getButtons(screen).stream()
			.anyMatch(widget -> widget != existingButton && widget.field_22764
				&& left < widget.method_46426() + widget.method_25368() + OPTIONS_BUTTON_GAP
				&& left + width + OPTIONS_BUTTON_GAP > widget.method_46426()
				&& top < widget.method_46427() + widget.method_25364() + OPTIONS_BUTTON_GAP
				&& top + height + OPTIONS_BUTTON_GAP > widget.method_46427());
	}

	@Override
	protected void method_25426() {
		// The list leaves 32 pixels above for the title and FOOTER_HEIGHT below for the done
		// button, and each row is ENTRY_HEIGHT tall.
		ModListWidget list = new ModListWidget(
			field_22787, field_22789, field_22790 - FOOTER_HEIGHT - 32, 32, ENTRY_HEIGHT
		);
		// Rows follow registration order from the insertion-ordered registry, and ids without a
		// loaded mod container are skipped.
		MebahelConfigRegistry.getAll().forEach((modId, factory) -> FabricLoader.getInstance().getModContainer(modId)
			.ifPresent(container -> list.addMod(new MebahelModEntryWidget(this, container, factory))));
		method_37063(list);
		method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> method_25419())
			.method_46434(field_22789 / 2 - 100, field_22790 - 27, 200, 20)
			.method_46431());
	}

	@Override
	public void method_25419() {
		if (field_22787 != null) {
			field_22787.method_1507(parent);
		}
	}

	@Override
	public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
		super.method_25394(graphics, mouseX, mouseY, partialTick);
		graphics.method_27534(field_22793, field_22785, field_22789 / 2, 12, 0xffffff);
		// This checks the registry rather than the list, so if entries exist but none of their
		// mods is loaded, the list is blank and no empty message appears.
		if (MebahelConfigRegistry.getAll().isEmpty()) {
			graphics.method_27534(field_22793, class_2561.method_43471("ralrovex.config.empty"), field_22789 / 2, field_22790 / 2, 0xa0a0a0);
		}
	}

	/**
	 * Private list subclass that gives the screen a way to add rows and caps the row width.
	 */
	@Environment(EnvType.CLIENT)
	private static final class ModListWidget extends class_4265<MebahelModEntryWidget> {
		private ModListWidget(class_310 client, int width, int height, int top, int itemHeight) {
			super(client, width, height, top, itemHeight);
		}

		private void addMod(MebahelModEntryWidget entry) {
			method_25321(entry);
		}

		@Override
		public int method_25322() {
			// Returns the smaller of 520 and the list width minus 32; a width of 400 gives 368.
			return Math.min(520, field_22758 - 32);
		}

		@Override
		public @Nullable class_364 method_25399() {
			return super.method_25336();
		}
	}
}
