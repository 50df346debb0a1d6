// Stand-in for net.minecraft.block.ShapeContext: only what this project calls.
package net.minecraft;

public interface class_3726 {
    class_3726 ABSENT = new class_3726() {};

    static class_3726 method_16194() { return ABSENT; }
}
