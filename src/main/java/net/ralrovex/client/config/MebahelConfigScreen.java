package net.ralrovex.client.config;

import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Small template for a mod screen that edits a server-owned config value.
 *
 * <p>Subclasses add their config widgets, keep their current edited value, and return it from
 * {@link #getEditedConfig()}. The base class handles saving, waiting for the server result, and
 * returning to the parent screen on success.
 */
@Environment(EnvType.CLIENT)
public abstract class MebahelConfigScreen<T> extends class_437 {
	private final String modId;
	private final class_437 parent;
	private class_4185 doneButton;
	private class_2561 status = class_2561.method_43473();

	protected MebahelConfigScreen(String modId, class_437 parent, class_2561 title) {
		super(title);
		this.modId = modId;
		this.parent = parent;
	}

	@Override
	protected final void method_25426() {
		// Subclass widgets are added first, so the Done button is always the last child.
		initConfigWidgets();
		doneButton = method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> submit())
			.method_46434(field_22789 / 2 - 100, field_22790 - 27, 200, 20)
			.method_46431());
	}

	/** Adds ordinary vanilla widgets and updates references used by {@link #getEditedConfig()}. */
	protected abstract void initConfigWidgets();

	/** Returns the current edited server config value. */
	protected abstract T getEditedConfig();

	private void submit() {
		// Done is disabled while a save is in flight, so repeated clicks cannot send overlapping
		// submits. It is re-enabled only on failure.
		doneButton.field_22763 = false;
		status = class_2561.method_43471("ralrovex.config.saving");
		MebahelConfigClient.submit(modId, getEditedConfig()).whenComplete((result, error) -> {
			// Completion can happen on another thread, so the screen update is posted through
			// execute.
			if (field_22787 == null) {
				return;
			}
			field_22787.execute(() -> {
				// result is null whenever error is set, so error must be checked first.
				if (error == null && result.success()) {
					field_22787.method_1507(parent);
					return;
				}
				doneButton.field_22763 = true;
				// Falls back to toString when the exception has no message, as with the
				// TimeoutException from orTimeout.
				status = class_2561.method_43470(error == null ? result.message()
					: Objects.toString(error.getMessage(), error.toString()));
			});
		});
	}

	@Override
	public void method_25419() {
		if (field_22787 != null) {
			field_22787.method_1507(parent);
		}
	}

	@Override
	public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
		super.method_25394(graphics, mouseX, mouseY, partialTick);
		graphics.method_27534(field_22793, field_22785, field_22789 / 2, 12, 0xffffff);
		graphics.method_27534(field_22793, status, field_22789 / 2, field_22790 - 40, 0xffaaaa);
	}
}
