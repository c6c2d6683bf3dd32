// Stand-in for Forge's LivingDeathEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

/**
 * Not cancelable, unlike Forge's.
 */
public record LivingDeathEvent(LivingEntity getEntity, net.minecraft.world.damagesource.DamageSource getSource) {}
