// Stand-in for net.minecraft.world.World: only what this project calls, plus glue for the host.
// Block states live in a map (unset is air); block entities, their tickers, light sources and
// redstone power are kept per position; sounds, particles and explosions are recorded.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936 {
    /** The overworld's key. */
    public static final class_5321<class_1937> field_25179 = dimension("overworld");
    public static final class_5321<class_1937> field_25180 = dimension("the_nether");
    private static final class_2350[] UPDATE_ORDER = {class_2350.field_11039, class_2350.field_11034,
        class_2350.field_11033, class_2350.field_11036, class_2350.field_11043, class_2350.field_11035};

    /**
     * Both randoms are seeded with 0 here, so rolls such as explosion ray strengths repeat from
     * run to run, while the game seeds its world random unpredictably.
     */
    public final class_5819 field_9229 = class_5819.method_43049(0L);
    final java.util.Random rng = new java.util.Random(0L);
    private final class_5321<class_1937> registryKey;
    private final boolean isClient;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Map<class_2338, class_5558<?>> tickers = new LinkedHashMap<>();
    private final Map<class_2338, Integer> lightSources = new HashMap<>();
    private final Set<class_2338> powered = new HashSet<>();
    private final List<class_1297> entityList = new ArrayList<>();
    private final List<class_1657> playerList = new ArrayList<>();

    /** Glue: called with the position after every block change and every method_8413. */
    public final List<Consumer<class_2338>> updateListeners = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();
    public final List<String> explosions = new ArrayList<>();

    protected class_1937(class_5321<class_1937> registryKey, boolean isClient) {
        this.registryKey = registryKey;
        this.isClient = isClient;
    }

    private static class_5321<class_1937> dimension(String path) {
        return class_5321.method_29179(class_5321.method_29180(class_2960.method_60655("minecraft", "dimension")),
            class_2960.method_60655("minecraft", path));
    }

    public class_5321<class_1937> method_27983() { return registryKey; }

    @Override public boolean method_8608() { return isClient; }

    /**
     * Always null in this stub, while the game's server-side worlds return their server.
     */
    @Override public MinecraftServer method_8503() { return null; }

    /** Glue: the live entity list (players are kept apart). */
    public List<class_1297> entities() { return entityList; }

    /** Glue: the block entities in this world. */
    public java.util.Collection<class_2586> blockEntities() { return blockEntities.values(); }

    // ---- blocks ----

    private static class_2338 key(class_2338 pos) {
        return new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = states.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    @Override
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        pos = key(pos);
        class_2680 old = method_8320(pos);
        if (old == state || old.equals(state)) return false;
        if (state.method_26215()) states.remove(pos); else states.put(pos, state);
        // Unlike the game, neither the old block's onStateReplaced nor the new block's
        // onBlockAdded runs here, and neighbours get no shape updates, so only flag 1 changes what
        // happens.
        class_2248 block = state.method_26204();
        if (blockEntities.containsKey(pos) && old.method_26204() != block) removeBlockEntity(pos);
        if (block instanceof class_2343 provider) {
            class_2586 existing = blockEntities.get(pos);
            if (existing != null && !existing.method_11017().method_20526(state)) {
                removeBlockEntity(pos);
                existing = null;
            }
            if (existing == null) {
                class_2586 created = provider.method_10123(pos, state);
                if (created != null) addBlockEntity(created);
            } else {
                existing.method_31664(state);
                updateTicker(existing);
            }
        }
        int luminance = state.method_26213();
        if (luminance > 0) lightSources.put(pos, luminance); else lightSources.remove(pos);
        notifyListeners(pos);
        if ((flags & 1) != 0) updateNeighbors(pos, old.method_26204());
        return true;
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) { notifyListeners(pos); }

    private void notifyListeners(class_2338 pos) {
        for (Consumer<class_2338> listener : new ArrayList<>(updateListeners)) listener.accept(pos);
    }

    /** Neighbour updates to the six neighbours, in the game's order. */
    public void updateNeighbors(class_2338 pos, class_2248 sourceBlock) {
        for (class_2350 dir : UPDATE_ORDER) {
            class_2338 n = pos.method_10093(dir);
            class_2680 state = method_8320(n);
            state.method_26204().method_9612(state, this, n, sourceBlock, null, false);
        }
    }

    private void addBlockEntity(class_2586 blockEntity) {
        blockEntity.method_31662(this);
        blockEntities.put(key(blockEntity.method_11016()), blockEntity);
        updateTicker(blockEntity);
    }

    /** Glue: saves the block entity at pos and puts a fresh one loaded from that save in its place, as unloading and
     *  loading its chunk does. */
    public void reloadBlockEntity(class_2338 pos) {
        class_2586 saved = blockEntities.get(key(pos));
        class_2586 fresh = ((class_2343) saved.method_11010().method_26204()).method_10123(saved.method_11016(), saved.method_11010());
        fresh.loadUpdateTag(saved.method_38244(null));
        removeBlockEntity(key(pos));
        addBlockEntity(fresh);
    }

    private void removeBlockEntity(class_2338 pos) {
        class_2586 removed = blockEntities.remove(pos);
        if (removed != null) removed.method_11012();
        tickers.remove(pos);
    }

    private void updateTicker(class_2586 blockEntity) {
        class_2680 state = blockEntity.method_11010();
        class_2338 pos = key(blockEntity.method_11016());
        class_5558<?> ticker = state.method_26204() instanceof class_2343 provider
            ? provider.method_31645(this, state, blockEntity.method_11017()) : null;
        if (ticker != null) tickers.put(pos, ticker); else tickers.remove(pos);
    }

    /** Walks the cells the segment from (x,y,z) along (dx,dy,dz) crosses (start cell excluded) and returns a hit on
     *  the entered face of the first one that stops it, or null. */
    static class_3965 traceCells(double x, double y, double z, double dx, double dy, double dz, java.util.function.Predicate<class_2338> stops) {
        int cx = (int) Math.floor(x), cy = (int) Math.floor(y), cz = (int) Math.floor(z);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tdx = sx == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dx);
        double tdy = sy == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dy);
        double tdz = sz == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dz);
        double tx = sx == 0 ? Double.MAX_VALUE : (sx > 0 ? cx + 1 - x : x - cx) * tdx;
        double ty = sy == 0 ? Double.MAX_VALUE : (sy > 0 ? cy + 1 - y : y - cy) * tdy;
        double tz = sz == 0 ? Double.MAX_VALUE : (sz > 0 ? cz + 1 - z : z - cz) * tdz;
        while (true) {
            double t;
            class_2350 face;
            if (tx <= ty && tx <= tz) {
                t = tx; cx += sx; tx += tdx;
                face = sx > 0 ? class_2350.field_11039 : class_2350.field_11034;
            } else if (ty <= tz) {
                t = ty; cy += sy; ty += tdy;
                face = sy > 0 ? class_2350.field_11033 : class_2350.field_11036;
            } else {
                t = tz; cz += sz; tz += tdz;
                face = sz > 0 ? class_2350.field_11043 : class_2350.field_11035;
            }
            if (t > 1.0) return null;
            class_2338 pos = new class_2338(cx, cy, cz);
            if (stops.test(pos)) return new class_3965(new class_243(x + dx * t, y + dy * t, z + dz * t), face, pos, false);
        }
    }

    // ---- ticking ----

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void tickBlockEntities() {
        for (Map.Entry<class_2338, class_5558<?>> e : new ArrayList<>(tickers.entrySet())) {
            class_2338 pos = e.getKey();
            class_2586 be = blockEntities.get(pos);
            if (be == null || be.method_11015() || tickers.get(pos) != e.getValue()) continue;
            if (!be.method_11017().method_20526(method_8320(pos))) continue;
            ((class_5558) e.getValue()).method_31703(this, pos, be.method_11010(), be);
        }
    }

    protected void tickEntities() {
        for (class_1297 entity : new ArrayList<>(entityList)) {
            if (!entity.method_31481()) entity.method_5773();
        }
    }

    // ---- entities ----

    @Override
    public boolean method_8649(class_1297 entity) {
        if (entity instanceof class_1657 player) {
            if (!playerList.contains(player)) playerList.add(player);
        } else if (!entityList.contains(entity)) {
            entityList.add(entity);
        }
        return true;
    }

    public class_1657 method_18470(java.util.UUID uuid) {
        for (class_1657 player : playerList) if (player.method_5667().equals(uuid)) return player;
        return null;
    }

    void removeEntity(class_1297 entity) {
        entityList.remove(entity);
        playerList.remove(entity);
    }

    // ---- light, redstone ----

    @Override
    public int method_8314(class_1944 type, class_2338 pos) {
        // Sky light is always 0 here, and block light is the brightest source's luminance minus
        // its Manhattan distance, with no blocking by blocks, unlike the game's light engine. For
        // example, a torch of 14 three cells away gives 11 even through stone.
        if (type != class_1944.field_9282) return 0;
        int best = 0;
        for (Map.Entry<class_2338, Integer> e : lightSources.entrySet()) {
            class_2338 s = e.getKey();
            int d = Math.abs(s.method_10263() - pos.method_10263()) + Math.abs(s.method_10264() - pos.method_10264())
                + Math.abs(s.method_10260() - pos.method_10260());
            best = Math.max(best, e.getValue() - d);
        }
        return Math.max(0, Math.min(15, best));
    }

    /**
     * Reads only what setPower stored, while the game works out received power from what the six
     * neighbours emit.
     */
    public boolean method_49803(class_2338 pos) { return powered.contains(pos); }

    /** Glue: sets whether pos receives redstone power; a change gives the block there a neighbour update. */
    public void setPower(class_2338 pos, boolean power) {
        pos = key(pos);
        if (power ? !powered.add(pos) : !powered.remove(pos)) return;
        class_2680 state = method_8320(pos);
        state.method_26204().method_9612(state, this, pos, state.method_26204(), null, false);
    }

    // ---- sounds, particles, explosions ----

    @Override
    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(player, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound + " " + category + " at " + x + " " + y + " " + z + " volume " + volume + " pitch " + pitch);
    }

    @Override
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(particle + " at " + x + " " + y + " " + z);
    }

    /** Explosion as the game's: rays pick the blocks the behaviour lets go, entities in range get its damage and knockback. */
    public void method_55117(class_1297 entity, class_1282 damageSource, class_5362 behavior, double x, double y, double z,
            float power, boolean createFire, class_7867 sourceType) {
        // createFire is ignored in this stub, while the game's explosion, when it is true, also
        // lights fire in some of the cleared cells.
        if (isClient) return;
        class_5362 b = behavior != null ? behavior : new class_5362();
        class_1927 explosion = new class_1927(this instanceof class_3218 sw ? sw : null, entity, new class_243(x, y, z), power);
        Set<class_2338> destroy = new HashSet<>();
        int checked = 0;
        for (int j = 0; j < 16; j++) for (int k = 0; k < 16; k++) for (int l = 0; l < 16; l++) {
            if (j != 0 && j != 15 && k != 0 && k != 15 && l != 0 && l != 15) continue;
            double dx = j / 15.0 * 2.0 - 1.0, dy = k / 15.0 * 2.0 - 1.0, dz = l / 15.0 * 2.0 - 1.0;
            double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
            dx /= len; dy /= len; dz /= len;
            float h = power * (0.7f + rng.nextFloat() * 0.6f);
            double px = x, py = y, pz = z;
            for (; h > 0.0f; h -= 0.22500001f) {
                class_2338 pos = new class_2338((int) Math.floor(px), (int) Math.floor(py), (int) Math.floor(pz));
                class_2680 state = method_8320(pos);
                Optional<Float> resistance = b.method_29555(explosion, this, pos, state, state.method_26227());
                if (resistance.isPresent()) h -= (resistance.get() + 0.3f) * 0.3f;
                checked++;
                if (h > 0.0f && b.method_29554(explosion, this, pos, state, h)) destroy.add(pos);
                px += dx * 0.3; py += dy * 0.3; pz += dz * 0.3;
            }
        }
        StringBuilder rec = new StringBuilder("explosion at " + x + " " + y + " " + z + " power " + power + " source " + sourceType
            + " by " + b.getClass().getSimpleName() + ": canDestroyBlock checked " + checked);
        double reach = power * 2.0;
        List<class_1297> targets = new ArrayList<>(entityList);
        targets.addAll(playerList);
        for (class_1297 target : targets) {
            // Targets immune to explosions are not skipped here, unlike the game.
            if (target == entity || target.method_31481()) continue;
            double dist = Math.sqrt(target.method_5649(x, y, z));
            double w = dist / reach;
            if (w > 1.0) continue;
            boolean damage = b.method_55504(explosion, target);
            rec.append("; ").append(target.getClass().getSimpleName()).append(" shouldDamage=").append(damage);
            if (damage) {
                // Exposure is always 1 here, while the game first traces rays to find how much of
                // the target the blast can reach and scales the damage by that.
                float amount = b.method_55115(explosion, target, 1.0f);
                rec.append(" damage=").append(amount);
                target.method_64397(explosion.method_64504(), damageSource, amount);
            }
            // The game also scales knockback by the target's exposure and, for a living target, by
            // its explosion knockback resistance, and neither applies here.
            float knockback = b.method_57007(target);
            rec.append(" knockback=").append(knockback);
            if (dist > 0 && knockback > 0) {
                double strength = (1.0 - w) * knockback / dist;
                class_243 v = target.method_18798();
                target.method_18800(v.field_1352 + (target.method_23317() - x) * strength,
                    v.field_1351 + (target.method_23320() - y) * strength, v.field_1350 + (target.method_23321() - z) * strength);
            }
        }
        int destroyed = 0;
        for (class_2338 pos : destroy) {
            // Blocks are only set to air here, while the game also drops their loot and runs each
            // block's onDestroyedByExplosion.
            if (!method_8320(pos).method_26215() && method_8652(pos, class_2246.field_10124.method_9564(), 3)) destroyed++;
        }
        rec.append("; destroyed ").append(destroyed);
        explosions.add(rec.toString());
        sounds.add("minecraft:entity.generic.explode BLOCKS at " + x + " " + y + " " + z);
        particles.add((power >= 2.0f && destroyed > 0 ? "minecraft:explosion_emitter" : "minecraft:explosion") + " at " + x + " " + y + " " + z);
    }

    public enum class_7867 {
        field_40891
    }
}
