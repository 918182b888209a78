/*
 * Registers WaterRemovalProcessor's codec supplier under ralrovex:water_removal_processor when
 * this class initializes.
 */
package net.ralrovex.processor;

import net.ralrovex.RalroVex;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3828;
import net.minecraft.class_7923;

public class MyProcessors {
    public static final class_3828<WaterRemovalProcessor> WATER_REMOVAL_PROCESSOR = class_2378.method_10230(
        class_7923.field_41161,
        class_2960.method_60655("ralrovex", "water_removal_processor"),
        () -> WaterRemovalProcessor.CODEC
    );


    /**
     * Only logs, but calling it loads the class and so runs the registration above.
     */
    public static void init() {
        RalroVex.LOGGER.info("Register structure processors");
    }
}
