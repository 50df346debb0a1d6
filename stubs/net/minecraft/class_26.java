// Stand-in for net.minecraft.world.PersistentStateManager: only what this project calls.
// Loaded states are kept as objects; save() writes them as NBT through their codec, and after
// reload() the next getOrCreate reads them back through that codec.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Map<String, class_18> loaded = new HashMap<>();
    private final Map<String, class_10741<?>> types = new HashMap<>();
    private final Map<String, class_2520> saved = new HashMap<>();

    public <T extends class_18> T method_17924(class_10741<T> type) {
        T state = method_20786(type);
        if (state == null) {
            state = type.constructor().get();
            set(type, state);
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_20786(class_10741<T> type) {
        class_18 state = loaded.get(type.id());
        if (state != null) return (T) state;
        class_2520 nbt = saved.get(type.id());
        if (nbt == null) return null;
        T read = type.codec().parse(class_2509.field_11560, nbt).getOrThrow();
        set(type, read);
        return read;
    }

    private <T extends class_18> void set(class_10741<T> type, T state) {
        loaded.put(type.id(), state);
        types.put(type.id(), type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void save() {
        // Every loaded state is encoded here, dirty or not; Minecraft writes only dirty states.
        for (Map.Entry<String, class_18> e : loaded.entrySet()) {
            class_10741 type = types.get(e.getKey());
            class_2520 nbt = (class_2520) type.codec().encodeStart(class_2509.field_11560, e.getValue()).getOrThrow();
            saved.put(e.getKey(), nbt);
            e.getValue().method_78(false);
        }
    }

    /** Glue: saves, then forgets the loaded objects so the next lookup decodes the NBT. */
    public void reload() {
        save();
        loaded.clear();
    }
}
