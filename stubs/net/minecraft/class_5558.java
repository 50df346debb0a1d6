// Stand-in for net.minecraft.block.entity.BlockEntityTicker: only what this project calls.
package net.minecraft;

@FunctionalInterface
public interface class_5558<T extends class_2586> {
    void method_31703(class_1937 world, class_2338 pos, class_2680 state, T blockEntity);
}
