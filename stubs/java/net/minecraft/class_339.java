// Stand-in for Minecraft's ClickableWidget: a box with a label, drawn as that label.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_6379 {
	public int field_22758;
	protected int field_22759;
	public boolean field_22763 = true;
	public boolean field_22764 = true;
	private int x;
	private int y;
	private final class_2561 message;

	public class_339(int x, int y, int width, int height, class_2561 message) {
		method_55444(width, height, x, y);
		this.message = message;
	}

	public int method_46426() {
		return x;
	}

	public int method_46427() {
		return y;
	}

	public int method_25368() {
		return field_22758;
	}

	public int method_25364() {
		return field_22759;
	}

	public int method_55443() {
		return y + field_22759;
	}

	public class_2561 method_25369() {
		return message;
	}

	public void method_48229(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void method_55444(int width, int height, int x, int y) {
		field_22758 = width;
		field_22759 = height;
		method_48229(x, y);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		// Draws only the label text at x, y; Minecraft also tracks hover and draws the widget's
		// own look.
		if (field_22764) {
			context.method_27535(class_310.method_1551().field_1772, message, x, y, 0xffffff);
		}
	}
}
