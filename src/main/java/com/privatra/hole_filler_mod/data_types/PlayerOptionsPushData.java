/*
 * Pairs a FillerType with a tag of settings, naming which filler's options the tag belongs to.
 */
package com.privatra.hole_filler_mod.data_types;

import net.minecraft.class_2487;

public class PlayerOptionsPushData {
    public FillerType type;
    public class_2487 data;

    public PlayerOptionsPushData(FillerType type, class_2487 data) {
        this.type = type;
        this.data = data;
    }
}
