// Stand-in for DataFixerUpper's JsonOps: the only format the stand-in codecs read and write.
package com.mojang.serialization;

public final class JsonOps {
	public static final JsonOps INSTANCE = new JsonOps();
}
