// Stand-in for net.minecraft.client.render.block.entity.BlockEntityRendererFactory and its Context
// (class_5615): only what this project calls.
package net.minecraft;

public interface class_5614<T extends class_2586, S extends class_11954> {
    class_827<T, S> create(class_5615 context);

    class class_5615 { }
}
