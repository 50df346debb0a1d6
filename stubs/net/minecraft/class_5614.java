// Stand-in for net.minecraft.client.render.block.entity.BlockEntityRendererFactory and its Context
// (class_5615): only what this project calls.
package net.minecraft;

public interface class_5614<T extends class_2586, S extends class_11954> {
    class_827<T, S> create(class_5615 context);

    class class_5615 {
        private final class_776 renderManager;
        private final class_327 textRenderer;

        public class_5615(class_776 renderManager, class_327 textRenderer) {
            this.renderManager = renderManager;
            this.textRenderer = textRenderer;
        }

        /** getRenderManager */
        public class_776 method_32141() { return renderManager; }
        /** getTextRenderer */
        public class_327 method_32143() { return textRenderer; }
    }
}
