// Stand-in for the 1.21.11 ordered render command queue handed to block-entity renderers
// (net.minecraft.class_11659): only what this project calls (nothing is submitted through it).
package net.minecraft;

public class class_11659 {
}
