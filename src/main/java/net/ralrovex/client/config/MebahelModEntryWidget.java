/*
 * Draws one row of the config menu: a framed box holding the mod's icon, name, id and version,
 * authors and description, plus a button that opens the screen built by the registered factory
 * with the given parent. Each mod's icon is read from its own files at most once and cached in a
 * static map shared by all rows and screen rebuilds. The row returns only the button from both of
 * its element lists. Each frame, render moves the button to the row's current position before
 * drawing it.
 */
package net.ralrovex.client.config;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.fabricmc.loader.api.metadata.Person;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_437;
import net.minecraft.class_6379;

/**
 * One row in the Mebahel mod menu.
 */
@Environment(EnvType.CLIENT)
public final class MebahelModEntryWidget extends class_4265.class_4266<MebahelModEntryWidget> {
	private static final int ICON_SIZE = 32;
	/**
	 * Icon texture ids cached by mod id; an empty Optional is cached too, so a mod without a
	 * usable icon is not read again each time a row is built.
	 */
	private static final ConcurrentMap<String, Optional<class_2960>> ICONS = new ConcurrentHashMap<>();

	private final ModContainer container;
	private final class_4185 configureButton;
	private final Optional<class_2960> icon;

	public MebahelModEntryWidget(class_437 parent, ModContainer container, MebahelConfigScreenFactory factory) {
		this.container = container;
		// computeIfAbsent runs loadIcon at most once per mod id across every row.
		this.icon = ICONS.computeIfAbsent(container.getMetadata().getId(), ignored -> loadIcon(container));
		this.configureButton = class_4185.method_46430(class_2561.method_43471("ralrovex.config.configure"), button ->
				class_310.method_1551().method_1507(factory.create(parent)))
			.method_46437(90, 20)
			.method_46431();
	}

	@Override
	public void method_25343(
		class_332 graphics,
		int index,
		int top,
		int left,
		int width,
		int height,
		int mouseX,
		int mouseY,
		boolean hovered,
		float partialTick
	) {
		ModMetadata metadata = container.getMetadata();
		class_310 client = class_310.method_1551();
		class_327 textRenderer = client.field_1772;
		// Leaves a 2-pixel gap below each frame so that adjacent rows do not touch.
		int frameHeight = height - 2;
		graphics.method_25294(left, top, left + width, top + frameHeight, hovered ? 0xa0606060 : 0x60000000);
		graphics.method_49601(left, top, width, frameHeight, hovered ? 0xffffffff : 0xff808080);

		int padding = 4;
		int contentX = left + padding;
		icon.ifPresent(id -> graphics.method_25290(id, contentX, top + 6, 0.0F, 0.0F, ICON_SIZE,
			ICON_SIZE, ICON_SIZE, ICON_SIZE));
		int textLeft = contentX + ICON_SIZE + 8;
		// The button sits 6 pixels in from the right edge, and text stops 8 pixels before it; with
		// left 0, width 400 and a button 90 wide, configureLeft is 304, and with textLeft 44 (4
		// padding + 32 icon + 8) textWidth is 252.
		int configureLeft = left + width - configureButton.method_25368() - 6;
		// The floor of 20 keeps the text width positive even when the row is narrower than the
		// icon and button together.
		int textWidth = Math.max(20, configureLeft - textLeft - 8);
		graphics.method_27535(textRenderer, class_2561.method_43470(metadata.getName()), textLeft, top + 5, 0xffffff);
		String identifier = metadata.getId() + "  •  " + metadata.getVersion().getFriendlyString();
		// The id and version line is passed to method_27523 with textWidth, so its width is
		// bounded by the space left of the button.
		graphics.method_25303(textRenderer, textRenderer.method_27523(identifier, textWidth), textLeft, top + 18, 0xa0a0a0);
		String authors = metadata.getAuthors().stream().map(Person::getName).collect(Collectors.joining(", "));
		if (!authors.isBlank()) {
			graphics.method_25303(textRenderer, textRenderer.method_27523(authors, textWidth), textLeft, top + 31, 0xa0a0a0);
		}
		String description = metadata.getDescription();
		if (!description.isBlank()) {
			// The description may use the full row width less 12 because it starts at top + 48,
			// below the button, which ends at top + 38.
			graphics.method_25303(textRenderer, textRenderer.method_27523(description, width - 12), contentX, top + 48, 0xc0c0c0);
		}

		// The button is placed here, at render time, because that is when the row's top and left
		// are known.
		configureButton.method_48229(configureLeft, top + 18);
		configureButton.method_25394(graphics, mouseX, mouseY, partialTick);
	}

	@Override
	public List<? extends class_364> method_25396() {
		return List.of(configureButton);
	}

	@Override
	public List<? extends class_6379> method_37025() {
		return List.of(configureButton);
	}

	private static Optional<class_2960> loadIcon(ModContainer container) {
		// Asks for an icon path suited to 64 pixels (twice ICON_SIZE), resolves it inside the mod
		// container, decodes the image and registers it as a texture named after the mod id. A
		// missing path or an I/O error yields empty, and because that empty result is cached, the
		// read is not retried.
		return container.getMetadata().getIconPath(ICON_SIZE * 2).flatMap(path -> container.findPath(path).flatMap(iconPath -> {
			try (InputStream stream = Files.newInputStream(iconPath)) {
				class_1011 image = class_1011.method_4309(stream);
				class_1043 texture = new class_1043(image);
				return Optional.of(class_310.method_1551().method_1531()
					.method_4617("ralrovex_" + container.getMetadata().getId() + "_icon", texture));
			} catch (IOException exception) {
				return Optional.empty();
			}
		}));
	}
}
