// Stand-in for net.minecraft.world.PersistentState: only what this project calls.
package net.minecraft;

public abstract class class_18 {
    /**
     * Empty here, while the game's markDirty flags the state to be saved.
     */
    public void method_80() { }

    public void method_78(boolean dirty) { }
}
