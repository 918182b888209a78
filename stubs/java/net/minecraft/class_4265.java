// Stand-in for Minecraft's ElementListWidget: a widget whose children are its rows, drawn one under another.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_4265<E extends class_4265.class_4266<E>> extends class_339 implements class_4069 {
	private final List<E> entries = new ArrayList<>();
	private final int itemHeight;

	public class_4265(class_310 client, int width, int height, int y, int itemHeight) {
		super(0, y, width, height, class_2561.method_43473());
		this.itemHeight = itemHeight;
	}

	protected int method_25321(E entry) {
		entries.add(entry);
		return entries.size() - 1;
	}

	public int method_25322() {
		return 220;
	}

	public class_364 method_25399() {
		return method_25336();
	}

	/** Nothing takes focus in the text screens, so no entry is focused. */
	public E method_25336() {
		return null;
	}

	@Override
	public List<E> method_25396() {
		return entries;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		// Draws every entry with no scrolling or clipping, and hovered is always false; Minecraft
		// draws only the visible rows, offset by the scroll amount.
		int left = method_46426() + (field_22758 - method_25322()) / 2;
		for (int index = 0; index < entries.size(); index++) {
			entries.get(index).method_25343(context, index, method_46427() + 4 + index * itemHeight, left,
				method_25322(), itemHeight - 4, mouseX, mouseY, false, delta);
		}
	}

	public abstract static class class_4266<E extends class_4266<E>> implements class_4069 {
		public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight,
			int mouseX, int mouseY, boolean hovered, float tickDelta);

		public abstract List<? extends class_6379> method_37025();
	}
}
