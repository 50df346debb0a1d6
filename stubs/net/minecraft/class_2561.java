// Stand-in for net.minecraft.text.Text (Minecraft): only what this project calls.
package net.minecraft;

public interface class_2561 {
    /** The plain text, translations resolved, siblings appended. */
    String getString();

    static class_5250 method_43470(String text) { return new class_5250(text, null); }

    static class_5250 method_43471(String key) { return new class_5250(null, key); }
}
