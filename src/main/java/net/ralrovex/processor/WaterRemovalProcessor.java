/*
 * A structure processor without settings; its codec makes a fresh instance per decode, and its
 * method_16772 returns the MyProcessors constant.
 */
package net.ralrovex.processor;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3491;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_3828;
import net.minecraft.class_4538;

/**
 * Removes water from the blocks a structure places: water becomes air and waterlogged blocks are
 * placed dry. Every other block is returned as it is.
 */
public class WaterRemovalProcessor extends class_3491 {
    public static final MapCodec<WaterRemovalProcessor> CODEC = MapCodec.unit(WaterRemovalProcessor::new);

    @Override
    public class_3499.class_3501 method_15110(class_4538 world, class_2338 pos, class_2338 pivot,
            class_3499.class_3501 original, class_3499.class_3501 current, class_3492 data) {
        // Reads current, the block as earlier processors left it, not original; any replacement
        // keeps its position and comp_1343.
        class_2680 state = current.comp_1342();
        if (state.method_27852(class_2246.field_10382)) {
            return new class_3499.class_3501(current.comp_1341(), class_2246.field_10124.method_9564(), current.comp_1343());
        }
        // method_28498 is checked first so that states without field_12508 skip to the final
        // return; only field_12508 is set to false, and other properties stay.
        if (state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508)) {
            return new class_3499.class_3501(current.comp_1341(), state.method_11657(class_2741.field_12508, false),
                    current.comp_1343());
        }
        // The same instance comes back, which WaterRemovalProcessorTest checks with assertSame.
        return current;
    }

    @Override
    protected class_3828<?> method_16772() {
        return MyProcessors.WATER_REMOVAL_PROCESSOR;
    }
}
