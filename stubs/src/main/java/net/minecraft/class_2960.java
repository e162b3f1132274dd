// Stand-in for Minecraft's Identifier: a namespace and a path.
package net.minecraft;

public record class_2960(String namespace, String path) {
	public static class_2960 method_60655(String namespace, String path) {
		return new class_2960(namespace, path);
	}

	/**
	 * Parses "namespace:path", or "path" in the minecraft namespace.
	 */
	public static class_2960 parse(String id) {
		int colon = id.indexOf(':');
		String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
		String path = id.substring(colon + 1);
		if (!namespace.matches("[a-z0-9_.-]*") || !method_20208(path)) {
			throw new IllegalArgumentException("Invalid identifier: " + id);
		}
		return new class_2960(namespace, path);
	}

	public static boolean method_20208(String path) {
		return path.matches("[a-z0-9/._-]*");
	}

	public String method_12832() {
		return path;
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
