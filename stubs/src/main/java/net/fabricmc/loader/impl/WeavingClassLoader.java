// Stand-in for Fabric Loader's launcher, installed as the JVM's system class loader: it reads the
// mod's fabric.mod.json, weaves the mixin configs of its side (the fabric.side system property,
// client by default) into the game and mod classes with the real Mixin library as they load, and
// calls the main entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import net.fabricmc.api.ModInitializer;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public class WeavingClassLoader extends ClassLoader {
	static final boolean CLIENT = !"server".equals(System.getProperty("fabric.side"));
	private static IMixinTransformer transformer;
	private static boolean launched;

	public WeavingClassLoader(ClassLoader parent) {
		super(parent);
	}

	public static void main(String[] args) throws Exception {
		launch();
	}

	/**
	 * Calls the main entrypoints, once.
	 */
	public static synchronized void launch() throws ReflectiveOperationException {
		if (!launched) {
			launched = true;
			JsonObject mod = modJson();
			LoggerFactory.getLogger("FabricLoader").info("Loading {} on the {} side", mod.get("id").getAsString(), CLIENT ? "client" : "server");
			// Only main entrypoints are run, each read as a plain class-name string, whereas
			// Fabric Loader also runs client entrypoints on the client and accepts object entries
			// that name an adapter.
			for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
				((ModInitializer) Class.forName(entrypoint.getAsString(), true, getSystemClassLoader()).getConstructor().newInstance()).onInitialize();
			}
		}
	}

	private static JsonObject modJson() {
		try (InputStream in = WeavingClassLoader.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
			return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static synchronized IMixinTransformer transformer() throws ReflectiveOperationException {
		if (transformer == null) {
			MixinBootstrap.init();
			MixinEnvironment.getDefaultEnvironment().setSide(CLIENT ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
			for (JsonElement entry : modJson().getAsJsonArray("mixins")) {
				JsonObject config = entry.getAsJsonObject();
				// On the client every mixin config is added, including those marked server, which
				// Fabric Loader applies only on a dedicated server; entries must be objects here,
				// though Fabric also accepts plain names.
				if (CLIENT || !new JsonPrimitive("client").equals(config.get("environment"))) {
					LoggerFactory.getLogger("FabricLoader").info("Adding mixin config {}", config.get("config").getAsString());
					Mixins.addConfiguration(config.get("config").getAsString());
				}
			}
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			transformer = ((MixinServiceStandIn) MixinService.getService()).createTransformer();
			MixinExtrasBootstrap.init();
		}
		return transformer;
	}

	/**
	 * Defines the game and mod classes itself, woven; everything else comes from the parent.
	 */
	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (!name.startsWith("net.minecraft.") && !name.startsWith("com.galsarel.")) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> type = findLoadedClass(name);
			if (type == null) {
				try {
					byte[] bytes = transformer().transformClassBytes(name, name, MixinServiceStandIn.bytes(name));
					type = defineClass(name, bytes, 0, bytes.length);
				} catch (ReflectiveOperationException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
			return type;
		}
	}
}
