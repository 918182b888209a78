// Stand-in for Minecraft's TextureManager: registers dynamic textures under numbered ids.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
	private final Map<String, Integer> counts = new HashMap<>();

	public class_2960 method_4617(String prefix, class_1043 texture) {
		return class_2960.method_60655("minecraft", "dynamic/" + prefix + "_" + counts.merge(prefix, 1, Integer::sum));
	}
}
