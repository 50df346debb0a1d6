// Stand-in for the 1.21.11 item owner handed to item model properties (net.minecraft.class_11566):
// only what this project calls (the type itself).
package net.minecraft;

public interface class_11566 {
}
