// Stand-in for Architectury dev.architectury.registry.registries.RegistrySupplier: only what this project calls.
package dev.architectury.registry.registries;

import java.util.function.Supplier;
import net.minecraft.class_2960;

public interface RegistrySupplier<T> extends Supplier<T> {
    class_2960 getId();

    /** The registered value; fails loudly before its DeferredRegister has registered it. */
    @Override
    T get();
}
