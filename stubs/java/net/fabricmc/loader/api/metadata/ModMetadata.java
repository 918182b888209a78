// Stand-in for Fabric Loader's ModMetadata: the fields of a fabric.mod.json, read with Gson.
package net.fabricmc.loader.api.metadata;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.loader.api.Version;

public class ModMetadata {
	private String id;
	private String name;
	private String version;
	private String description = "";
	private String icon;
	private List<Person> authors = List.of();
	private Map<String, List<String>> entrypoints = Map.of();

	public String getId() {
		return id;
	}

	public String getName() {
		return name == null ? id : name;
	}

	public Version getVersion() {
		return () -> version;
	}

	public List<Person> getAuthors() {
		return authors;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Ignores size; Fabric Loader also accepts an icon map keyed by size and picks from it by
	 * size.
	 */
	public Optional<String> getIconPath(int size) {
		return Optional.ofNullable(icon);
	}

	public List<String> entrypoints(String key) {
		return entrypoints.getOrDefault(key, List.of());
	}
}
