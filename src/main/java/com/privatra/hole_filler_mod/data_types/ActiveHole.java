package com.privatra.hole_filler_mod.data_types;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.block.BlockVein;
import com.privatra.hole_filler_mod.core.ModBlocks;
import com.privatra.hole_filler_mod.data.PlayerOptionsData;
import com.privatra.hole_filler_mod.data.ProtectionData;
import com.privatra.hole_filler_mod.network.HfmNetwork;
import com.privatra.hole_filler_mod.network.S2CParticleRequest;
import com.privatra.hole_filler_mod.util.FloodFill;
import com.privatra.hole_filler_mod.util.HoleUtil;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2680;

// ACTIVE HOLE: Basically, when a hole is found, an ActiveHole object is created (but no actual blocks are replaced - because we havent actually filled it yet)
// when the player starts a fill action, then an actual row is populated and then the CURING state blocks are updated
public class ActiveHole {
    private static final List<class_2382> DIRECTIONS = H.Directions();
    /**
     * PARTICLE_REQUEST_CAP_PER_TICK bounds one particle message. Positions past the first 128 in a
     * tick are dropped rather than deferred.
     */
    private static final int PARTICLE_REQUEST_CAP_PER_TICK = 128;

    /**
     * Encoding goes through Save and decoding through Load, so both must agree on tag keys.
     * Failures come back as DataResult.error instead of being thrown.
     */
    public static final Codec<ActiveHole> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encode(
                ActiveHole input, DynamicOps<T> ops, T prefix
        ) {
            // hole.level is null for holes built by Load, and then Save writes the stored surface
            // list instead of recomputing it.
            class_2487 tag = (class_2487) input.Save(input.hole.level);
            // An identity check against the tag ops lets the tag pass through without a conversion
            // round trip.
            if (ops == class_2509.field_11560) {
                @SuppressWarnings("unchecked") T out = (T) tag;
                return DataResult.success(out);
            }
            try {
                T out = class_2509.field_11560.method_29146(ops, tag);
                return DataResult.success(out);
            } catch (Exception e) {
                return DataResult.error(() -> "ActiveHole codec failed to encode: " + e.getMessage());
            }
        }

        @Override
        public <T> DataResult<Pair<ActiveHole, T>> decode(
                DynamicOps<T> ops, T input
        ) {
            try {
                class_2487 tag;
                if (ops == class_2509.field_11560) {
                    tag = (class_2487) input;
                } else {
                    class_2520 raw = ops.convertTo(class_2509.field_11560, input);
                    // A converted value that is not a compound throws here, and the catch below
                    // turns that into an error result.
                    tag = (class_2487) raw;
                }
                ActiveHole ah = ActiveHole.Load(tag);
                return DataResult.success(Pair.of(ah, input));
            } catch (Exception e) {
                return DataResult.error(() -> "Failed to decode ActiveHole: " + e.getMessage());
            }
        }
    };

    public Hole hole;
    /**
     * Index into hole.positions of the next position GetNext hands out. Skipped positions advance
     * it too.
     */
    public int fillIndex = 0;
    public float sourceProgress = 0.0f;

    /**
     * Keyed by hole position. It can also hold an entry for the source, which the tick loop never
     * advances.
     */
    HashMap<class_2382, CuringState> filled = new HashMap<>();

    //TODO: The Map<class_2382, class_2248> expected could/should be a list of Pairs. Pair<class_2382, class_2248> - no need for a map..
    public HashMap<class_2382, class_2248> expected = new HashMap<>();

    /**
     * Keyed by packed position longs. Cleared by GenerateExpected and KillHole, so each run
     * re-queries the world once per position.
     */
    private final Map<Long, Boolean> replaceableCache = new HashMap<>();
    private final Map<Long, Boolean> protectedCache = new HashMap<>();
    /**
     * Starts true so the first GetSurfaceBlocks call computes the list.
     */
    private boolean surfaceDirty = true;

    /**
     * Evaluated once when the class is initialised, so curing_block must be obtainable by then.
     */
    static class_2680 CURING = ModBlocks.curing_block.get().method_9564();

    /**
     * Once set, every FillNext returns false. Nothing in this class resets it.
     */
    boolean fillKilled = false;

    public ActiveHole(class_1937 level, class_2338 source, int diameter, int volume) {
        hole = new Hole(level, source, diameter, volume);
    }

    public ActiveHole(class_1937 level, int diameter, FloodFill floodfill) {
        hole = new Hole(level, diameter, floodfill);
    }

    public ActiveHole(Hole hole, int fillIndex) {
        this.hole = hole;
        this.fillIndex = fillIndex;
    }

    /**
     * With 50 positions and fillIndex 20, this gives 30. Skipped positions still count as
     * consumed.
     */
    public int GetUnfilledCount() {
        return hole.positions.size() - fillIndex;
    }

    // Returns all active curing states for inspection or external logic
    public HashMap<class_2382, CuringState> GetCuringStates() {
        return filled;
    }

    /**
     * Advances fillIndex even when the caller then skips the position. Returns null once all
     * positions are used.
     */
    public class_2382 GetNext() {
        boolean inBounds = fillIndex < hole.positions.size();
        if (inBounds) {
            return hole.positions.get(fillIndex++);
        }
        return null;
    }

    /**
     * Stops at the first false. Skipped positions count toward amount, so amount 4 with one
     * protected position places at most 3 blocks.
     */
    public boolean FillNext(FillerType type, int amount, Function<class_2382, class_2680> takeBlock) {
        if (fillKilled) return false;
        if (takeBlock == null) return false;
        if (amount < 1) return false;
        for (int i = 0; i < amount; i++) {
            if (!FillNext(type, takeBlock)) return false;
        }
        return true;
    }

    /**
     * false means stop: killed, exhausted, or out of blocks. true means carry on, even when
     * nothing was placed.
     */
    public boolean FillNext(FillerType type, Function<class_2382, class_2680> takeBlock) {
        if (fillKilled) return false;
        if (takeBlock == null) return false;

        class_2382 nextVec = GetNext();
        if (nextVec == null) return false;

        // Return early if the source position is found - we dont mess with the source
        // we presume the part of the hole we are in and that it has been filled out
        if (nextVec.equals(hole.source)) return true;

        class_2338 pos = new class_2338(nextVec);

        // If it's not something we can replace, just skip it
        // Return true because we will handle this gracefully in our logic
        if (!isReplaceableCached(hole.level, nextVec, pos)) return true;
        if (isProtectedCached(hole.level, nextVec, pos)) return true;

        // Request the block from our function which knows about the internal ItemArray
        class_2680 blockState = takeBlock.apply(pos);
        // If we did not get a block then no point to continuing
        if (blockState == null) {
            // A null from takeBlock ends the whole hole, not just this position. fillIndex has
            // already moved past it.
            KillHole();
            return false;
        }

        // Nothing to fill in that position then - so return true!
        if (blockState.method_26215()) return true;


        if (type != FillerType.Light) {
            // Put the blueish block in the world to signify its curing
            hole.level.method_8652(pos, CURING, 3);

            // Add the position to the curing state map
            filled.put(nextVec, new CuringState(pos, blockState.method_26204()));
            surfaceDirty = true;
        } else {
            // Put the new block in the world to signify its curing
            hole.level.method_8652(pos, blockState, 3);

            // Add the position to the curing state map
            filled.put(nextVec, new CuringState(pos, blockState.method_26204()));
            surfaceDirty = true;
        }

        return true;
    }

    /**
     * The source gets an entry in filled that the tick loop skips. That entry is why a size of 1
     * counts as finished.
     */
    public void SetSourceState(class_2680 state) {
        filled.put(hole.source, new CuringState(hole.source, state.method_26204()));
        sourceProgress = 0.0f;
        surfaceDirty = true;
    }

    public List<class_2382> GetPositions() {
        return hole.positions;
    }

    void KillHole() {
        fillKilled = true;
        clearRunCaches();
        surfaceDirty = true;
    }

    public boolean CanFill() {
        return !fillKilled && fillIndex < hole.positions.size();
    }

    /**
     * Clears the run caches first, because a new fill type may look at a different set of
     * positions.
     */
    public void GenerateExpected(FillerType type, Function<class_2382, class_2680> getBlock, int lightLevel){
        clearRunCaches();

        expected.clear();
        if (type == FillerType.Smart) {
            int blurSize = 5;
            // The Smart branch replaces the map wholesale rather than filling the one cleared
            // above.
            expected = HoleUtil.ScanAndBlurTerrain(hole.level, hole.positions, blurSize);
        }
        else if (type == FillerType.Light) {
            //get the light block positions
            List<class_2382> list = HoleUtil.GetLightPositions(hole, lightLevel);
            //we only want to fill the light positions
            list.forEach((v) -> expected.put(v, getBlock.apply(new class_2338(v)).method_26204()));
            //now set the Hole to only have the light positions so our main fill loop will handle iteration and everything
            hole.positions = expected.keySet().stream().toList();
        }
        else {
            for(class_2382 pos : hole.positions) {
                class_2338 blockPos = new class_2338(pos);
                class_2680 blockState = getBlock.apply(blockPos);
                expected.put(pos, blockState.method_26204());
            }
        }

    }

    /**
     * Returns null for positions that have no expected entry.
     */
    public class_2680 GetExpected(class_2382 pos) {
        class_2248 block = expected.get(pos);
        if (block == null) return null;
        return block.method_9564();
    }

    /**
     * Only unfinished states count. One is a surface block when any neighbour in DIRECTIONS fails
     * IsSolid. The solidity cache is cleared because curing changes neighbours.
     */
    private List<class_2382> computeSurfaceBlocks(class_1937 level) {
        //we are only grabbing blocks with an active curing state, so we clear this here
        solidCache.clear();
        List<class_2382> surfaceBlocks = new ArrayList<>();
        for (CuringState state : filled.values()) {
            if (state == null || state.complete || state.progress == 1f || state.pos == null) continue;
            class_2338 blockPos = new class_2338(state.pos);

            for (class_2382 dir : DIRECTIONS) {
                class_2382 neighborPos = blockPos.method_10081(dir);
                if (!IsSolid(level, neighborPos)) {
                    surfaceBlocks.add(state.pos);
                    break;
                }
            }
        }
        return surfaceBlocks;
    }


    /**
     * A null level returns the last stored list, for example one loaded from a tag. Copies keep
     * callers from changing the cached list.
     */
    List<class_2382> GetSurfaceBlocks(class_1937 level) {
        if (level == null) {
            return new ArrayList<>(clientSurfaceBlocks);
        }
        if (surfaceDirty) {
            clientSurfaceBlocks = computeSurfaceBlocks(level);
            surfaceDirty = false;
        }
        return new ArrayList<>(clientSurfaceBlocks);
    }

    Map<Long, Boolean> solidCache = new HashMap<>();

    private void clearRunCaches() {
        replaceableCache.clear();
        protectedCache.clear();
        solidCache.clear();
    }

    /**
     * Both overloads must pack the same way, so a vector and the equal block position share one
     * cache entry.
     */
    private static long toKey(class_2382 vec) {
        return class_2338.method_10064(vec.method_10263(), vec.method_10264(), vec.method_10260());
    }
    private static long toKey(class_2338 pos) {
        return pos.method_10063();
    }

    private boolean isReplaceableCached(class_1937 level, class_2382 vec, class_2338 pos) {
        long key = toKey(vec);
        return replaceableCache.computeIfAbsent(key, k -> HoleUtil.IsReplaceableBlock(level, pos));
    }

    private boolean isProtectedCached(class_1937 level, class_2382 vec, class_2338 pos) {
        long key = toKey(vec);
        return protectedCache.computeIfAbsent(key, k -> ProtectionData.IsBlockProtected(level, pos));
    }

    /**
     * A null level counts as not solid.
     */
    private boolean IsSolid(class_1937 level, class_2382 vec) {
        if (level == null) return false;
        long key = toKey(vec);
        return solidCache.computeIfAbsent(key, k -> level.method_8320(new class_2338(vec)).method_26216());
    }

    // Here on out is just NBT stuff
    List<class_2382> clientSurfaceBlocks = new ArrayList<>();

    public List<class_2382> GetClientSurfaceBlocks() {
        return clientSurfaceBlocks;
    }

    public class_2520 Save(class_1937 level) {
        class_2487 tag = new class_2487();
        tag.method_10566("hole", hole.Save());

        // Passing a level may recompute the surface list and clear surfaceDirty as a side effect.
        List<class_2382> surface = level == null ? clientSurfaceBlocks : GetSurfaceBlocks(level);
        tag.method_10566("surface", H.ToTag(surface));

        tag.method_10569("fillIndex", fillIndex);
        tag.method_10548("source_progress", sourceProgress);
        tag.method_10566("filled", H.ToTag(filled));

        return tag;
    }

    /**
     * A missing "hole" tag gives an empty hole at the origin with diameter 0, and a missing
     * fillIndex gives 0. The hole's level is left null.
     */
    public static ActiveHole Load(class_2487 tag) {
        Hole hole = tag.method_10562("hole").map(Hole::Load)
                .orElse(new Hole(class_2338.field_10980, List.of(), 0));

        int fillIndex = tag.method_10550("fillIndex").orElse(0);

        ActiveHole activeHole = new ActiveHole(hole, fillIndex);

        activeHole.clientSurfaceBlocks = H.FromTag(tag, "surface");
        activeHole.filled = H.CuringMapFromTag(tag, "filled");

        activeHole.sourceProgress = tag.method_10583("source_progress").orElse(0f);

        // Trusts the saved surface list until something marks it dirty.
        activeHole.surfaceDirty = false;

        return activeHole;
    }

    //curing for all the curing states in the filled map at once
    public void Cure(class_1657 player) {
        // A delta of 1 brings every state to full progress in one call. The curing time of 1 is
        // then ignored.
        TickCuringStates(hole.level, player, 1, 1f);
    }

    //regular curing over time, based on the curing time
    public boolean TickCuringStates(class_1937 world, class_1657 player, int curingTime) {
        return TickCuringStates(world, player, curingTime, -1f);
    }

    /**
     * curingTime is in seconds: 5 gives 100 ticks, or 0.01 per call. 0 divides to Infinity, which
     * the clamp turns into full progress at once. A negative value never advances. Returns true
     * when only one entry remains or a missing vein was found.
     */
    public boolean TickCuringStates(class_1937 world, class_1657 player, int curingTime, float progressDelta) {
        int seconds = curingTime;             //curing time should be treated as seconds
        int ticks = seconds * 20;                       //and then multiplied by 20 ticks to get the actual curing time (1 second = 20 ticks)
        float incr = 1f / ticks;      //to get a frame accurate time to cure time would be 1/ticks(that is the 20 part _{seconds * 20})
        // A delta of 0 or less means use the curing-time rate. The three-argument overload passes
        // -1.
        if (progressDelta > 0f)  incr = progressDelta;

        float maxProgress = 0f;

        HashSet<class_2382> toRemove = new HashSet<>();
        boolean markForRemoval = false;

        // For particles
        boolean doesPlayerWantParticles = PlayerOptionsData.GetParticles(player);
        // Snapshot taken before removals, so surface checks still see entries removed this tick.
        List<class_2382> filledList = doesPlayerWantParticles ? new ArrayList<>(filled.keySet()) : List.of();
        List<class_2382> particlePositions = new ArrayList<>();

        // Removals are collected and applied after the loop, because removing from filled while
        // iterating would throw ConcurrentModificationException.
        for (Map.Entry<class_2382, CuringState> entry : filled.entrySet()) {
            if (entry.getKey().equals(hole.source)) {
                continue;
            }
            CuringState state = entry.getValue();
            // True only for complete states. A state completed in one tick is removed in the next,
            // since SetComplete runs after this check.
            if (state.RequestRemoval()) {
                toRemove.add(entry.getKey());
                surfaceDirty = true;
            }
            // progressBefore makes the block swap happen only on the tick progress first reaches
            // 1, and only if a BlockVein is still at that position.
            float progressBefore = state.progress;
            float p = state.IncreaseProgress(incr);
            // Track max progress for the source block (ignore it when
            // considering the fill as completed here - this will always be complete)
            maxProgress = Math.max(maxProgress, p);

            // ? Probably should check the block -before- setting the new block... and whether or not it
            // was curing this just makes for an easy signal to know that we should try to replace
            if(p == 1f && progressBefore != p && world.method_8320(new class_2338(state.pos)).method_26204() instanceof BlockVein) {
                // Check if this block is exposed on a (generously-defined) surface
                if (doesPlayerWantParticles && HoleUtil.IsSurfaceBlock(world, state.pos, filledList)) {
                    particlePositions.add(state.pos);
                }

                world.method_8501(new class_2338(state.pos), state.block.method_9564());
                state.SetComplete();
                // Also put the state directly into the world
                world.method_8652(new class_2338(state.pos), state.block.method_9564(), 2);
            }
            // If we find a block that is curing within our hole that isn't supposed to be? Remove it...
             else if(!state.complete &&
                    !(world.method_8320(new class_2338(state.pos)).method_26204() instanceof BlockVein))
            {
                // An unfinished state whose position no longer holds a BlockVein is dropped, and
                // the call reports true.
                markForRemoval = true;
                toRemove.add(entry.getKey());
                surfaceDirty = true;
                // No item is dropped when the player's method_31549().field_7477 is set.
                if (player != null && player.method_31549().field_7477) continue;

                // The item drops at the player, or at the state's position when there is no
                // player.
                class_243 dropPos = player != null ? player.method_73189() : H.VeciToVec(state.pos);
                class_1542 drop = new class_1542(world, dropPos.method_10216(), dropPos.method_10214(), dropPos.method_10215(), new class_1799(state.block.method_8389(), 1));
                world.method_8649(drop);
            }
        }

        // Set Source progress
        sourceProgress = maxProgress;

        // Send particle request to client if player wants particles
        if (doesPlayerWantParticles) RequestParticles(world, particlePositions);

        // Applied after particles, so particle positions can include states removed here.
        toRemove.forEach(filled::remove);

        // A null world keeps the previous surface list and leaves it dirty.
        if (surfaceDirty && world != null) {
            clientSurfaceBlocks = computeSurfaceBlocks(world);
            surfaceDirty = false;
        }

        // If we only have one state left, then the values that are left was something unfilled and needs
        // to be removed, so we return true
        return filled.size() == 1 || markForRemoval;
    }

    /**
     * Null or empty lists send nothing. Longer lists are cut to the cap through a subList view.
     */
    static void RequestParticles(class_1937 level, List<class_2382> positions) {
        if (positions == null || positions.isEmpty()) return;
        if (positions.size() > PARTICLE_REQUEST_CAP_PER_TICK) {
            positions = positions.subList(0, PARTICLE_REQUEST_CAP_PER_TICK);
        }
        S2CParticleRequest message = new S2CParticleRequest(positions);
        HfmNetwork.SendToAllPlayers(level, message);
    }
}
