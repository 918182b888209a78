/*
 * Test helpers: join starts Main and joins in the given mode, and button searches a widget tree
 * for an exact label. click presses the first match on the current screen, and text draws the
 * current screen into a fresh class_332 and joins its lines.
 */
package net.ralrovex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4069;
import net.minecraft.class_4185;
import net.minecraft.client.main.Main;

/** Starts the mods once, as the start does, joins the player, and clicks and reads the screens. */
public final class TestClient {
	private TestClient() {
	}

	public static class_310 join(String mode) {
		Main.start();
		class_310 client = class_310.method_1551();
		client.join(mode);
		return client;
	}

	public static class_4185 button(class_4069 parent, String label) {
		List<class_4185> buttons = new ArrayList<>();
		Main.collectButtons(parent, buttons);
		// Returns the first match in collection order, or null, so click on an absent label throws
		// NullPointerException.
		return buttons.stream().filter(button -> button.method_25369().getString().equals(label)).findFirst().orElse(null);
	}

	public static void click(String label) {
		button(class_310.method_1551().field_1755, label).click();
	}

	public static String text() {
		class_332 context = new class_332();
		class_310.method_1551().field_1755.method_25394(context, 0, 0, 0);
		return String.join("\n", context.lines());
	}
}
