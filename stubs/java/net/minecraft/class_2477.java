// Stand-in for Minecraft's Language: the en_us translations of minecraft and of every loaded mod.
package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

import net.fabricmc.loader.api.FabricLoader;

public class class_2477 {
	private static class_2477 instance;
	private final Map<String, String> translations = new HashMap<>();

	public static synchronized class_2477 method_10517() {
		if (instance == null) {
			instance = new class_2477();
			// Always reads en_us, minecraft first and then each mod; Minecraft loads the selected
			// language from resource packs.
			Stream.concat(Stream.of("minecraft"), FabricLoader.getInstance().getAllMods().stream().map(mod -> mod.getMetadata().getId()))
				.map(namespace -> Thread.currentThread().getContextClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json"))
				.filter(Objects::nonNull)
				.forEach(instance::load);
		}
		return instance;
	}

	private void load(InputStream stream) {
		JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject()
			.entrySet().forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
	}

	public String method_48307(String key) {
		return translations.getOrDefault(key, key);
	}
}
