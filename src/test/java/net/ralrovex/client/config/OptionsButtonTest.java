/*
 * Tests the Mebahel Mods button on class_429 and the menu it opens: its position, the menu's text
 * and the way back, the search for a free slot above Done, the permission rules, and rows for
 * missing mods and icons. The static block registers ghost, a client config with no loaded mod.
 */
package net.ralrovex.client.config;

import static net.ralrovex.TestClient.button;
import static net.ralrovex.TestClient.click;
import static net.ralrovex.TestClient.text;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import com.google.gson.Gson;
import org.junit.jupiter.api.Test;

import net.example.ExampleMod;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_746;
import net.ralrovex.TestClient;

class OptionsButtonTest {
	static {
		TestClient.join("integrated");
		MebahelConfigRegistry.register("ghost", parent -> null);
	}

	/**
	 * It is 427 wide at x 0, so at any y it covers the button's columns and takes that row.
	 */
	private static class_4185 blocker(int y) {
		return class_4185.method_46430(class_2561.method_43470("Other"), button -> { }).method_46434(0, y, 427, 20).method_46431();
	}

	/** Where the button stands on a 300 high Options screen that change altered, after a second init. */
	private static Integer placedAt(Consumer<List<class_339>> change) {
		class_429 screen = new class_429(null) {
			@Override
			protected void method_25426() {
				super.method_25426();
				change.accept(method_25396());
			}
		};
		screen.method_25423(class_310.method_1551(), 427, 300);
		screen.method_25423(class_310.method_1551(), 427, 300);
		class_4185 open = button(screen, "Mebahel Mods");
		return open == null ? null : open.method_46427();
	}

	@Test
	void theOptionsButtonOpensTheMenuWithTheExampleRow() {
		class_310 client = TestClient.join("integrated");
		class_429 options = new class_429(null);
		client.method_1507(options);
		class_339 telemetry = button(options, "Telemetry Data...");
		class_4185 open = button(options, "Mebahel Mods");
		// The button has the same x as Telemetry Data..., sits 4 below its bottom edge, and is 150
		// wide and 20 high.
		assertEquals(List.of(telemetry.method_46426(), telemetry.method_55443() + 4, 150, 20),
			List.of(open.method_46426(), open.method_46427(), open.method_25368(), open.method_25364()));

		open.click();
		MebahelModsScreen menu = assertInstanceOf(MebahelModsScreen.class, client.field_1755);
		// A one-element array lets the anonymous class count; each method_25294 call starting at
		// 0,0 adds one, and two arise over the menu and config screen draws.
		int[] backgrounds = {0};
		class_332 counting = new class_332() {
			@Override
			public void method_25294(int x1, int y1, int x2, int y2, int color) {
				backgrounds[0] += x1 + y1 == 0 ? 1 : 0;
			}
		};
		menu.method_25394(counting, 0, 0, 0);
		String menuText = """
			Mebahel Mods
			Example Mod
			[minecraft:dynamic/ralrovex_example_icon_1]
			example  •  1.0.0  Configure
			Example Author
			A server-owned radius, edited in the Mebahel mods menu.
			Done""";
		assertEquals(menuText, text());
		click("Configure");
		client.field_1755.method_25394(counting, 0, 0, 0);
		assertEquals(2, backgrounds[0]);
		assertInstanceOf(ExampleMod.RadiusScreen.class, client.field_1755).method_25419();
		assertSame(menu, client.field_1755);
		click("Done");
		assertSame(options, client.field_1755);
		// Returning leaves a single Mebahel Mods button, last after Telemetry, Credits and Done,
		// so it is not added twice.
		assertEquals(List.of(telemetry, button(options, "Credits & Attribution..."), button(options, "Done"), open),
			options.method_25396());
		open.click();
		assertEquals(menuText, text());
	}

	@Test
	void theButtonTakesTheFirstFreeSlotAboveDone() {
		TestClient.join("integrated");
		// Telemetry Data... spans y 170 to 190, so slots start at 194, 24 apart; Done is at 273.
		assertEquals(194, placedAt(widgets -> { }));
		assertEquals(218, placedAt(widgets -> widgets.add(blocker(194))));
		// A blocker at 216 spans 216 to 236 and reaches into both the 194 and 218 slots, so 242 is
		// the first free one.
		assertEquals(242, placedAt(widgets -> widgets.add(blocker(216))));
		assertEquals(194, placedAt(widgets -> {
			widgets.add(blocker(194));
			// Index 3 is the blocker, after the three Options widgets; hiding it with field_22764
			// = false frees 194, so hidden widgets block nothing.
			widgets.get(3).field_22764 = false;
		}));
		assertNull(placedAt(widgets -> List.of(194, 218, 242).forEach(y -> widgets.add(blocker(y)))));
		assertNull(placedAt(widgets -> widgets.remove(0)));
		assertNull(placedAt(widgets -> widgets.remove(1)));
		assertNull(placedAt(widgets -> widgets.remove(2)));
	}

	@Test
	void onlyAPlayerWithoutOperatorPermissionOnADedicatedServerGetsNoButton() {
		class_310 client = TestClient.join("integrated");
		// In integrated mode even a player rebuilt with 0 may manage configs; on a dedicated join,
		// 2 is enough and no player is refused.
		client.field_1724 = new class_746(client.field_1724.method_7334(), 0);
		assertTrue(MebahelConfigClient.canManageConfigs());
		TestClient.join("dedicated");
		client.field_1724 = new class_746(client.field_1724.method_7334(), 2);
		assertTrue(MebahelConfigClient.canManageConfigs());
		client.field_1724 = null;
		assertFalse(MebahelConfigClient.canManageConfigs());
		for (String mode : List.of("dedicated", "menu")) {
			TestClient.join(mode);
			client.method_1507(new class_429(null));
			assertNull(button(client.field_1755, "Mebahel Mods"));
		}
		// The last join was menu, where this check passes, so the missing button there has another
		// cause.
		assertTrue(MebahelConfigClient.canManageConfigs());
	}

	@Test
	void rowsNeedALoadedModAndShowNoIconWhenItIsMissingOrUnreadable() {
		class_310 client = TestClient.join("integrated");
		client.method_1507(new MebahelModsScreen(null));
		assertFalse(text().contains("ghost"));
		// No icon, a missing icon file and an icon that is not an image each draw no bracketed
		// texture line.
		for (String json : List.of("{\"id\": \"plain\"}", "{\"id\": \"gone\", \"icon\": \"gone.png\"}",
			"{\"id\": \"broken\", \"icon\": \"fabric.mod.json\"}")) {
			ModContainer container = new ModContainer(new Gson().fromJson(json, ModMetadata.class), Path.of("target/test-classes"));
			class_332 context = new class_332();
			new MebahelModEntryWidget(null, container, parent -> null).method_25343(context, 0, 0, 0, 300, 64, 0, 0, false, 0);
			assertFalse(String.join("\n", context.lines()).contains("["));
		}
	}
}
