package me.brivivex.noghosthit.mixin;

import java.util.concurrent.atomic.AtomicBoolean;

import me.brivivex.noghosthit.NoGhostHit;
import me.brivivex.noghosthit.util.HitResult;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2824;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public class ServerGamePacketListenerMixin {

    @Shadow
    public class_3222 field_14140;

    /**
     * Intercepts incoming attack packets from clients.
     * Checks if the hit is valid BEFORE the server processes the damage.
     */
    @Inject(
        method = "onPlayerInteractEntity",
        // After the hand-off to the server thread, so the check runs once, on that thread.
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2600;method_11074(Lnet/minecraft/class_2596;Lnet/minecraft/class_2547;Lnet/minecraft/class_3218;)V", shift = At.Shift.AFTER),
        cancellable = true
    )
    private void noghosthit$onAttackEntity(class_2824 packet, CallbackInfo ci) {
        // We only care about attack actions (not use/interact)
        // Check if this is an attack by using the dispatch visitor
        AtomicBoolean isAttack = new AtomicBoolean(false);
        // Only the attack callback sets the flag. Interact and interact-at packets leave it false
        // and pass through untouched.
        packet.method_34209(new class_2824.class_5908() {
            @Override public void method_34219(class_1268 hand) {}
            @Override public void method_34220(class_1268 hand, class_243 pos) {}
            @Override public void method_34218() { isAttack.set(true); }
        });
        if (!isAttack.get()) return;

        // Get the target entity
        class_1297 target = packet.method_12248(field_14140.method_51469());
        // A target that cannot be resolved is left to the vanilla handler.
        if (target == null) return;

        // With 0 here, validateHit gets a zero rollback window and checks only the current
        // distance.
        int pingMs = 0;

        // Validate the hit
        HitResult result = NoGhostHit.getHitHandler().validateHit(field_14140, target, pingMs);

        // Cancelling here skips the rest of the vanilla handler for this packet, not just the
        // damage.
        switch (result) {
            case GHOST_HIT:
            case COOLDOWN_NOT_READY:
            case TARGET_OUT_OF_RANGE:
                // Cancel damage packet = server never applies it
                ci.cancel();
                break;
            default:
                // VALID and VALID_AFTER_ROLLBACK
                break;
        }
    }
}
