/*
 * Block entity holding a countdown, displayDuration. Ping sets it to 300, and the static tick
 * lowers it by one per call on the server side while it is above zero. After each change it marks
 * itself changed and asks the level to resend the block with its unchanged state, so the count
 * reaches clients. The count is saved and loaded under "displayDuration", and the update tag and
 * packet let clients receive it.
 */
package com.privatra.hole_filler_mod.tiles;

import com.privatra.hole_filler_mod.core.ModTiles;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

public class TileAreaProtection extends class_2586
{
	public int displayDuration = 0;
	public TileAreaProtection(class_2338 pos, class_2680 state) { super(ModTiles.TILE_AREA_PROTECTION.get(), pos, state); }
	public TileAreaProtection(class_2591<?> tileEntityTypeIn, class_2338 pos, class_2680 state) {super(tileEntityTypeIn, pos, state); }

    public static <T extends class_2586> void tick(class_1937 level, class_2338 blockPos, class_2680 blockState, T t) {
        // The entity is looked up again by position instead of using t; a null result ends the
        // tick, and an entity of another type would throw on the cast.
        TileAreaProtection te = (TileAreaProtection)level.method_8321(blockPos);
        if (te == null) { return; }
        
        if (!level.method_8608()) { // server side only
            if (te.displayDuration > 0) {
                te.displayDuration--;
                te.method_5431();
                // The same state is passed as old and new, so only a resend happens and no state
                // change.
                level.method_8413(te.field_11867, te.method_11010(), te.method_11010(), 3);
            }
        }
    }


	public static void Ping(class_1937 level, class_2338 pos)
	{
		class_2586 te = level.method_8321(pos);
		// The instanceof test also rejects null, so pinging a position without this entity does
		// nothing.
		if (!(te instanceof TileAreaProtection)) { return; }
		
		TileAreaProtection tap = (TileAreaProtection)te;
		// A fresh ping restarts the count at 300 even while a countdown is already running.
		tap.displayDuration = 300;

		tap.method_5431();
		level.method_8413(tap.field_11867, tap.method_11010(), tap.method_11010(), 3);
	}


    @Override protected void method_11007(class_11372 tag) { super.method_11007(tag); tag.method_71465("displayDuration", this.displayDuration); }
    /**
     * A missing key loads as 0, so no countdown is active after loading such data.
     */
    @Override protected void method_11014(class_11368 tag) { super.method_11014(tag); this.displayDuration = tag.method_71424("displayDuration", 0); }
    /**
     * Supplies the tag built by method_38244 for syncing the entity's data to clients.
     */
    public class_2487 method_16887(class_7225.class_7874 registries) {
        return this.method_38244(registries);
    }
    public class_2622 getUpdatePacket() { return class_2622.method_38585(this); }
	public class_2596 method_38235() { return this.getUpdatePacket(); }
}
