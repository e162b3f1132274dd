// Stand-in for Minecraft's PathUtil.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class class_4239 {
	/**
	 * Files.createDirectories is called directly here, without the game's step of first resolving
	 * an existing path to its real path.
	 */
	public static void method_47525(Path path) throws IOException {
		Files.createDirectories(path);
	}
}
