/*
 * Checks that the ralrovex water_removal_processor registry entry is the MyProcessors type with
 * WaterRemovalProcessor's codec. It also checks what method_15110 returns for water, for a block
 * with field_12508 true or false, and for a block without properties.
 */
package net.ralrovex.processor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3499;
import net.minecraft.class_3828;
import net.minecraft.class_7923;
import net.ralrovex.TestClient;

class WaterRemovalProcessorTest {
	private static final class_2338 POS = new class_2338(1, 2, 3);

	private static class_3499.class_3501 process(class_3499.class_3501 current) {
		// current stands in for original too, and world and data are null because method_15110
		// reads neither.
		return new WaterRemovalProcessor().method_15110(null, POS, POS, current, current, null);
	}

	@Test
	void theRegisteredProcessorRemovesWaterAndLeavesOtherBlocks() {
		TestClient.join("integrated");
		class_3828<?> type = class_7923.field_41161.method_10223(class_2960.method_60655("ralrovex", "water_removal_processor"));
		assertSame(MyProcessors.WATER_REMOVAL_PROCESSOR, type);
		assertSame(WaterRemovalProcessor.CODEC, type.codec());
		assertSame(type, new WaterRemovalProcessor().method_16772());

		// A block whose only property is field_12508, false by default; with that property true,
		// the result must equal the default state.
		class_2248 stairs = new class_2248(Map.of(class_2741.field_12508, false));
		class_2680 wet = stairs.method_9564().method_11657(class_2741.field_12508, true);
		assertEquals(new class_3499.class_3501(POS, class_2246.field_10124.method_9564(), null),
			process(new class_3499.class_3501(POS, class_2246.field_10382.method_9564(), null)));
		assertEquals(new class_3499.class_3501(POS, stairs.method_9564(), null), process(new class_3499.class_3501(POS, wet, null)));
		for (class_2680 kept : List.of(stairs.method_9564(), new class_2248(Map.of()).method_9564())) {
			class_3499.class_3501 info = new class_3499.class_3501(POS, kept, null);
			// Blocks left alone come back as the same instance.
			assertSame(info, process(info));
		}
	}
}
