// Stand-in for net.minecraft.client.render.BufferBuilderStorage: only what this project calls.
package net.minecraft;

public class class_4599 {
    final class_4597.class_4598 entityVertexConsumers = new class_4597.class_4598();

    /** getEntityVertexConsumers */
    public class_4597.class_4598 method_23000() { return entityVertexConsumers; }
}
