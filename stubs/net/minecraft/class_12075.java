// Stand-in for the 1.21.11 camera render state (net.minecraft.class_12075): only what this project
// calls. pos is a readable name.
package net.minecraft;

public class class_12075 {
    public class_243 pos = new class_243(0, 0, 0);
}
