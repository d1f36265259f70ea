package me.brivivex.noghosthit.mixin;

import me.brivivex.noghosthit.NoGhostHit;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class ServerPlayerEntityMixin {

    /**
     * Record the player's position on every server tick.
     * This builds up the rollback buffer used for validation!
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void noghosthit$recordPosition(CallbackInfo ci) {
        // Recorded at the start of the tick, before this tick's movement. World time is the same
        // clock checkWithRollback reads, so the tick differences line up.
        class_3222 self = (class_3222)(Object)this;
        long tick = self.method_37908().method_8510();

        NoGhostHit.getHitHandler().recordPosition(self, tick);
    }

    /**
     * Clean up position history when player disconnects.
     */
    @Inject(method = "onDisconnect", at = @At("HEAD"))
    private void noghosthit$onDisconnect(CallbackInfo ci) {
        // Dropping history keeps the map bounded. A player who rejoins starts with an empty
        // buffer.
        class_3222 self = (class_3222)(Object)this;
        NoGhostHit.getHitHandler().removePlayer(self.method_5667());
        NoGhostHit.LOGGER.debug("[NoGhostHit] Cleaned up position history for {}", self.method_5477().getString());
    }
}
