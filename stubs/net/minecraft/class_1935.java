// Stand-in for net.minecraft.item.ItemConvertible: only what this project calls.
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389();
}
