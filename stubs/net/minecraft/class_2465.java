// Stand-in for net.minecraft.block.PillarBlock: only what this project calls (the type, for instanceof).
package net.minecraft;

public class class_2465 extends class_2248 {
    public class_2465(class_4970.class_2251 settings) { super(settings); }
}
