/*
 * Declares General Darius's entity type in a deferred register that VillageFightsBack attaches to
 * the mod bus; the type builds each entity through GeneralDariusEntity's constructor.
 */
package com.example.villagefightsback;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class ModEntities {
    private ModEntities() {}

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, VillageFightsBack.MODID);

    public static final net.minecraftforge.registries.RegistryObject<EntityType<GeneralDariusEntity>> GENERAL_DARIUS =
            ENTITY_TYPES.register("general_darius", () -> new EntityType<>(GeneralDariusEntity::new));
}
