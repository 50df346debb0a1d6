/*
 * Holds one thrown fill from start to end. PrepareAndRun, on the server, reads the throw and the
 * thrower's options once, builds the ActiveHole and its expected blocks, and records the source
 * cell's block. After that, each server tick runs Tick: it fills the next positions through
 * FillNext, paying for each through TakeBlock from the throw's containers, then advances curing
 * and syncs the client copy. When filling has stopped and only the source's curing entry is left,
 * Finish replaces this cell's block, which removes the tile. activeHole, throwOptions and
 * throwerId are the shared state, and they are saved and restored through the tag methods.
 */
package com.privatra.hole_filler_mod.tiles;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.HFM;
import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.core.ModBlocks;
import com.privatra.hole_filler_mod.core.ModTiles;
import com.privatra.hole_filler_mod.data.PlayerOptionsData;
import com.privatra.hole_filler_mod.data_types.ActiveHole;
import com.privatra.hole_filler_mod.data_types.CuringState;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.PlayerOptionData;
import com.privatra.hole_filler_mod.data_types.ThrowOptions;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsBase;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsLight;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsPlacer;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsSmart;
import com.privatra.hole_filler_mod.util.HoleUtil;
import com.privatra.hole_filler_mod.util.IH;
import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_4844;
import net.minecraft.class_7225;

/**
 * Runs one thrown fill from the filler block's cell: the hole, the blocks expected for it, the
 * fill over server ticks and the curing. When everything has cured, the cell itself takes the
 * source's block and the tile is gone.
 */
public class TileFillerBase extends class_2586 {
    /**
     * Expected blocks are kept by "x,y,z" key and registry name, because ActiveHole's own save
     * leaves them out.
     */
    static final Codec<Map<String, String>> EXPECTED_CODEC = Codec.unboundedMap(Codec.STRING, Codec.STRING);

    /**
     * Null until PrepareAndRun or a load sets it; Tick, Cure and DropContentsAtPlayer all return
     * early while it is null.
     */
    ActiveHole activeHole = null;
    /**
     * Also decides the filler type through GetFillerType and supplies the containers blocks are
     * taken from.
     */
    ThrowOptions throwOptions = null;
    /**
     * Loaded throw options have no thrower, so it is found again by this id.
     */
    UUID throwerId = null;
    /**
     * Passed to FillNext every tick. PrepareAndRun keeps it at 1 or more, and a load with no value
     * gives 1.
     */
    int fillSpeed = 1;
    /**
     * Passed to TickCuringStates every tick; 0 unless the options are FillerOptionsPlacer.
     */
    int undoTime = 0;

    /**
     * Uses the TileFiller tile type. Subclasses such as TileFillerLight pass their own type
     * through the second constructor.
     */
    public TileFillerBase(class_2338 pos, class_2680 state) { super(ModTiles.TileFiller.get(), pos, state); }
    public TileFillerBase(class_2591<?> tileEntityTypeIn, class_2338 pos, class_2680 state) { super(tileEntityTypeIn, pos, state); }

    /**
     * Only the server runs the fill. The entity is looked up by position and t is not used.
     */
    public static <T extends class_2586> void tick(class_1937 level, class_2338 blockPos, class_2680 blockState, T t) {
        if (level.method_8608()) { return; }

        // Once Finish has replaced the block, the lookup finds no TileFillerBase and nothing runs.
        if (level.method_8321(blockPos) instanceof TileFillerBase te) {
            te.Tick(level);
        }
    }

    /**
     * The type before any throw options arrive.
     */
    FillerType DefaultType() { return FillerType.Basic; }

    /**
     * A tile with no options yet reports its class's DefaultType, so a TileFillerLight reports
     * Light even before a throw arrives.
     */
    public FillerType GetFillerType() {
        if (throwOptions == null || throwOptions.Type == null) {
            return DefaultType();
        }
        return throwOptions.Type;
    }

    public ActiveHole GetHole() {
        return activeHole;
    }

    /**
     * Does nothing on the client or with options that are not valid (no thrower and not creative).
     * The options are read once, here, so later changes to the player's settings don't touch a
     * running fill.
     */
    public void PrepareAndRun(ThrowOptions options) {
        class_1937 level = this.method_10997();
        if (level == null || level.method_8608()) { return; }
        if (options == null || !options.IsValid()) { return; }

        // throwOptions is set before DefaultBlock is used below, so Choice, Slice and Smart see
        // the throw's TargetBlock instead of the fallback.
        this.throwOptions = options;
        // The id is kept because a reload leaves Thrower empty, and GetThrower uses the id to find
        // the player again.
        this.throwerId = options.Thrower != null ? options.Thrower.method_5667() : null;

        FillerType type = options.Type;
        // Players that are not server players get the default options.
        FillerOptionsBase playerOptions = PlayerOptionsData.GetOptionsFor(options.Thrower, type);
        // For example, a thrower with no stored options gets a fresh PlayerOptionData's options
        // for this type.
        if (playerOptions == null) {
            playerOptions = new PlayerOptionData().GetByType(type);
        }

        // A stored fillSpeed of 0 or less becomes 1, so a running fill always moves forward.
        this.fillSpeed = Math.max(1, playerOptions.fillSpeed);
        // Light options carry no undo timer, so lights cure as soon as they are placed.
        this.undoTime = playerOptions instanceof FillerOptionsPlacer placer ? placer.undoTimer : 0;

        class_2338 source = this.method_11016();
        int diameter = playerOptions.diameter;
        int volume = playerOptions.volume;
        // The hole is built from the flood fill around this cell, bounded by the player's diameter
        // and volume, and the throw's hit result is passed in with them.
        activeHole = new ActiveHole(level, diameter, HoleUtil.getFloodFillState(level, type, source, diameter, volume, options.HitResult));

        // Light fills expect the mod's light block with the chosen level, which is 0 if the
        // options are not FillerOptionsLight. Every other type expects one default state at every
        // position.
        if (type == FillerType.Light) {
            int lightLevel = playerOptions instanceof FillerOptionsLight light ? light.lightLevel : 0;
            class_2680 lightState = ModBlocks.light_block.get().method_9564();
            activeHole.GenerateExpected(type, (pos) -> lightState, lightLevel);
        } else {
            class_2680 fillState = DefaultBlock().method_9564();
            activeHole.GenerateExpected(type, (pos) -> fillState, 0);
        }

        // This runs after GenerateExpected, so KeepChosenBlock adjusts expected entries that
        // already exist.
        if (type == FillerType.Smart) {
            boolean preserveMode = playerOptions instanceof FillerOptionsSmart smart && smart.preserveMode;
            KeepChosenBlock(level, preserveMode);
        }

        // This is computed after the expected blocks exist, so the source cell records its own
        // expected entry if it has one, and the default block if not.
        activeHole.SetSourceState(GetBlockToPlace(source));

        if (HfmConfig.GetServerData().server_enforced.log_throws.value) {
            // A valid throw with no thrower, such as a creative one, is logged as "Unknown".
            String name = options.Thrower != null ? options.Thrower.method_5477().getString() : "Unknown";
            HFM.Log(name + " threw a " + type + " Hole Filler at " + source.method_10263() + ", " + source.method_10264() + ", " + source.method_10260() + " (" + activeHole.GetPositions().size() + " blocks).");
        }

        // The first sync sends the new hole to the client copy.
        SyncToClient(level);
    }

    /**
     * Smart fills put the chosen block where the blur found nothing, and with preserve mode also
     * at every position off the surface, so only the visible layer uses the terrain's blocks.
     */
    void KeepChosenBlock(class_1937 level, boolean preserveMode) {
        // For Smart this is the throw's TargetBlock, or the fallback block when there is none.
        class_2248 chosen = DefaultBlock();
        List<class_2382> positions = activeHole.GetPositions();
        for (class_2382 vec : positions) {
            // IsSurfaceBlock is called only in preserve mode; when preserve mode is off, only
            // positions with no expected block are changed.
            boolean offSurface = preserveMode && !HoleUtil.IsSurfaceBlock(level, vec, positions);
            if (offSurface || activeHole.expected.get(vec) == null) {
                activeHole.expected.put(vec, chosen);
            }
        }
    }

    /**
     * The block for positions with no expected entry: dirt for the basic filler, the throw's block
     * for choice, slice and smart, the fluid for water and lava, air for light.
     */
    class_2248 DefaultBlock() {
        return switch (GetFillerType()) {
            // A Choice, Slice or Smart throw without a TargetBlock falls back to the same block as
            // Basic.
            case Choice, Slice, Smart -> (throwOptions != null && throwOptions.TargetBlock != null) ? throwOptions.TargetBlock : class_2246.field_10566;
            case Water -> class_2246.field_10382;
            case Lava -> class_2246.field_10164;
            // Dark also maps to air, the same as Light.
            case Light, Dark -> class_2246.field_10124;
            default -> class_2246.field_10566;
        };
    }

    /**
     * The expected block at pos, or the type's default block when there is none.
     */
    public class_2680 GetBlockToPlace(class_2338 pos) {
        // Before PrepareAndRun there is no hole, so every position gets the default block.
        class_2680 expected = (activeHole != null) ? activeHole.GetExpected(pos) : null;
        if (expected != null) {
            return expected;
        }
        return DefaultBlock().method_9564();
    }

    /**
     * Creative throws, water, lava and free dirt cost nothing. Light blocks cost nothing here;
     * the light tile takes torches for them.
     */
    boolean IsFree(class_2248 block) {
        FillerType type = GetFillerType();
        // The type check comes first, so these three are free even in a throw that is not
        // creative.
        if (type == FillerType.Water || type == FillerType.Lava || type == FillerType.Light) {
            return true;
        }
        if (throwOptions != null && throwOptions.IsCreative) {
            return true;
        }
        // For example, a Basic throw's default block costs nothing only while allow_free_dirt is
        // on. Any other block costs an item.
        return block == class_2246.field_10566 && HfmConfig.GetServerData().server_enforced.allow_free_dirt.value;
    }

    /**
     * Takes the expected block, or a similar one, from the containers in order. Null means out of
     * blocks, which ends the fill.
     */
    class_2680 TakeBlock(class_2338 pos, List<class_1263> containers) {
        class_2680 state = GetBlockToPlace(pos);
        class_2248 block = state.method_26204();
        // Air and free blocks are returned without touching the containers.
        if (state.method_26215() || IsFree(block)) {
            return state;
        }

        class_2248 taken = IH.TryTakeSimilarBlock(containers, block, false, false);
        // The returned state is built from the block that was taken, not copied from the expected
        // state, so a similar block can take the position.
        return taken != null ? taken.method_9564() : null;
    }

    /**
     * Runs only through the static tick on the server, once per tick for as long as the tile
     * exists.
     */
    void Tick(class_1937 level) {
        if (activeHole == null || throwOptions == null) { return; }

        // Holes read back from a save have no level.
        if (activeHole.hole.level == null) {
            activeHole.hole.level = level;
        }
        // The thrower is looked up before curing so TickCuringStates has the current player, or
        // null if that player is not in the level.
        class_1657 thrower = GetThrower(level);

        // The containers are fetched once per tick and shared by every TakeBlock in this tick, and
        // also by Finish.
        List<class_1263> containers = throwOptions.GetContainers(level);
        activeHole.FillNext(GetFillerType(), fillSpeed, (pos) -> TakeBlock(new class_2338(pos), containers));
        activeHole.TickCuringStates(level, thrower, undoTime);

        // Done when nothing is left to fill (or the blocks ran out) and only the source's entry
        // remains.
        if (!activeHole.CanFill() && activeHole.GetCuringStates().size() <= 1) {
            // The method returns right after Finish, because the tile has just been replaced and
            // must not be synced.
            Finish(level, containers);
            return;
        }

        // The client copy is synced on every tick that does not finish.
        SyncToClient(level);
    }

    /**
     * The cell takes the source's block through the same take step as every other position, or
     * air when nothing can be taken. Either removes this tile.
     */
    void Finish(class_1937 level, List<class_1263> containers) {
        class_2338 pos = this.method_11016();
        class_2680 state = GetBlockToPlace(pos);
        // An air entry is placed as it is. Any other block goes through TakeBlock, so in
        // TileFillerLight the source cell also counts toward torches.
        class_2680 taken = state.method_26215() ? state : TakeBlock(pos, containers);
        // If nothing could be taken, the cell becomes air.
        level.method_8501(pos, taken != null ? taken : class_2246.field_10124.method_9564());
    }

    /**
     * The looked-up player is stored on throwOptions, so the search runs only until it succeeds.
     * While the player is absent, each tick tries again.
     */
    class_1657 GetThrower(class_1937 level) {
        if (throwOptions.Thrower == null && throwerId != null) {
            throwOptions.Thrower = level.method_18470(throwerId);
        }
        return throwOptions.Thrower;
    }

    /**
     * Cures every placed block at once. Positions not filled yet are still filled later.
     */
    public void Cure(class_1657 player) {
        class_1937 level = this.method_10997();
        if (activeHole == null || level == null || level.method_8608()) { return; }

        // Cure can arrive before the first tick after a load, so the level is filled in here as
        // well.
        if (activeHole.hole.level == null) {
            activeHole.hole.level = level;
        }
        activeHole.Cure(player);
        SyncToClient(level);
    }

    /**
     * Gives back the blocks taken for positions that have not cured yet: into the thrower's
     * containers when the player is the thrower, otherwise into the player's inventory, and the
     * rest at their feet. Blocks that cost nothing are not given back.
     */
    public void DropContentsAtPlayer(class_1937 level, class_2338 pos, class_1657 player) {
        if (activeHole == null || throwOptions == null || level.method_8608()) { return; }

        HashMap<class_1792, Integer> counts = new HashMap<>();
        // Counts one item for each uncured placed position. For example, three uncured cells of
        // one block give that block's item with a count of 3.
        for (CuringState state : activeHole.GetCuringStates().values()) {
            if (state == null || state.complete || state.block == null || state.pos == null) continue;
            // The source takes its block only when the fill ends.
            if (state.pos.equals(this.method_11016())) continue;
            if (state.block == class_2246.field_10124 || IsFree(state.block)) continue;

            counts.merge(state.block.method_8389(), 1, Integer::sum);
        }

        if (counts.isEmpty()) { return; }

        // Only the thrower, matched by id, gets blocks back into the throw's containers.
        boolean isThrower = player != null && throwerId != null && throwerId.equals(player.method_5667());
        // With no player the list is empty.
        List<class_1263> containers = isThrower ? throwOptions.GetContainers(level) : (player != null ? List.of(player.method_31548()) : List.of());
        counts.forEach((item, amount) -> IH.AddOrDropAtFeet(player, containers, item, amount, false, false));
    }

    void SyncToClient(class_1937 level) {
        // Marks the tile changed so it is saved.
        this.method_5431();
        // Sends a block update with the same state as both old and new, which carries the update
        // tag to clients.
        level.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
    }

    /**
     * For example, a position (1, -2, 3) becomes the key "1,-2,3", stored with the block's
     * registry name. Null positions and null blocks are skipped.
     */
    Map<String, String> ExpectedToNames() {
        Map<String, String> names = new HashMap<>();
        activeHole.expected.forEach((vec, block) -> {
            if (vec != null && block != null) {
                names.put(vec.method_10263() + "," + vec.method_10264() + "," + vec.method_10260(), H.GetRegistryName(block));
            }
        });
        return names;
    }

    /**
     * Existing entries are cleared first. A key without three parts, such as "1,2", or an unknown
     * name is skipped. A part that is not a number, such as "a,2,3", is skipped through the caught
     * exception.
     */
    void ExpectedFromNames(Map<String, String> names) {
        activeHole.expected.clear();
        names.forEach((key, name) -> {
            String[] xyz = key.split(",");
            class_2248 block = H.TryGetBlockByString(name);
            if (xyz.length == 3 && block != null) {
                try {
                    activeHole.expected.put(new class_2382(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2])), block);
                } catch (NumberFormatException ignored) { }
            }
        });
    }

    /**
     * The expected map is saved only together with a hole. The creative flag and second container
     * are written next to the options codec and read back onto the decoded options. fill_speed and
     * undo_time are always written.
     */
    @Override protected void method_11007(class_11372 tag) {
        super.method_11007(tag);
        if (activeHole != null) {
            tag.method_71468("active_hole", ActiveHole.CODEC, activeHole);
            tag.method_71468("expected", EXPECTED_CODEC, ExpectedToNames());
        }
        if (throwOptions != null) {
            tag.method_71468("throw_options", ThrowOptions.CODEC, throwOptions);
            tag.method_71468("creative", Codec.BOOL, throwOptions.IsCreative);
            class_2382 container = throwOptions.secondContainerPosition;
            if (container != null) {
                tag.method_71468("container", Codec.INT.listOf(), List.of(container.method_10263(), container.method_10264(), container.method_10260()));
            }
        }
        if (throwerId != null) {
            tag.method_71468("thrower", class_4844.field_41525, throwerId);
        }
        tag.method_71465("fill_speed", this.fillSpeed);
        tag.method_71465("undo_time", this.undoTime);
    }

    /**
     * Missing entries leave the tile unprepared, so it waits and does nothing. The loaded hole has
     * no level until the next tick.
     */
    @Override protected void method_11014(class_11368 tag) {
        // The expected map is read only when a hole was decoded, because it writes into that hole.
        super.method_11014(tag);
        activeHole = tag.method_71426("active_hole", ActiveHole.CODEC).orElse(null);
        if (activeHole != null) {
            tag.method_71426("expected", EXPECTED_CODEC).ifPresent(this::ExpectedFromNames);
        }

        throwOptions = tag.method_71426("throw_options", ThrowOptions.CODEC).orElse(null);
        if (throwOptions != null) {
            // A missing flag means the throw is not creative.
            throwOptions.IsCreative = tag.method_71426("creative", Codec.BOOL).orElse(false);
            // Only a list of exactly three ints is used as the second container position.
            tag.method_71426("container", Codec.INT.listOf())
                .filter(list -> list.size() == 3)
                .ifPresent(list -> throwOptions.SetSecondContainer(new class_2382(list.get(0), list.get(1), list.get(2))));
        }

        throwerId = tag.method_71426("thrower", class_4844.field_41525).orElse(null);
        // Missing values fall back to 1 and 0, the same as a new tile.
        this.fillSpeed = tag.method_71424("fill_speed", 1);
        this.undoTime = tag.method_71424("undo_time", 0);
    }

    /**
     * The client copy follows the fill through this tag, sent with every block update.
     */
    public class_2487 method_16887(class_7225.class_7874 registries) {
        // The update tag is the full saved tag, so the client copy gets the hole, the options and
        // the counters.
        return this.method_38244(registries);
    }
    public class_2622 getUpdatePacket() { return class_2622.method_38585(this); }
    public class_2596 method_38235() { return this.getUpdatePacket(); }
}
