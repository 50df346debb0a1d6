// Stand-in for net.minecraft.client.world.ClientWorld: only what this project calls. A client view of
// the server world: block states and light are read from it; block entities are client copies made
// by each block, loaded from the server's chunk data (method_16887) when first seen and from the
// server block entity's update packet (method_38235) on each block update there, as the game syncs.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_638 extends class_1937 {
    private final class_3218 serverWorld;
    private final Map<class_2338, class_2586> copies = new LinkedHashMap<>();
    private final Map<class_2338, class_5558<?>> tickers = new LinkedHashMap<>();

    /** glue: the client view of this server world; it follows the server's block updates from now on. */
    public class_638(class_3218 serverWorld) {
        super(serverWorld.method_27983(), true);
        this.serverWorld = serverWorld;
        for (class_2586 be : new ArrayList<>(serverWorld.blockEntities())) sync(be.method_11016(), false);
        serverWorld.updateListeners.add(pos -> sync(pos, true));
    }

    /**
     * Block states are read live from the server world, so a server change shows at once, with
     * none of the game's packet delay.
     */
    @Override public class_2680 method_8320(class_2338 pos) { return serverWorld.method_8320(pos); }

    @Override public class_2586 method_8321(class_2338 pos) { return copies.get(pos); }

    @Override public int method_8314(class_1944 type, class_2338 pos) { return serverWorld.method_8314(type, pos); }

    /** glue: the client's block-entity copies. */
    @Override public Collection<class_2586> blockEntities() { return copies.values(); }

    private void sync(class_2338 at, boolean update) {
        class_2338 pos = new class_2338(at.method_10263(), at.method_10264(), at.method_10260());
        class_2586 source = serverWorld.method_8321(pos);
        class_2586 copy = copies.get(pos);
        if (copy != null && (source == null || source.method_11017() != copy.method_11017())) {
            copies.remove(pos).method_11012();
            tickers.remove(pos);
            copy = null;
        }
        if (source == null) return;
        class_2680 state = source.method_11010();
        boolean created = copy == null;
        if (created) {
            if (!(state.method_26204() instanceof class_2343 provider)) return;
            copy = provider.method_10123(pos, state);
            if (copy == null) return;
            copy.method_31662(this);
            copies.put(pos, copy);
        }
        copy.method_31664(state);
        if (created || !update) copy.loadUpdateTag(source.method_16887(null));
        else if (source.method_38235() instanceof class_2622 packet) copy.loadUpdateTag(packet.method_11290());
        class_5558<?> ticker = ((class_2343) state.method_26204()).method_31645(this, state, copy.method_11017());
        if (ticker != null) tickers.put(pos, ticker); else tickers.remove(pos);
    }

    /** The client copies' tickers (called by class_310.tick()). */
    @Override @SuppressWarnings({"unchecked", "rawtypes"})
    protected void tickBlockEntities() {
        for (Map.Entry<class_2338, class_5558<?>> e : new ArrayList<>(tickers.entrySet())) {
            class_2586 be = copies.get(e.getKey());
            if (be != null && !be.method_11015()) ((class_5558) e.getValue()).method_31703(this, e.getKey(), be.method_11010(), be);
        }
    }
}
