package me.brivivex.noghosthit.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import me.brivivex.noghosthit.config.NoGhostHitConfig;
import me.brivivex.noghosthit.util.HitResult;

import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class HitValidationHandlerTest {

    private final NoGhostHitConfig config = new NoGhostHitConfig();
    private final HitValidationHandler handler = new HitValidationHandler(config);
    private final class_3218 world = new class_3218();
    private final class_3222 attacker = new class_3222(world, "attacker", new class_243(0, 64, 0));
    private final class_3222 target = new class_3222(world, "target", new class_243(3, 64, 0));

    @Test
    void reachIsMeasuredFromTheEyesToTheTargetsBox() {
        // 3.7 blocks between the feet, but 3.4 from the eyes to the near side of the target's box.
        target.pos = new class_243(3.7, 64, 0);
        assertEquals(HitResult.VALID, handler.validateHit(attacker, target, 0));
    }

    @Test
    void cooldownGateRunsBeforeReach() {
        // A charge of 0.5 is below the 0.9 minimum, so the hit is refused although the target, 3
        // blocks away, is within reach.
        config.minAttackCooldown = 0.9f;
        attacker.attackCooldown = 0.5f;
        assertEquals(HitResult.COOLDOWN_NOT_READY, handler.validateHit(attacker, target, 0));
    }

    @Test
    void outOfReachAtPingZeroIsGhostHitDespiteHistory() {
        // Tick 0 is recorded with the target 3 blocks away and in reach, but a ping of 0 opens no
        // window back to it.
        handler.recordPosition(target, 0);
        target.pos = new class_243(10, 64, 0);
        assertEquals(HitResult.GHOST_HIT, handler.validateHit(attacker, target, 0));
    }

    @Test
    void rollbackSavesHitOnlyWithinPingWindow() {
        world.time = 8;
        target.pos = new class_243(3.7, 64, 0);
        handler.recordPosition(target, 8);
        target.pos = new class_243(10, 64, 0);
        world.time = 10;
        handler.recordPosition(target, 10);
        // 100 ms is two ticks: tick 8, in reach of the eyes, is inside the window; 50 ms reaches tick 9 only.
        assertEquals(HitResult.VALID_AFTER_ROLLBACK, handler.validateHit(attacker, target, 100));
        assertEquals(HitResult.GHOST_HIT, handler.validateHit(attacker, target, 50));
    }

    @Test
    void targetWithoutHistoryPassesRollback() {
        target.pos = new class_243(10, 64, 0);
        assertEquals(HitResult.VALID_AFTER_ROLLBACK, handler.validateHit(attacker, target, 100));
    }
}
