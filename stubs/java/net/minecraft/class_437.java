// Stand-in for Minecraft's Screen: a title and one list of widgets, drawn in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public abstract class class_437 implements class_4069, class_4068 {
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	protected class_327 field_22793;
	public int field_22789;
	public int field_22790;
	private final List<class_339> widgets = new ArrayList<>();
	private boolean initialized;

	protected class_437(class_2561 title) {
		field_22785 = title;
	}

	/** As in 1.21.1, method_25426 runs only on the first init; AFTER_INIT fires after every init. */
	public final void method_25423(class_310 client, int width, int height) {
		field_22787 = client;
		field_22793 = client.field_1772;
		field_22789 = width;
		field_22790 = height;
		if (!initialized) {
			initialized = true;
			method_25426();
		}
		ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
	}

	protected void method_25426() {
	}

	/**
	 * One list serves both drawing and children here; Minecraft's addDrawableChild adds to
	 * separate drawables, children and selectables lists.
	 */
	protected <T extends class_339> T method_37063(T widget) {
		widgets.add(widget);
		return widget;
	}

	@Override
	public List<class_339> method_25396() {
		return widgets;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		method_25420(context, mouseX, mouseY, delta);
		widgets.forEach(widget -> widget.method_25394(context, mouseX, mouseY, delta));
	}

	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
		context.method_25294(0, 0, field_22789, field_22790, 0xc0101010);
	}
}
