/*
 * Holds the geometry and world tests behind hole filling. They decide which positions are open,
 * enclosed or solid boundary, build a flood fill for a filler type from a ray hit, pick the outer
 * surface of the filled volume, blend surrounding block types across the hole, and choose spots to
 * light. GetHoleSurfaces ties these together: it offsets the hit position one step along the hit
 * face, hands the type's flood fill to an ActiveHole, and keeps the positions that IsSurfaceBlock
 * marks. Acceptance of each cell is delegated to Hole.Check, or to Hole.CheckSlice for Slice
 * fillers.
 */
package com.privatra.hole_filler_mod.util;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.block.BlockVein;
import com.privatra.hole_filler_mod.client.LocalPlayerOptions;
import com.privatra.hole_filler_mod.data_types.ActiveHole;
import com.privatra.hole_filler_mod.data_types.BlurredBlock;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.Hole;
import com.privatra.hole_filler_mod.data_types.QuickScanResult;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2189;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2382;
import net.minecraft.class_2397;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_2682;
import net.minecraft.class_2766;
import net.minecraft.class_3965;

public class HoleUtil {
    /**
     * Adds the hit face's normal vector to the hit block's position, giving the cell next to the
     * hit block on the struck side.
     */
    public static class_2338 BlockPosFromImpact(class_3965 result) {
        class_2338 bPos = result.method_17777();
        class_2382 normal = result.method_17780().method_62675();
        return bPos.method_10081(normal);
    }

    public static boolean IsReplaceableBlock(class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        return world.method_22347(pos) || state.method_26188(null);
    }

    /**
     * Uses a diameter of 12, so each direction is probed at offsets 1 to 5, and no extra block
     * counts as boundary.
     */
    public static boolean IsValidHole(class_1937 level, class_2382 vec) {
        return IsValidHole(level, vec, 12, (v) -> false);
    }

    @SuppressWarnings("deprecation")
    public static boolean IsValidHole(class_1937 level, class_2382 vec, int maxDiam, Function<class_2382, Boolean> isValidBlock) {
        class_2338 pos = new class_2338(vec);
        if (!IsReplaceableBlock(level, pos)) {
            return false;
        }

        // Probing stops short of half the diameter. A maxDiam of 12 gives maxDistance 6 and
        // offsets 1 to 5. Any maxDiam below 4 leaves no offsets to probe, so the method returns
        // false.
        int maxDistance = maxDiam / 2;
        // if we have 4 directions have a boundary, this block is a hole
        int target = 4;
        int count = 0;
        List<class_2382> dirs = H.Directions();
        // Each direction counts at most once, at its nearest boundary. The method returns as soon
        // as four directions have one, so later directions may go unprobed, and it does not matter
        // which four they are.
        for (class_2382 dir : dirs) {
            for (int i = 1; i < maxDistance; ++i) {
                class_2382 offset = VecUtils.Multiply(dir, i);
                class_2338 newPos = pos.method_10081(offset);
                if (HoleUtil.IsValidBoundaryBlock(level, newPos) || isValidBlock.apply(newPos)) {
                    ++count;
                    break;
                }
            }
            if (count >= target) {
                return true;
            }
        }
        return false;
    }

    /**
     * IsValidHole and IsSurfaceBlock both use this as their wall test, so changing it changes what
     * counts as an enclosed hole.
     */
    public static boolean IsValidBoundaryBlock(class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        class_2248 block = state.method_26204();
        return !world.method_22347(pos)
        && class_2248.method_9614(state.method_26218(world, pos)) && state.method_26225()
            && !(block instanceof class_2397)
            && !HoleUtil.DoesMimicLog(state);
    }

    // pillar blocks with a bass instrument that burn and have a hardness of 2
    public static boolean DoesMimicLog(class_2680 state) {
        boolean isPillar = state.method_26204() instanceof class_2465;
        boolean isBass = state.method_51364() == class_2766.field_12651;
        boolean isBurnable = state.method_50011();
		boolean isHardnessTwo =  state.method_26204().method_36555() == 2.0f;
        return isPillar && isBass && isBurnable && isHardnessTwo;
    }

    /**
     * This form reads the state placed at pos, so two positions holding the same block type can
     * give different results.
     */
    public static boolean IsValidSelectableBlock(class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        class_2248 block = state.method_26204();
        boolean isDamageable = state.method_26214(world, pos) > 0.0f;
        boolean isAir = world.method_22347(pos) || block == class_2246.field_10124 || block instanceof class_2189;
        boolean isHFM = block instanceof BlockVein;
        return class_2248.method_9614(state.method_26218(world, pos))
        && !(block instanceof class_2343)
        && isDamageable
        && !isAir
        && !isHFM;
    }

    /**
     * This form evaluates the block's default state against class_2682.field_12294 at
     * class_2338.field_10980. It needs no world and ignores any placed state.
     */
    public static boolean IsValidSelectableBlock(class_2248 block) {
        class_2680 state = block.method_9564();
        boolean isDamageable = state.method_26214(class_2682.field_12294, class_2338.field_10980) > 0.0f;
        boolean isAir = block == class_2246.field_10124 || block instanceof class_2189;
        boolean isHFM = block instanceof BlockVein;
        return class_2248.method_9614(state.method_26218(class_2682.field_12294, class_2338.field_10980))
        && !(block instanceof class_2343)
        && isDamageable
        && !isAir
        && !isHFM;
    }

    /**
     * True when vec - startVec is perpendicular to normal, which holds for the whole plane through
     * startVec. With normal (0,1,0) and startVec at y 64, every vec at y 64 passes whatever its x
     * and z.
     */
    public static boolean BlockIsOnAxis(class_2382 startVec, class_2382 vec, class_2382 normal) {
        class_2382 dif = vec.method_35852(startVec);
        // uses dot product here
        // a * b = a.x * b.x + a.y * b.y + a.z * b.z
        // a * b = |a||b|cos\θ
        return Dot(dif, normal) == 0;
    }

    public static int Dot(class_2382 start, class_2382 other) {
        return start.method_10263() * other.method_10263() + start.method_10264() * other.method_10264() + start.method_10260() * other.method_10260();
    }

    // uses internal block check for sides on extreme edge of the hole
    public static boolean IsSurfaceBlock(class_1937 world, class_2382 vec, List<class_2382> volume) {
        // Counts the neighbours that are boundary blocks or already in the volume, and passes the
        // cell when at most five of them qualify. If H.GetNeighbourPositions gives six positions,
        // only a cell closed on all six sides counts as interior.
        List<class_2338> neighs = H.GetNeighbourPositions(new class_2338(vec));
        int count = 0;
        for (int i = 0; i < neighs.size(); ++i) {
            class_2338 pos = neighs.get(i);
            if (HoleUtil.IsValidBoundaryBlock(world, pos)
            || volume.contains(pos) // this makes it a little slow but who cares
            ) {
                ++count;
            }
        }
        return count <= 5;
    }

    /**
     * Seeds one BlurredBlock per position, so duplicate entries in vecs collapse into one, then
     * runs six passes. In each pass every block finishes GetNewSurroundingsPopularity before any
     * block runs UpdateScores. Each position's Best() after the last pass is the block chosen for
     * it.
     */
    public static HashMap<class_2382, class_2248> ScanAndBlurTerrain(class_1937 world, List<class_2382> vecs, int kernelSize) {
        HashMap<class_2382, BlurredBlock> blockMap = new HashMap<class_2382, BlurredBlock>();
        for (class_2382 vec : vecs) {
            blockMap.put(vec, new BlurredBlock(vec));
        }

        // Blur blocks
        int passNum = 6;
        for (int n = 0; n < passNum; ++n) {
            for (BlurredBlock blurredBlock : blockMap.values()) {
                blurredBlock.GetNewSurroundingsPopularity(world, kernelSize, blockMap);
            }
            for (BlurredBlock blurredBlock : blockMap.values()) {
                blurredBlock.UpdateScores();
            }
        }

        // choose block
        HashMap<class_2382, class_2248> blocksToPlace = new HashMap<class_2382, class_2248>();
        for (Map.Entry<class_2382, BlurredBlock> entry : blockMap.entrySet()) {
            blocksToPlace.put(entry.getKey(), entry.getValue().Best());
        }

        return  blocksToPlace;
    }

    /**
     * Estimates light at pos as 15 minus the Manhattan distance to the nearest entry in vecs,
     * never below 0. A light at offset (2,-1,3) gives 15 - 6 = 9, and an empty list gives 0.
     */
    public static int GetPotentialLightValue(List<class_2382> vecs, class_2382 pos) {
        int highest = 0;
        for (int i = 0; i < vecs.size(); ++i) {
            var vec = vecs.get(i);
            var offset = vec.method_35852(pos);
            // use manhattan dist :D
            int offsetMag = Math.abs(offset.method_10263()) + Math.abs(offset.method_10264()) + Math.abs(offset.method_10260());
            int lightLevel = 15 - offsetMag;
            if (lightLevel > highest) {
                highest = lightLevel;
            }
        }
        return highest;
    }

    /**
     * Places lights greedily in the order of hole.positions. A position is skipped when
     * method_22347 fails there or when its method_8314 reading for class_1944.field_9282 already
     * reaches minLightLevel. Otherwise it becomes a light only if the lights chosen so far give it
     * less than minLightLevel. With minLightLevel 8, a spot 7 steps from a chosen light gets 8 and
     * is skipped, while a spot 8 steps away gets 7 and becomes a light.
     */
    public static List<class_2382> GetLightPositions(Hole hole, int minLightLevel) {
        List<class_2382> placedLightPos = new ArrayList<class_2382>();
        class_1937 level = hole.level;
        for (int i = 0; i < hole.positions.size(); ++i) {
            class_2382 vec = hole.positions.get(i);
            class_2338 pos = new class_2338(vec);
            if (!level.method_22347(pos)) {
                continue;
            }
            int worldLight = level.method_8314(class_1944.field_9282, pos);
            boolean worldIsBrightEnough = worldLight >= minLightLevel;
            if (worldIsBrightEnough) {
                continue;
            }
            
            int potentialLightValue = GetPotentialLightValue(placedLightPos, vec);
            if (potentialLightValue < minLightLevel) {
                placedLightPos.add(vec);
            }
        }
        return placedLightPos;
    }

    public static QuickScanResult GetHoleSurfaces(class_1937 world, class_3965 hitResult, FillerType type) {
		FillerOptionsBase options = LocalPlayerOptions.Get(type);
		// Uses the same offset as BlockPosFromImpact, so the fill starts in the cell next to the
		// hit face, not in the hit block.
		class_2382 source = hitResult.method_17777().method_10081(hitResult.method_17780().method_62675());
		int diameter = options.diameter;
		int volume = options.volume;
		var activeHole = new ActiveHole(world, diameter, getFloodFillState(world, type, source, diameter, volume, hitResult));
		List<class_2382> inner = activeHole.GetPositions();
		// Each candidate is checked against the full fill, so cells on the fill's edge are kept
		// and fully enclosed ones are dropped. The result also carries the fill's total size.
		List<class_2382> surface = inner.stream().filter(v -> HoleUtil.IsSurfaceBlock(world, v, activeHole.GetPositions()))
										    .toList();
		return new QuickScanResult(surface, activeHole.GetPositions().size());
	}

	/**
	 * Uses volume as the flood's cap. The acceptance test closes over level, source, diameter,
	 * type and hitResult.
	 */
	public static FloodFill getFloodFillState(class_1937 level, FillerType type, class_2382 source, int diameter, int volume, class_3965 hitResult) {
		List<class_2382> directions = GetFloodFillDirections(type);
		return new FloodFill.Builder(source, volume).Directions(directions)
								  .Include((list, v) -> CanInclude(level, list, v, source, diameter, type, hitResult))
								  .Build();
	}

	// this should probably be part of the filler class
	private static List<class_2382> GetFloodFillDirections(FillerType type) {
		// For Water and Lava the (0,1,0) vector is removed, so those fills never step by (0,1,0).
		List<class_2382> directions = H.Directions();
		if (isLiquid(type)) {
			directions.remove(new class_2382(0, 1, 0));
		}
		return directions;
	}

    private static boolean CanInclude(class_1937 level, HashSet<class_2382> list, class_2382 vec, class_2382 source, int diameter, FillerType type, class_3965 hitResult) {
		// Slice fillers pass the source and the hit face's normal on to Hole.CheckSlice. Every
		// other type goes to Hole.Check with only the level, the visited set, the candidate and
		// the diameter.
		if (type == FillerType.Slice) {
            class_2382 normal = hitResult.method_17780().method_62675();
            return Hole.CheckSlice(level, source, list, vec, diameter, normal);
		}
		return Hole.Check(level, list, vec, diameter);
	}

	private static boolean isLiquid(FillerType type) {
		return type == FillerType.Water || type == FillerType.Lava;
	}

}
