// Stand-in for net.minecraft.screen.PropertyDelegate: only what this project calls (the menu's synced ints; none are read).
package net.minecraft;

public interface class_3913 {
}
