// Stand-in for Minecraft's TagKey: its members are read from every
// data/<namespace>/tags/item/<path>.json file on the class path.
package net.minecraft;

import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public record class_6862<T>(class_2960 id) {
	public boolean contains(class_2960 entry) {
		try {
			for (URL url : Collections.list(getClass().getClassLoader().getResources("data/" + id.namespace() + "/tags/item/" + id.path() + ".json"))) {
				try (InputStream in = url.openStream()) {
					// Matches only literal ids in each file's values, and never follows nested tag
					// references as Minecraft's tag loading does.
					if (JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values").contains(new JsonPrimitive(String.valueOf(entry)))) {
						return true;
					}
				}
			}
			return false;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
