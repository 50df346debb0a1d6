// Stand-in for net.minecraft.sound.SoundCategory (Minecraft): only what this project calls.
package net.minecraft;

public enum class_3419 {
    /**
     * The game names this category "block", not "blocks".
     */
    field_15245("blocks"),
    field_15254("neutral");

    private final String name;

    class_3419(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
