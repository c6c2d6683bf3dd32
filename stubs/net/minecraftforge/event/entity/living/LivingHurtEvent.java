// Stand-in for Forge's LivingHurtEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

/**
 * Carries no damage amount and cannot be cancelled, unlike Forge's event.
 */
public record LivingHurtEvent(LivingEntity getEntity, net.minecraft.world.damagesource.DamageSource getSource) {}
