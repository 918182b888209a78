// Stand-in for Minecraft's Blocks.
package net.minecraft;

import java.util.Map;

public final class class_2246 {
	public static final class_2248 field_10124 = new class_2248(Map.of());
	public static final class_2248 field_10382 = new class_2248(Map.of());
}
