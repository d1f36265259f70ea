package me.brivivex.noghosthit.mixin;

import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;

/**
 * This mixin is currently unused - kept as a placeholder.
 * The attack cooldown check is handled server-side in ServerGamePacketListenerMixin.
 */
@Mixin(class_746.class)
public class ClientPlayerEntityMixin {
}
