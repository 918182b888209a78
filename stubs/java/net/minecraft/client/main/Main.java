// Stand-in for the game client's Main: starts the mods, joins the player and shows the screens as text.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4069;
import net.minecraft.class_4185;
import net.minecraft.class_429;

public final class Main {
	private static boolean started;

	/** Main [integrated|dedicated|dedicated-op|menu]; then each line is a button's number or esc. */
	public static void main(String[] args) {
		start();
		class_310 client = class_310.method_1551();
		client.join(args.length > 0 ? args[0] : "integrated");
		client.method_1507(new class_429(null));
		Scanner input = new Scanner(System.in);
		while (client.field_1755 != null) {
			class_332 context = new class_332();
			client.field_1755.method_25394(context, 0, 0, 0);
			System.out.println("----");
			context.lines().forEach(System.out::println);
			List<class_4185> buttons = new ArrayList<>();
			collectButtons(client.field_1755, buttons);
			for (int index = 0; index < buttons.size(); index++) {
				System.out.println("[" + (index + 1) + "] " + buttons.get(index).method_25369().getString());
			}
			System.out.print("number or esc> ");
			if (!input.hasNextLine()) {
				return;
			}
			String line = input.nextLine().trim();
			if (line.equals("esc")) {
				client.field_1755.method_25419();
			} else if (line.matches("[1-9][0-9]{0,8}") && Integer.parseInt(line) - 1 < buttons.size()) {
				buttons.get(Integer.parseInt(line) - 1).click();
			}
		}
	}

	/** Runs every "main" entrypoint, then every "client" one, once in this process. */
	public static synchronized void start() {
		if (!started) {
			started = true;
			FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
			FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		}
	}

	/** Adds the visible buttons under parent, walking class_4069 children, in the order the start numbers them. */
	public static void collectButtons(class_4069 parent, List<class_4185> buttons) {
		for (class_364 child : parent.method_25396()) {
			if (child instanceof class_4185 button && button.field_22764) {
				buttons.add(button);
			} else if (child instanceof class_4069 children) {
				collectButtons(children, buttons);
			}
		}
	}
}
