// Stand-in for Fabric API's Event: listeners in phases, called phase by phase in their order.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2960;

public class Event<T> {
	public static final class_2960 DEFAULT_PHASE = class_2960.method_60655("fabric", "default");
	private final List<class_2960> order = new ArrayList<>();
	private final Map<class_2960, List<T>> listeners = new HashMap<>();
	private final Function<List<T>, T> invokerFactory;

	public Event(Function<List<T>, T> invokerFactory) {
		this.invokerFactory = invokerFactory;
		phase(DEFAULT_PHASE);
	}

	public T invoker() {
		return invokerFactory.apply(order.stream().flatMap(phase -> listeners.get(phase).stream()).toList());
	}

	public void register(class_2960 phase, T listener) {
		phase(phase).add(listener);
	}

	/**
	 * Moves second to just after first only when it stands earlier, so a later call can break an
	 * earlier ordering; Fabric sorts all orderings topologically.
	 */
	public void addPhaseOrdering(class_2960 first, class_2960 second) {
		phase(first);
		phase(second);
		if (order.indexOf(second) < order.indexOf(first)) {
			order.remove(second);
			order.add(order.indexOf(first) + 1, second);
		}
	}

	private List<T> phase(class_2960 id) {
		return listeners.computeIfAbsent(id, key -> {
			order.add(key);
			return new ArrayList<>();
		});
	}
}
