// Stand-in for net.minecraft.block.ChestBlock (Minecraft): only what this project calls. Host-only: a
// plain chest for the host's world, whose block entity (class_2595) is the container the sync item links.
package net.minecraft;

public class class_2281 extends class_2248 implements class_2343 {
    public class_2281(class_4970.class_2251 settings) { super(settings); }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2595(pos, state); }
}
