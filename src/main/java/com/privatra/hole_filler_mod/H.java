/*
 * Static helpers used across the mod: environment checks, ids in the "hole_filler_mod" namespace,
 * registry lookups that return null on failure, six-direction neighbour offsets, small integer and
 * vector math, and conversions between vectors, positions and compound tags with integer keys x, y
 * and z. Vector lists and CuringState maps are written as list tags and read back by the matching
 * FromTag and CuringMapFromTag methods. GetDrops totals what one or more positions would yield and
 * can clear them. The only shared state is the static number format used by TwoDP.
 */
package com.privatra.hole_filler_mod;

import com.privatra.hole_filler_mod.data_types.CuringState;

import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class H {

    /**
     * IsClient and IsServer compare the same Env value against different constants, so at most one
     * of them is true.
     */
    public static boolean IsClient()
    {
        return Env.fromPlatform(Platform.getEnv()) == Env.CLIENT;
    }

    public static boolean IsServer()
    {
        return Env.fromPlatform(Platform.getEnv()) == Env.SERVER;
    }

    /**
     * The key's id always comes from ResLoc, so it lives in the mod's own namespace.
     */
    public static class_5321 ResKey(String name)
    {
        return class_5321.method_29180(ResLoc(name));
    }

    public static class_2960 ResLoc(String name)
    {
        return class_2960.method_60655("hole_filler_mod", name);
    }

    /**
     * Returns the id's string form as looked up in registry field_41175; the item overload below
     * does the same with field_41178.
     */
    public static String GetRegistryName(class_2248 block)
    {
        return class_7923.field_41175.method_10221(block).toString();
    }

    public static String GetRegistryName(class_1792 item) { return class_7923.field_41178.method_10221(item).toString(); }

    public static class_2248 GetBlockFromRegistryName(String name) {
        // Null or empty input returns null before parsing is attempted.
        if(name == null || name.isEmpty()) {
            return null;
        }
        // ':' splits the string into namespace and path; this parse sits outside any try here, so
        // a malformed name can throw unless the caller uses TryGetBlockByString.
        class_2960 res = class_2960.method_12838(name, ':');
        return GetBlockByResourceLocation(res);
    }

    public static class_2248 GetBlockByResourceLocation(class_2960 resLoc)
    {
        if(resLoc == null)
        {
            return null;
        }
        try {
            // Any exception from the lookup or get() returns null, so callers must handle null for
            // unknown names.
            return class_7923.field_41175.method_10223(resLoc).get().comp_349();
        } catch (Exception ignored)
        {
            return null;
        }
    }

    /**
     * Wraps GetBlockFromRegistryName so that a parse exception also becomes null, making null the
     * only failure signal.
     */
    public static class_2248 TryGetBlockByString(String name)
    {
        try {
            return GetBlockFromRegistryName(name);
        } catch (Exception e)
        {
            return null;
        }
    }

    // Up, west, east, north, south, down
    public static ArrayList<class_2382> Directions() {
        // A new list is built on every call, so a caller may reorder or remove entries without
        // affecting anyone else.
        return new ArrayList<>(Arrays.asList(
                new class_2382(0, 1, 0),
                new class_2382(-1, 0, 0),
                new class_2382(1, 0, 0),
                new class_2382(0, 0, -1),
                new class_2382(0, 0, 1),
                new class_2382(0, -1, 0)
        ));
    }

    /**
     * Neighbours come back in the same order as Directions; for example, pos (5, 5, 5) yields (5,
     * 6, 5) first and (5, 4, 5) last.
     */
    public static List<class_2338> GetNeighbourPositions(class_2338 pos) {
        ArrayList<class_2382> directions = Directions();
        ArrayList<class_2338> neighbours = new ArrayList<>();
        for(class_2382 dir : directions) {
            neighbours.add(pos.method_10081(dir));
        }

        return neighbours;
    }

    /**
     * Same as the position overload, but each offset is combined with the vector through
     * method_35853.
     */
    public static List<class_2382> GetNeighbourPositions(class_2382 vec)
    {
        ArrayList<class_2382> directions = Directions();
        ArrayList<class_2382> neighbours = new ArrayList<>();
        for(class_2382 dir : directions)
        {
            neighbours.add(vec.method_35853(dir));
        }

        return neighbours;
    }

    public static boolean IsCreative(class_1657 player) {
        // A null player counts as not creative, so callers can pass an absent player without a
        // check.
        if (player == null) {
            return false;
        }
        return player.method_31549().field_7477;
    }

    /**
     * Integer arithmetic truncates, so Map(3, 0, 4, 0, 10, false) gives 30 / 4 = 7. oldMin equal to
     * oldMax divides by zero and throws ArithmeticException.
     */
    public static int Map(int value, int oldMin, int oldMax, int newMin, int newMax, boolean clamp)
    {
        // The product is computed before the division, so a large value range can overflow int
        // before it is scaled.
        int result = (value - oldMin) * (newMax - newMin) / (oldMax - oldMin) + newMin;
        if (clamp) {
            // Clamping keeps the result within newMin and newMax; for example, Map(15, 0, 10, 0,
            // 100, true) computes 150 and returns 100.
            return Math.max(newMin, Math.min(newMax, result));
        }
        return result;
    }

    public static double Magnitude(class_2382 vec)
    {
        // Euclidean length of the integer vector; (3, 4, 0) gives 5.0.
        double total = Math.pow(vec.method_10263(), 2D) + Math.pow(vec.method_10264(), 2D) + Math.pow(vec.method_10260(), 2D);
        return Math.sqrt(total);
    }

    public static class_243 PosToVec(class_2338 pos)
    {
        // Coordinates are copied unchanged, so (1, 2, 3) becomes (1.0, 2.0, 3.0); the vector
        // overload below does the same.
        return new class_243(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    public static class_243 VeciToVec(class_2382 vec)
    {
        return new class_243(vec.method_10263(), vec.method_10264(), vec.method_10260());
    }

    /**
     * The tag returned is a copy, never the stack's own, so edits to it persist only after
     * SetTag.
     */
    public static class_2487 GetTag(class_1799 stack)
    {
        // Custom NBT is stored in the CUSTOM_DATA component
        class_9279 customData = stack.method_58694(class_9334.field_49628);
        if(customData != null)
        {
            return customData.method_57461();
        }
        // Without the component a fresh empty tag is returned, which is not attached to the stack
        // either.
        return new class_2487();
    }

    public static void SetTag(class_1799 stack, class_2487 nbt)
    {
        // A null tag leaves the stack's current data untouched.
        if(nbt == null) return;
        class_9279 data = class_9279.method_57456(nbt);
        stack.method_57379(class_9334.field_49628, data);
    }

    public static void UpdateTag(class_1799 stack, String key, int value)
    {
        // The write back is required because GetTag returns a copy, not the stack's own tag.
        class_2487 tag = GetTag(stack);
        tag.method_10569(key, value);
        SetTag(stack, tag);
    }

    public static class_2382 FromTag(class_2487 tag)
    {
        Optional<Integer> x = tag.method_10550("x");
        Optional<Integer> y = tag.method_10550("y");
        Optional<Integer> z = tag.method_10550("z");
        // If any one of the three keys is missing, field_11176 is returned instead of a partly
        // filled vector.
        if(x.isEmpty() || y.isEmpty() || z.isEmpty()) return class_2382.field_11176;
        return new class_2382(x.get(), y.get(), z.get());
    }

    public static class_2487 ToTag(class_2382 vec)
    {
        class_2487 tag = new class_2487();
        tag.method_10569("x", vec.method_10263());
        tag.method_10569("y", vec.method_10264());
        tag.method_10569("z", vec.method_10260());
        return tag;
    }

    public static class_2499 ToTag(List<class_2382> list)
    {
        class_2499 tag = new class_2499();
        // Order is preserved, and each element uses the same x, y, z layout that FromTag(tag)
        // reads.
        for(class_2382 vec : list) tag.add(ToTag(vec));
        return tag;
    }

    public static List<class_2382> FromTag(class_2487 tag, String key)
    {
        Optional<class_2499> listTagOptional = tag.method_10554(key);
        // An absent key gives an empty list; entries for which method_10602 returns empty are
        // skipped instead of failing the read.
        if(listTagOptional.isEmpty()) return new ArrayList<>();

        class_2499 listTag = listTagOptional.get();
        ArrayList<class_2382> list = new ArrayList<>();
        for(int i = 0; i < listTag.size(); i++)
        {
            Optional<class_2487> compound = listTag.method_10602(i);
            if(compound.isPresent()) list.add(FromTag(compound.get()));
        }
        return list;
    }

    /**
     * Only the values are written, not the map keys; CuringMapFromTag rebuilds each key from
     * CuringState.pos, so Write must store the position. HashMap order means list order is
     * unspecified.
     */
    public static class_2520 ToTag(HashMap<class_2382, CuringState> filled)
    {
        class_2499 filledList = new class_2499();
        for(Map.Entry<class_2382, CuringState> entry : filled.entrySet())
        {
            CuringState curingState = entry.getValue();
            class_2487 stateNBT = curingState.Write();

            filledList.add(stateNBT);
        }

        return filledList;
    }

    public static HashMap<class_2382, CuringState> CuringMapFromTag(class_2487 tag, String key)
    {
        Optional<class_2499> listTagOptional = tag.method_10554(key);
        if(listTagOptional.isEmpty()) return new HashMap<>();

        class_2499 listTag = listTagOptional.get();

        HashMap<class_2382, CuringState> filled = new HashMap<>();
        for(int i = 0; i < listTag.size(); i++)
        {
            Optional<class_2487> stateNbtOptional = listTag.method_10602(i);
            if(stateNbtOptional.isPresent())
            {
                CuringState curingState = new CuringState(stateNbtOptional.get());
                // States sharing a pos collapse to one entry, and the later one in the list wins.
                filled.put(curingState.pos, curingState);
            }
        }
        return filled;
    }

    public static class_2338 Convert(int[] array)
    {
        // The array must hold at least three ints in x, y, z order; extra elements are ignored.
        return new class_2338(array[0], array[1], array[2]);
    }

    public static int[] ToArray(class_2382 vec)
    {
        return new int[] { vec.method_10263(), vec.method_10264() , vec.method_10260() };
    }

    public static String GetNukeMessage()
    {
        ArrayList<String> messages = new ArrayList<>(Arrays.asList(
                "You Maniac!",
                "I Hope You've Got Insurance!",
                "You're Gonna Need A Bigger Boat",
                "RIP",
                "You Monster!",
                "You've Gone Too Far!",
                "Your Mother Would Be Proud!",
                "Patience Is A Virtue"
        ));

        // Math.random() is below 1, so the index ranges from 0 to size - 1 and each of the eight
        // messages is equally likely.
        return messages.get((int) Math.floor(Math.random() * messages.size()));
    }

    /**
     * The pattern "0.00" always shows two decimals and at least one integer digit, so 0.5 becomes
     * "0.50"; the separator follows the default locale.
     */
    private static final DecimalFormat df = new DecimalFormat("0.00");

    public static String TwoDP(double num)
    {
        return df.format(num);
    }

    /**
     * In creative mode nothing is collected but destroyBlock still applies; otherwise, a state for
     * which method_26215 is true returns early and is not cleared.
     */
    public static HashMap<class_1792, Integer> GetDrops(class_1937 level, class_2382 vec, boolean destroyBlock, boolean creative)
    {
        HashMap<class_1792, Integer> dropMap = new HashMap<>();
        class_2338 pos = new class_2338(vec);
        if(!creative) {
            class_2680 blockState = level.method_8320(pos);
            if (blockState.method_26215()) {
                return dropMap;
            }
            class_2586 blockEntity = level.method_8321(pos);
            if (blockEntity instanceof class_1263 container) {
                for (int i = 0; i < container.method_5439(); i++) {
                    class_1799 stack = container.method_5438(i);
                    if (!stack.method_7960()) {
                        // Counts are summed per item across slots; slots holding 16 and 32 of the
                        // same item give 48.
                        dropMap.merge(stack.method_7909(), stack.method_7947(), Integer::sum);
                    }
                }
            }
            // The cast requires level to be a class_3218 whenever creative is false, or it throws
            // ClassCastException.
            List<class_1799> drops = class_2248.method_9562(blockState, (class_3218) level, pos, null);
            for (class_1799 stack : drops) dropMap.merge(stack.method_7909(), stack.method_7947(), Integer::sum);
        }
        if(destroyBlock)
        {
            // Replace the block with air
            level.method_8501(pos, class_2246.field_10124.method_9564());
        }
        return  dropMap;
    }

    /**
     * Positions are handled in list order, each one cleared as it is visited when destroyBlock is
     * set, and the per-position totals are merged by item.
     */
    public static HashMap<class_1792, Integer> GetDrops(class_1937 level, List<class_2382> list, boolean destroyBlock, boolean creative)
    {
        HashMap<class_1792, Integer> dropMap = new HashMap<>();
        for(class_2382 vec : list)
        {
            HashMap<class_1792, Integer> drops = GetDrops(level, vec, destroyBlock, creative);
            drops.forEach((item, count) -> {
                dropMap.merge(item, count, Integer::sum);
            });
        }
        return dropMap;
    }

    /**
     * Uses the same x, y, z layout as ToTag(vec), so FromTag and TagToBlockPos can both read it.
     */
    public static class_2520 BlockPosToTag(class_2338 pos)
    {
        class_2487 tag = new class_2487();
        tag.method_10569("x", pos.method_10263());
        tag.method_10569("y", pos.method_10264());
        tag.method_10569("z", pos.method_10260());
        return tag;
    }

    public static class_2338 TagToBlockPos(class_2487 tag)
    {
        // Missing coordinates fall back to field_10980 instead of failing.
        return TryParseBlockPos(tag).orElse(class_2338.field_10980);
    }

    public static void BlockPosToTag(class_2487 tag, class_2338 pos, String key)
    {
        class_2487 posTag = new class_2487();
        posTag.method_10569("x", pos.method_10263());
        posTag.method_10569("y", pos.method_10264());
        posTag.method_10569("z", pos.method_10260());
        // Overwrites any value already stored under the key.
        tag.method_10566(key, posTag);
    }

    public static Optional<class_2338> TagToBlockPos(class_2487 tag, String key)
    {
        // An absent key, a value method_10562 cannot return, or a missing coordinate all give
        // Optional.empty.
        if(!tag.method_10545(key)) return Optional.empty();
        return tag.method_10562(key).flatMap(H::TryParseBlockPos);
    }

    private static Optional<class_2338> TryParseBlockPos(class_2487 tag)
    {
        Optional<Integer> x = tag.method_10550("x");
        Optional<Integer> y = tag.method_10550("y");
        Optional<Integer> z = tag.method_10550("z");

        // All three coordinates are required, so a partial tag never produces a position.
        if(x.isEmpty() || y.isEmpty() || z.isEmpty()) return Optional.empty();

        return Optional.of(new class_2338(x.get(), y.get(), z.get()));
    }
}
