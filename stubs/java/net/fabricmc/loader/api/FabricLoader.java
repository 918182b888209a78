// Stand-in for Fabric Loader's FabricLoader: finds every fabric.mod.json on the class path and creates entrypoints.
package net.fabricmc.loader.api;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.Gson;

import net.fabricmc.loader.api.metadata.ModMetadata;

public final class FabricLoader {
	private static FabricLoader instance;
	private final Map<String, ModContainer> mods = new LinkedHashMap<>();

	private FabricLoader() throws Exception {
		for (URL url : Collections.list(loader().getResources("fabric.mod.json"))) {
			try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				ModMetadata metadata = new Gson().fromJson(reader, ModMetadata.class);
				mods.put(metadata.getId(), new ModContainer(metadata, Path.of(url.toURI()).getParent()));
			}
		}
	}

	public static synchronized FabricLoader getInstance() {
		if (instance == null) {
			try {
				instance = new FabricLoader();
			} catch (Exception exception) {
				throw new IllegalStateException("Could not read the mods", exception);
			}
		}
		return instance;
	}

	private static ClassLoader loader() {
		return Thread.currentThread().getContextClassLoader();
	}

	public Optional<ModContainer> getModContainer(String id) {
		return Optional.ofNullable(mods.get(id));
	}

	public Collection<ModContainer> getAllMods() {
		return mods.values();
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		for (ModContainer mod : mods.values()) {
			for (String name : mod.getMetadata().entrypoints(key)) {
				try {
					// Takes each name as a class and makes a new instance on every call; Fabric
					// Loader's default adapter also accepts Class::member forms and reuses one
					// instance per entrypoint.
					entrypoints.add(type.cast(Class.forName(name, true, loader()).getDeclaredConstructor().newInstance()));
				} catch (ReflectiveOperationException exception) {
					throw new IllegalStateException("Could not create entrypoint " + name, exception);
				}
			}
		}
		return entrypoints;
	}
}
