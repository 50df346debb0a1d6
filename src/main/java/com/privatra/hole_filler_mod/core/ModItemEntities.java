/*
 * Registers the entity types behind the thrown fillers and the hole maker. Every entry goes
 * through Register, which ties the registry id and the class_5321 key to the same string. Register
 * gives each type the same builder chain: category class_1311.field_17715, method_17687 with 0.25f
 * for both arguments, method_19947, and then method_5905 with the key. Each entity class is passed
 * as a constructor reference, so a further thrown entity type needs one more Register call.
 */
package com.privatra.hole_filler_mod.core;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.entity.EntityThrowableHoleFillerChoice;
import com.privatra.hole_filler_mod.entity.EntityThrowableHoleFillerDark;
import com.privatra.hole_filler_mod.entity.EntityThrowableHoleFillerLava;
import com.privatra.hole_filler_mod.entity.EntityThrowableHoleFillerLight;
import com.privatra.hole_filler_mod.entity.EntityThrowableHoleFillerSimple;
import com.privatra.hole_filler_mod.entity.EntityThrowableHoleFillerSlice;
import com.privatra.hole_filler_mod.entity.EntityThrowableHoleFillerSmart;
import com.privatra.hole_filler_mod.entity.EntityThrowableHoleFillerWater;
import com.privatra.hole_filler_mod.entity.EntityThrowableHoleMaker;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_3857;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class ModItemEntities {
    
    public static final DeferredRegister<class_1299<?>> ITEM_ENTITIES = DeferredRegister.create("hole_filler_mod", class_7924.field_41266);

    public static final RegistrySupplier<class_1299<EntityThrowableHoleFillerSimple>> holeThrowerEntityType
    = Register("throwable_hole_filler_entity", EntityThrowableHoleFillerSimple::new);

    /**
     * The ids do not follow the class names. Choice is registered as
     * throwable_hole_filler_balanced_entity, and Slice as
     * throwable_hole_filler_balanced_slice_entity.
     */
    public static final RegistrySupplier<class_1299<EntityThrowableHoleFillerChoice>> holeThrowerChoiceEntityType
    = Register("throwable_hole_filler_balanced_entity", EntityThrowableHoleFillerChoice::new);

    public static final RegistrySupplier<class_1299<EntityThrowableHoleFillerSmart>> holeThrowerSmartEntityType
    = Register("throwable_hole_filler_smart_entity", EntityThrowableHoleFillerSmart::new);

    public static final RegistrySupplier<class_1299<EntityThrowableHoleFillerWater>> holeThrowerWaterEntityType
    = Register("throwable_hole_filler_water_entity", EntityThrowableHoleFillerWater::new);

    public static final RegistrySupplier<class_1299<EntityThrowableHoleFillerLava>> holeThrowerLavaEntityType
    = Register("throwable_hole_filler_lava_entity", EntityThrowableHoleFillerLava::new);

    public static final RegistrySupplier<class_1299<EntityThrowableHoleFillerLight>> holeThrowerLightEntityType
    = Register("throwable_hole_filler_light_entity", EntityThrowableHoleFillerLight::new);

    public static final RegistrySupplier<class_1299<EntityThrowableHoleFillerDark>> holeThrowerDarkEntityType
    = Register("throwable_hole_filler_dark_entity", EntityThrowableHoleFillerDark::new);

    public static final RegistrySupplier<class_1299<EntityThrowableHoleFillerSlice>> holeThrowerBalancedSliceEntityType
    = Register("throwable_hole_filler_balanced_slice_entity", EntityThrowableHoleFillerSlice::new);

    public static final RegistrySupplier<class_1299<EntityThrowableHoleMaker>> holeMakerEntityType
    = Register("throwable_hole_maker_entity", EntityThrowableHoleMaker::new);

    /**
     * T is bounded by class_3857, so only entity classes of that kind can be registered here. The
     * builder chain runs only when the register invokes the lambda.
     */
    public static <T extends class_3857> RegistrySupplier<class_1299<T>> Register(String id, class_1299.class_4049<T> factory) {
        // The key is built eagerly, when Register is called during static initialisation. It uses
        // the same registry as ITEM_ENTITIES (class_7924.field_41266) and the location H.ResLoc
        // gives for id.
        final class_5321<class_1299<?>> RESOURCE_KEY = class_5321.method_29179(class_7924.field_41266, H.ResLoc(id));

        // The explicit <T> ties the builder's type to the factory, so the supplier yields
        // class_1299<T> and not a wildcard type.
        return ITEM_ENTITIES.register(id, () -> class_1299.class_1300.<T>method_5903(factory, class_1311.field_17715)
            .method_17687(0.25f, 0.25f)
            .method_19947()
            .method_5905(RESOURCE_KEY)
        );
    }
}
