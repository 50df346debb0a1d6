// Stand-in for net.minecraft.client.gui.tooltip.Tooltip: only what this project calls.
package net.minecraft;

public class class_7919 {
    public final class_2561 field_41102; // content

    private class_7919(class_2561 content) { this.field_41102 = content; }

    public static class_7919 method_47407(class_2561 content) { return new class_7919(content); }
}
