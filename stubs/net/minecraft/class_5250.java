// Stand-in for net.minecraft.text.MutableText (Minecraft): only what this project calls.
// Translation keys resolve through assets/<namespace>/lang/en_us.json on the class path (the namespace
// taken from the key's parts); vanilla "kind.minecraft.some_name" keys missing there read "Some Name".
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class class_5250 implements class_2561 {
    private static final Map<String, Map<String, String>> LANG = new ConcurrentHashMap<>();
    private final String literal, key;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27693(String text) { return method_10852(class_2561.method_43470(text)); }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(literal != null ? literal : translate(key));
        for (class_2561 sibling : siblings) sb.append(sibling.getString());
        return sb.toString();
    }

    @Override
    public String toString() { return getString(); }

    private static String translate(String key) {
        // The game merges every namespace's en_us.json into one table; here each dot-separated
        // part of the key is tried as a namespace in turn, and the first file that holds the key
        // wins.
        for (String part : key.split("\\.")) {
            if (!part.matches("[a-z0-9_.-]+")) continue;
            String value = LANG.computeIfAbsent(part, class_5250::load).get(key);
            if (value != null) return value;
        }
        String[] parts = key.split("\\.");
        // The game shows a missing key as the key itself; this title-cased fallback is the stub's
        // own.
        if (parts.length == 3 && parts[1].equals("minecraft")) {
            StringBuilder sb = new StringBuilder();
            for (String word : parts[2].split("_"))
                if (!word.isEmpty()) sb.append(sb.isEmpty() ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            return sb.toString();
        }
        return key;
    }

    private static Map<String, String> load(String namespace) {
        Map<String, String> out = new HashMap<>();
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null) loader = class_5250.class.getClassLoader();
            for (URL url : Collections.list(loader.getResources("assets/" + namespace + "/lang/en_us.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet())
                        out.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the en_us.json of " + namespace, e);
        }
        return out;
    }
}
