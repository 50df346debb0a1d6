/*
 * Runs a breadth-first search over integer grid positions. Starting at start, each polled cell
 * offers current plus every vector in directions, and a neighbour joins when it is not yet visited
 * and the canInclude predicate accepts it. The predicate receives the live visited set, so whether
 * a cell is accepted can depend on what the fill has already gathered. A FloodFill can only be
 * made through Builder, whose Build requires a start. The start cell is always in the result and
 * is never tested.
 */
package com.privatra.hole_filler_mod.util;

import com.privatra.hole_filler_mod.H;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.class_2382;

public class FloodFill {
    public final class_2382 start;
    public final int maxVolume;
    /**
     * Called with the visited set first and the candidate second. Builder defaults it to accept
     * every candidate.
     */
    private final BiFunction<HashSet<class_2382>, class_2382, Boolean> canInclude;
    private final List<class_2382> directions;

    /**
     * Takes its arguments in (pos, set) order, the reverse of the predicate's order, and treats a
     * null predicate as accepting nothing. Go calls the field directly, not this method.
     */
    public boolean CanInclude(class_2382 pos, HashSet<class_2382> list) {
        if (this.canInclude == null) {
            return false;
        }
        return this.canInclude.apply(list, pos);
    }

    private FloodFill(Builder builder) {
        this.start = builder.start;
        this.maxVolume = builder.maxVolume;
        this.canInclude = builder.canInclude;
        this.directions = builder.directions;
    }

    public static class Builder {
        private class_2382 start;
        /**
         * With this default the fill is bounded only by what canInclude rejects.
         */
        private int maxVolume = Integer.MAX_VALUE;
        private BiFunction<HashSet<class_2382>, class_2382, Boolean> canInclude = (list, pos) -> true;
        private List<class_2382> directions = H.Directions();

        public Builder() {}

        public Builder(class_2382 pos, int maxVolume) {
            this.start = pos;
            this.maxVolume = maxVolume;
        }

        public Builder Start(class_2382 start) {
            this.start = start;
            return this;
        }

        public Builder Volume(int maxVolume) {
            this.maxVolume = maxVolume;
            return this;
        }

        public Builder Include(BiFunction<HashSet<class_2382>, class_2382, Boolean> canInclude) {
            this.canInclude = canInclude;
            return this;
        }

        // directions to search, list of vectors to add to current position.
        public Builder Directions(List<class_2382> directions) {
            this.directions = directions;
            return this;
        }

        public FloodFill Build() {
            if (start == null) {
                throw new IllegalArgumentException("Start position must be provided.");
            }
            return new FloodFill(this);
        }
    }

    public List<class_2382> Go() {
        HashSet<class_2382> visited = new HashSet<>();
        ArrayDeque<class_2382> queue = new ArrayDeque<>();

        queue.add(start);
        visited.add(start);

        // The cap is checked only before expanding a cell, and one cell can add a neighbour for
        // every direction. So the result can pass maxVolume: with maxVolume 10 and six directions,
        // up to 14 cells come back. A maxVolume of 1 or less returns only start.
        while (!queue.isEmpty() && visited.size() < maxVolume) {
            class_2382 current = queue.poll();

            for (class_2382 dir : directions) {
                class_2382 neighbor = current.method_35853(dir);
                if (!visited.contains(neighbor) && canInclude.apply(visited, neighbor)) {
                    visited.add(neighbor);
                    queue.add(neighbor);
                }
            }
        }

        // Copied out of the visited set, so the list follows hash order, not the order in which
        // cells were found.
        return new ArrayList<>(visited);
    }
}
