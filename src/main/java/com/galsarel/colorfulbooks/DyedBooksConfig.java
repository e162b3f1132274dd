/*
 * Holds the mod's settings: whether two kinds of books glint, how field_49644 data is carried
 * between stacks in crafting, book cloning and villager trades, and which dye items belong to each
 * key of the enchantment_dyes map. load reads colorful_books.json from the Fabric config directory
 * through CODEC. If no regular file is there, it writes the built-in defaults to that path and
 * returns them. A file that can't be read or decoded gives the defaults and is left as it is.
 * Callers then query the accessors, and CopyStrategies.Type.apply carries out the chosen copy on
 * an output and input stack.
 */
package com.galsarel.colorfulbooks;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_156;
import net.minecraft.class_1769;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2960;
import net.minecraft.class_3542;
import net.minecraft.class_4239;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

public class DyedBooksConfig {
    /**
     * Used only to write the default file. Pretty printing keeps it readable for hand edits, and
     * with HTML escaping off, characters such as < or = are written as-is rather than as unicode
     * escapes.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    /**
     * Decodes an item through the class_7923.field_41178 codec, then fails with "Item must be a
     * dye" unless the item is a class_1769. Encoding only widens back to the item type, so it
     * cannot fail.
     */
    private static final Codec<class_1769> DYE_CODEC = class_7923.field_41178.method_39673().comapFlatMap(item -> {
        if (item instanceof class_1769 dyeItem) {
            return DataResult.success(dyeItem);
        } else {
            return DataResult.error(() -> "Item must be a dye");
        }
    }, Function.identity());
    /**
     * Accepts either a JSON array or a single value, so "x" and ["x"] both decode to a one-element
     * list. When encoding, a list of exactly one entry is written as the bare value; any other
     * size, including an empty list, is written as an array.
     */
    private static final Codec<List<class_1769>> DYE_LIST_CODEC = Codec.either(DYE_CODEC.listOf(), DYE_CODEC).xmap(either -> either.map(entries -> entries, List::of), list -> {
        if (list.size() == 1) {
            return Either.right(list.get(0));
        }
        return Either.left(list);
    });
    /**
     * All three fields are required. If any is missing or invalid, decoding fails, and load then
     * falls back to createDefault.
     */
    public static final Codec<DyedBooksConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Glints.CODEC.fieldOf("glints").forGetter(config -> config.glints),
            CopyStrategies.CODEC.fieldOf("copy_strategies").forGetter(config -> config.copyStrategies),
            Codec.unboundedMap(class_5321.method_39154(class_7924.field_41265), DYE_LIST_CODEC).fieldOf("enchantment_dyes").forGetter(config -> config.enchantmentDyes)
    ).apply(instance, DyedBooksConfig::new));

    private final Glints glints;
    private final CopyStrategies copyStrategies;
    /**
     * Keys are resource keys of the class_7924.field_41265 registry. A key with no entry makes
     * enchantmentDyes return an empty Optional.
     */
    private final Map<class_5321<class_1887>, List<class_1769>> enchantmentDyes;

    private DyedBooksConfig(Glints glints, CopyStrategies copyStrategies, Map<class_5321<class_1887>, List<class_1769>> enchantmentDyes) {
        this.glints = glints;
        this.copyStrategies = copyStrategies;
        this.enchantmentDyes = enchantmentDyes;
    }

    /**
     * Both glints are on. Writable books and enchanting tables are set to DYE for crafting, book
     * cloning to NONE and villager trades to DYE. Each of the listed keys maps to a single dye, so
     * the file load writes shows each dye as a bare value rather than an array.
     */
    private static DyedBooksConfig createDefault() {
        return new DyedBooksConfig(
                new Glints(true, true),
                new CopyStrategies(
                        Map.of("writable_book", CopyStrategies.Type.DYE, "enchanting_table", CopyStrategies.Type.DYE),
                        CopyStrategies.Type.NONE,
                        CopyStrategies.Type.DYE
                ),
                ImmutableMap.<class_5321<class_1887>, List<class_1769>>builder().put(class_1893.field_9111, List.of((class_1769) class_1802.field_8492))
                        .put(class_1893.field_9095, List.of((class_1769) class_1802.field_8492))
                        .put(class_1893.field_9129, List.of((class_1769) class_1802.field_8446))
                        .put(class_1893.field_9107, List.of((class_1769) class_1802.field_8492))
                        .put(class_1893.field_9096, List.of((class_1769) class_1802.field_8492))
                        .put(class_1893.field_9127, List.of((class_1769) class_1802.field_8273))
                        .put(class_1893.field_9105, List.of((class_1769) class_1802.field_8345))
                        .put(class_1893.field_9097, List.of((class_1769) class_1802.field_8408))
                        .put(class_1893.field_9128, List.of((class_1769) class_1802.field_8851))
                        .put(class_1893.field_9122, List.of((class_1769) class_1802.field_8851))
                        .put(class_1893.field_9113, List.of((class_1769) class_1802.field_8226))
                        .put(class_1893.field_23071, List.of((class_1769) class_1802.field_8632))
                        .put(class_1893.field_38223, List.of((class_1769) class_1802.field_8632))
                        .put(class_1893.field_9118, List.of((class_1769) class_1802.field_8298))
                        .put(class_1893.field_9123, List.of((class_1769) class_1802.field_8298))
                        .put(class_1893.field_9112, List.of((class_1769) class_1802.field_8298))
                        .put(class_1893.field_9121, List.of((class_1769) class_1802.field_8330))
                        .put(class_1893.field_9124, List.of((class_1769) class_1802.field_8264))
                        .put(class_1893.field_9110, List.of((class_1769) class_1802.field_8192))
                        .put(class_1893.field_9115, List.of((class_1769) class_1802.field_8446))
                        .put(class_1893.field_9131, List.of((class_1769) class_1802.field_8632))
                        .put(class_1893.field_9099, List.of((class_1769) class_1802.field_8192))
                        .put(class_1893.field_9119, List.of((class_1769) class_1802.field_8345))
                        .put(class_1893.field_9130, List.of((class_1769) class_1802.field_8192))
                        .put(class_1893.field_9103, List.of((class_1769) class_1802.field_8296))
                        .put(class_1893.field_9116, List.of((class_1769) class_1802.field_8330))
                        .put(class_1893.field_9126, List.of((class_1769) class_1802.field_8264))
                        .put(class_1893.field_9125, List.of((class_1769) class_1802.field_8131))
                        .put(class_1893.field_9114, List.of((class_1769) class_1802.field_8408))
                        .put(class_1893.field_9100, List.of((class_1769) class_1802.field_8330))
                        .put(class_1893.field_9120, List.of((class_1769) class_1802.field_8669))
                        .put(class_1893.field_9106, List.of((class_1769) class_1802.field_8296))
                        .put(class_1893.field_9104, List.of((class_1769) class_1802.field_8669))
                        .put(class_1893.field_9117, List.of((class_1769) class_1802.field_8273))
                        .put(class_1893.field_9108, List.of((class_1769) class_1802.field_8099))
                        .put(class_1893.field_9098, List.of((class_1769) class_1802.field_8632))
                        .put(class_1893.field_9132, List.of((class_1769) class_1802.field_8099))
                        .put(class_1893.field_50157, List.of((class_1769) class_1802.field_8298))
                        .put(class_1893.field_50158, List.of((class_1769) class_1802.field_8298))
                        .put(class_1893.field_50159, List.of((class_1769) class_1802.field_8446))
                        .put(class_1893.field_9101, List.of((class_1769) class_1802.field_8131))
                        .put(class_1893.field_9109, List.of((class_1769) class_1802.field_8226)).build()
        );
    }

    /**
     * Fresh default objects are built on every fallback path, so each call returns a new instance.
     * Nothing is cached here.
     */
    public static DyedBooksConfig load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("colorful_books.json");
        // A path that exists but is not a regular file, such as a directory, takes the write
        // branch below. There the writer fails, and the error is logged.
        if (Files.isRegularFile(file)) {
            try {
                try (JsonReader reader = new JsonReader(Files.newBufferedReader(file, StandardCharsets.UTF_8))) {
                    // Strict mode rejects comments, unquoted names and trailing data, so such a
                    // file is reported as a parse error rather than partly accepted.
                    reader.setLenient(false);
                    JsonElement json = Streams.parse(reader);
                    // A codec error becomes a JsonParseException carrying the codec's message, so
                    // it is logged by the first catch just like malformed JSON.
                    return CODEC.parse(JsonOps.INSTANCE, json).getOrThrow(JsonParseException::new);
                }
            } catch (JsonParseException e) {
                ColorfulBooks.LOGGER.error("Couldn't parse config {}", file.getFileName(), e);
            } catch (IOException e) {
                ColorfulBooks.LOGGER.error("Couldn't access config {}", file.getFileName(), e);
            }
            // The broken file is not overwritten, which leaves it for the user to correct. The
            // defaults apply only to this run.
            return createDefault();
        }
        // The file is missing, so the defaults are saved to disk so the user has a complete file
        // to edit.
        DyedBooksConfig config = createDefault();
        try {
            class_4239.method_47525(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                // An encoding error is turned into an IOException so that one catch covers both
                // encoding and disk failures.
                GSON.toJson(CODEC.encodeStart(JsonOps.INSTANCE, config).getOrThrow(IOException::new), writer);
            }
        } catch (IOException e) {
            // The defaults are still returned when saving fails, so startup continues without a
            // file.
            ColorfulBooks.LOGGER.error("Failed to save config {}", file, e);
        }
        return config;
    }

    public boolean writtenBookGlint() {
        return glints.writtenBook;
    }

    public boolean enchantedBookGlint() {
        return glints.enchantedBook;
    }

    /**
     * The lookup key is the string that method_12832 takes from the item's registry identifier. It
     * is compared with the crafting keys after their "crafting_" prefix has been removed.
     */
    public CopyStrategies.Type craftingStrategy(class_1792 item) {
        CopyStrategies.Type type = copyStrategies.crafting.get(class_7923.field_41178.method_10221(item).method_12832());
        System.out.println(copyStrategies.crafting);
        System.out.println(type);
        // Items with no entry use DYE. For example, with the default map, any item other than
        // writable_book and enchanting_table still gets DYE.
        return (type == null) ? CopyStrategies.Type.DYE : type;
    }

    public CopyStrategies.Type bookCloningStrategy() {
        return copyStrategies.bookCloning;
    }

    public CopyStrategies.Type villagerTradeStrategy() {
        return copyStrategies.villagerTrade;
    }

    public Optional<List<class_1769>> enchantmentDyes(class_5321<class_1887> enchantment) {
        // Returns the list stored in the map as it is. An absent key gives an empty Optional
        // rather than null.
        return Optional.ofNullable(enchantmentDyes.get(enchantment));
    }

    /**
     * Whether certain books should glint
     */
    record Glints(boolean writtenBook, boolean enchantedBook) {
        private static final Codec<Glints> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                        Codec.BOOL.fieldOf("written_book").forGetter(Glints::writtenBook),
                        Codec.BOOL.fieldOf("enchanted_book").forGetter(Glints::enchantedBook)
                ).apply(instance, Glints::new));
    }

    /**
     * Each item can only have a single strategy that applies
     * Each key should start with crafting_, such as "crafting_writable_book"
     */
    public record CopyStrategies(Map<String, Type> crafting, Type bookCloning, Type villagerTrade) {
        /**
         * Only keys in the shared copy_strategies object that carry this prefix count as crafting
         * entries.
         */
        private static final String CRAFTING_PREFIX = "crafting_";

        /**
         * Each key in the copy_strategies object is checked with class_2960.method_20208,
         * including "book_cloning" and "villager_trade". A key that fails the check is reported as
         * a decode error.
         */
        private static final Codec<String> KEY_CODEC = Codec.STRING.validate(raw -> {
            if (!class_2960.method_20208(raw)) {
                return DataResult.error(() -> "Non [a-z0-9/._-] character in path: " + raw);
            }
            return DataResult.success(raw);
        });

        /**
         * Decoding keeps only the keys that start with CRAFTING_PREFIX and drops the prefix, so
         * "crafting_writable_book" becomes "writable_book". Encoding prepends the prefix again.
         */
        private static final Codec<Map<String, Type>> CRAFTING_CODEC = Codec.unboundedMap(KEY_CODEC, Type.CODEC).xmap(
                raw -> raw.entrySet().stream().filter(entry -> entry.getKey().startsWith(CRAFTING_PREFIX)).collect(Collectors.toMap(entry -> entry.getKey().substring(CRAFTING_PREFIX.length()), Map.Entry::getValue)),
                map -> map.entrySet().stream().collect(Collectors.toMap(entry -> CRAFTING_PREFIX + entry.getKey(), Map.Entry::getValue))
        );
        /**
         * Both fields are required. Because they sit in the same object as the crafting entries,
         * their values must also decode as a Type for the crafting map to accept the object.
         */
        private static final Codec<Pair<Type, Type>> OTHER_CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Type.CODEC.fieldOf("book_cloning").forGetter(Pair::getFirst),
                Type.CODEC.fieldOf("villager_trade").forGetter(Pair::getSecond)
        ).apply(instance, Pair::of));

        /**
         * The map and the two named fields share one JSON object. When writing, the crafting
         * entries, "book_cloning" and "villager_trade" are merged into it. When reading, each part
         * decodes from that same object, and the map skips the keys without the prefix.
         */
        private static final Codec<CopyStrategies> CODEC = Codec.pair(CRAFTING_CODEC, OTHER_CODEC).xmap(pair -> new CopyStrategies(pair.getFirst(), pair.getSecond().getFirst(), pair.getSecond().getSecond()), strategies -> Pair.of(strategies.crafting, Pair.of(strategies.bookCloning, strategies.villagerTrade)));

        public enum Type implements class_3542 {
            ALL,
            DYE,
            NONE;

            /**
             * Maps the names returned by method_15434 ("all", "dye", "none") to constants, so
             * other spellings in the file fail to decode.
             */
            public static final Codec<Type> CODEC = class_3542.method_28140(Type::values);

            @Override
            public String method_15434() {
                // These strings are the exact values written to and accepted from the config file.
                return switch (this) {
                    case ALL -> "all";
                    case DYE -> "dye";
                    case NONE -> "none";
                };
            }

            /**
             * Returns the stack that should be used as the result. NONE leaves output untouched,
             * and DYE copies only input's field_49644 component onto output.
             */
            public class_1799 apply(class_1799 output, class_1799 input) {
                return switch (this) {
                    // ALL builds the result from input, converted to output's item (method_7909)
                    // and count (method_7947). It then applies output's own data over it, with
                    // field_49644 removed from output first, so the field_49644 value on the
                    // result is the one from input.
                    case ALL -> class_156.method_654(input.method_56701(output.method_7909(), output.method_7947()), stack -> stack.method_59692(class_156.method_654(output, itemStack -> itemStack.method_57381(class_9334.field_49644)).method_57380()));
                    case DYE -> class_156.method_654(output, itemStack -> itemStack.method_57379(class_9334.field_49644, input.method_57824(class_9334.field_49644)));
                    case NONE -> output;
                };
            }
        }
    }

    private record EnchantedBooks(boolean dyeVillagerTrade, boolean dyeLoot, Map<class_5321<class_1887>, List<class_1769>> enchantmentDyes) {
    }
}
