// Stand-in for net.minecraft.registry.RegistryWrapper (Minecraft): only what this project calls.
package net.minecraft;

public interface class_7225<T> {
    /** WrapperLookup: the registries handed to block-entity saving. */
    interface class_7874 {
    }
}
