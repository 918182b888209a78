// Stand-in for Fabric API's ScreenEvents: AFTER_INIT, fired at the end of every class_437.method_25423.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_437;

public final class ScreenEvents {
	public static final Event<AfterInit> AFTER_INIT = new Event<>(listeners -> (client, screen, scaledWidth, scaledHeight) ->
		listeners.forEach(listener -> listener.afterInit(client, screen, scaledWidth, scaledHeight)));

	public interface AfterInit {
		void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
	}
}
