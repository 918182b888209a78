// Stand-in for Minecraft's OptionsScreen: its last grid row and its Done button.
package net.minecraft;

public class class_429 extends class_437 {
	private final class_437 parent;

	public class_429(class_437 parent) {
		super(class_2561.method_43471("options.title"));
		this.parent = parent;
	}

	/**
	 * Adds two grid buttons that do nothing, plus Done; Minecraft's screen builds its whole
	 * options grid with working buttons.
	 */
	@Override
	protected void method_25426() {
		int y = field_22790 / 6 + 120;
		method_37063(class_4185.method_46430(class_2561.method_43471("options.telemetry"), button -> { })
			.method_46434(field_22789 / 2 - 152, y, 150, 20).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43471("options.credits_and_attribution"), button -> { })
			.method_46434(field_22789 / 2 + 2, y, 150, 20).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> method_25419())
			.method_46434(field_22789 / 2 - 100, field_22790 - 27, 200, 20).method_46431());
	}

	@Override
	public void method_25419() {
		field_22787.method_1507(parent);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		context.method_27534(field_22793, field_22785, field_22789 / 2, 15, 0xffffff);
	}
}
