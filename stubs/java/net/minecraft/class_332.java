// Stand-in for Minecraft's DrawContext: records the text drawn at each x, y and gives the screen back as lines.
package net.minecraft;

import java.util.List;
import java.util.TreeMap;

public class class_332 {
	private final TreeMap<Integer, TreeMap<Integer, String>> drawn = new TreeMap<>();

	public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
		if (!text.isEmpty()) {
			drawn.computeIfAbsent(y, row -> new TreeMap<>()).merge(x, text, (first, second) -> first + " " + second);
		}
	}

	public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
		method_25303(textRenderer, text.getString(), x, y, color);
	}

	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
		method_25303(textRenderer, text.getString(), centerX - textRenderer.method_1727(text.getString()) / 2, y, color);
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
	}

	public void method_49601(int x, int y, int width, int height, int color) {
	}

	public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
		int textureWidth, int textureHeight) {
		method_25303(null, "[" + texture + "]", x, y, 0xffffff);
	}

	/** The screen as text, top to bottom; what stands on one line is in x order. */
	public List<String> lines() {
		return drawn.values().stream().map(row -> String.join("  ", row.values())).toList();
	}
}
