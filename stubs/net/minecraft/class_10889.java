// Stand-in for net.minecraft.client.render.model.BlockModelPart: only what this project calls.
// A part names the state it belongs to.
package net.minecraft;

public record class_10889(class_2680 state) {
}
