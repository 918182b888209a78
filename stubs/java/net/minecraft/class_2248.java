// Stand-in for Minecraft's Block: its default property values.
package net.minecraft;

import java.util.Map;

public class class_2248 {
	private final Map<class_2769<?>, Comparable<?>> defaults;

	public class_2248(Map<class_2769<?>, Comparable<?>> defaults) {
		this.defaults = defaults;
	}

	public class_2680 method_9564() {
		return new class_2680(this, defaults);
	}
}
