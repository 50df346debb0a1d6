/*
 * Describes a protected box around a stored position: square horizontally, with a radius that
 * grows and shrinks in fixed steps, and a fixed vertical reach. InArea tests a point against the
 * box and, on a hit, pings the tile at the centre. IncreaseArea, DecreaseArea and GetUpgradeCount
 * all work on the same halfExtents value.
 */
package com.privatra.hole_filler_mod.data_types;

import com.privatra.hole_filler_mod.tiles.TileAreaProtection;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2382;

public class ProtectedAreaInfo {
    /**
     * Vertical reach above and below pos; it does not change with upgrades.
     */
    public static int HEIGHT_HALF_EXTENTS = 32;
    public static int MAX_HALF_EXTENTS = 64;
    /**
     * Serves both as the starting radius and as the lower bound for DecreaseArea and
     * GetUpgradeCount.
     */
    static int INITIAL_HALF_EXTENTS = 8;
    public static int INCREASE_HALF_EXTENTS = 8;

    public class_2382 pos;
    public int halfExtents;
    public boolean active = true;

    /**
     * Stores pos as three separate int fields, x, y and z, rather than one nested value.
     */
    public static final Codec<ProtectedAreaInfo> CODEC = RecordCodecBuilder.create(instance ->
        instance.group(
            Codec.INT.fieldOf("x").forGetter(info -> info.pos.method_10263()),
            Codec.INT.fieldOf("y").forGetter(info -> info.pos.method_10264()),
            Codec.INT.fieldOf("z").forGetter(info -> info.pos.method_10260()),
            Codec.INT.fieldOf("halfExtents").forGetter(info -> info.halfExtents),
            Codec.BOOL.fieldOf("active").forGetter(info -> info.active)
        ).apply(instance, (x, y, z, halfExtents, active) -> new ProtectedAreaInfo(new class_2382(x, y, z), halfExtents, active))
    );

    public ProtectedAreaInfo(class_2382 pos) {
        this.pos = pos;
        this.halfExtents = INITIAL_HALF_EXTENTS;
    }
    public ProtectedAreaInfo(class_2382 pos, int halfExtents, boolean active) {
        this.pos = pos;
        this.halfExtents = halfExtents;
        this.active = active;
    }

    public ProtectedAreaInfo(class_2382 pos, boolean active) {
        this.pos = pos;
        this.halfExtents = INITIAL_HALF_EXTENTS;
        this.active = active;
    }

    /**
     * Bounds are inclusive: with pos x at 100 and halfExtents 8, x from 92 to 108 passes, and y
     * may differ by up to 32. An inactive area contains nothing.
     */
    public boolean InArea(class_1937 level, class_2382 checkPos) {
        if (!active)
            return false;

        if (checkPos.method_10263() < pos.method_10263() - halfExtents || checkPos.method_10263() > pos.method_10263() + halfExtents)
            return false;
        if (checkPos.method_10260() < pos.method_10260() - halfExtents || checkPos.method_10260() > pos.method_10260() + halfExtents)
            return false;
        if (checkPos.method_10264() < pos.method_10264() - HEIGHT_HALF_EXTENTS || checkPos.method_10264() > pos.method_10264() + HEIGHT_HALF_EXTENTS)
            return false;
        // Reached only when the point is inside, so the tile is pinged once per successful check.
        PingTileEntity(level);
        return true;
    }

    public void PingTileEntity(class_1937 level) {
        var blockPos = new class_2338(pos);
        var te = (TileAreaProtection) level.method_8321(blockPos);
        // Skips the ping when no tile entity exists at the centre.
        if (te != null)
            TileAreaProtection.Ping(level, blockPos);
    }

    /**
     * Steps of 8 from 8 reach 64; once halfExtents is 64 or more, further calls return false and
     * change nothing.
     */
    public boolean IncreaseArea() {
        if (halfExtents >= MAX_HALF_EXTENTS)
            return false;
        halfExtents += INCREASE_HALF_EXTENTS;
        return true;
    }

    public boolean DecreaseArea() {
        if (halfExtents <= INITIAL_HALF_EXTENTS)
            return false;
        halfExtents -= INCREASE_HALF_EXTENTS;
        return true;
    }

    /**
     * Counts steps above the start: halfExtents 24 gives (24 - 8) / 8 = 2.
     */
    public int GetUpgradeCount() {
        return (halfExtents - INITIAL_HALF_EXTENTS) / INCREASE_HALF_EXTENTS;
    }

    public String toString()
    {
        return "ProtectedAreaInfo{" +
                "pos=" + pos +
                ", halfExtents=" + halfExtents +
                '}';
    }
}
