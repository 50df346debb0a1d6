/*
 * Holds the positions of a hole in a level, found by flood fill from a source and sorted with
 * SortByDistance against a point taken from the source. The class also converts these positions to
 * and from NBT. The first constructor runs its own flood fill with Check as the inclusion test,
 * and the second runs a supplied one. The third only stores the given data and is the one Load
 * uses, so a loaded Hole has no level set.
 */
package com.privatra.hole_filler_mod.data_types;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.util.FloodFill;
import com.privatra.hole_filler_mod.util.HoleUtil;
import com.privatra.hole_filler_mod.util.function.SortByDistance;

import java.util.HashSet;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2487;
import net.minecraft.class_2520;

public class Hole {
    public class_1937 level;
    class_2338 source;
    public List<class_2382> positions;

    int diameter = 12;

    public Hole(class_1937 level, class_2338 source, int diam, int maxVol) {
        this.level = level;
        this.source = source;
        this.diameter = diam;
        // Volume caps how many positions the fill collects, and each candidate must pass Check
        // against the positions already visited.
        FloodFill flood = new FloodFill.Builder()
                //the start position
                .Start(source)
                //the max number of blocks to search for
                .Volume(maxVol)
                //the acceptable radius range
                .Include((visited, candidate) -> Check(level, visited, candidate, diam))
                .Build();
        positions = flood.Go();
        // The list from the flood fill is sorted in place, and ActiveHole walks it in this order
        // by fillIndex.
        positions.sort(new SortByDistance(source.method_46558()));
    }

    public Hole(class_1937 level, int diam, FloodFill floodFill) {
        this.level = level;
        // The source is taken from the flood fill's start, so the two agree.
        source = new class_2338(floodFill.start);
        this.diameter = diam;
        positions = floodFill.Go();
        positions.sort(new SortByDistance(source.method_46558()));
    }

    public Hole(class_2338 source, List<class_2382> positions, int diam) {
        this.source = source;
        this.positions = positions;
        this.diameter = diam;
    }

    public static boolean Check(class_1937 level, HashSet<class_2382> set, class_2382 pos, int diam) {
        return HoleUtil.IsValidHole(level, pos, diam, set::contains);
    }

    // Make this so the slices will only look for the walls on the correct plane
    public static boolean CheckSlice(class_1937 level, class_2382 source, HashSet<class_2382> set,
            class_2382 pos, int diam, class_2382 normal) {
        // A candidate must pass the normal hole test and also lie on the axis that normal gives
        // through source.
        return Check(level, set, pos, diam) && HoleUtil.BlockIsOnAxis(source, pos, normal);
    }

    public class_2520 Save() {
        class_2487 tag = new class_2487();
        tag.method_10569("diameter", diameter);
        tag.method_10566("source", H.ToTag(source));
        tag.method_10566("positions", H.ToTag(positions));

        return tag;
    }

    public static Hole Load(class_2487 tag) {
        int diam = tag.method_10550("diameter").get();
        class_2382 source = H.FromTag(tag.method_10562("source").get());
        List<class_2382> positions = H.FromTag(tag, "positions");
        return new Hole(new class_2338(source), positions, diam);
    }
}
