// Stand-in for net.minecraft.util.Identifier (Minecraft): only what this project calls.
package net.minecraft;

public final class class_2960 {
    private final String namespace, path;

    private class_2960(String namespace, String path) {
        // This stub throws IllegalArgumentException; Minecraft throws its own
        // InvalidIdentifierException.
        if (!valid(namespace, false) || !valid(path, true))
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
        this.namespace = namespace;
        this.path = path;
    }

    private static boolean valid(String s, boolean slash) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '.' || c == '-' || slash && c == '/')) return false;
        }
        return true;
    }

    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }

    /** "ns:path", or "path" in the minecraft namespace. */
    public static class_2960 method_60654(String id) { return method_12838(id, ':'); }

    public static class_2960 method_12838(String id, char delimiter) {
        int i = id.indexOf(delimiter);
        return i < 0 ? new class_2960("minecraft", id)
            : new class_2960(i == 0 ? "minecraft" : id.substring(0, i), id.substring(i + 1));
    }

    public String method_12836() { return namespace; }

    public String method_12832() { return path; }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
