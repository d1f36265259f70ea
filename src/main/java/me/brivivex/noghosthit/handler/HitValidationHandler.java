package me.brivivex.noghosthit.handler;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import me.brivivex.noghosthit.NoGhostHit;
import me.brivivex.noghosthit.config.NoGhostHitConfig;
import me.brivivex.noghosthit.util.HitResult;
import me.brivivex.noghosthit.util.PositionSnapshot;

import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3222;

/**
 * Handles hit validation logic.
 * Keeps a rolling buffer of recent positions to support rollback checking.
 */
public class HitValidationHandler {

    /**
     * Held by reference, so config values are read afresh on every hit check.
     */
    private final NoGhostHitConfig config;

    // Stores position history per player UUID
    // Each player has a deque of the last N position snapshots
    private final Map<UUID, Deque<PositionSnapshot>> positionHistory = new ConcurrentHashMap<>();

    private static final int MAX_HISTORY = 16; // ~0.8 seconds of ticks at 20 TPS

    private static final double VANILLA_REACH = 3.0;

    public HitValidationHandler(NoGhostHitConfig config) {
        this.config = config;
    }

    /**
     * Call this every server tick for each player to record their position.
     */
    public void recordPosition(class_3222 player, long currentTick) {
        UUID uuid = player.method_5667();
        // Creates the deque on a player's first recorded tick, and again after removePlayer has
        // dropped it.
        Deque<PositionSnapshot> history = positionHistory.computeIfAbsent(uuid, k -> new ArrayDeque<>());
        PositionSnapshot snap = new PositionSnapshot(
            player.method_19538(),
            player.method_36454(),
            player.method_36455(),
            currentTick,
            System.currentTimeMillis()
        );

        // Newest goes last, so the deque stays in ascending tick order, which checkWithRollback
        // relies on to stop early.
        history.addLast(snap);

        // Trim old entries
        while (history.size() > MAX_HISTORY) {
            history.pollFirst();
        }
    }

    /**
     * Main validation check!
     *
     * @param attacker   The player doing the hitting
     * @param target     The entity being hit
     * @param pingMs     Client's latency in milliseconds
     * @return HitResult indicating the validation result
     */
    public HitResult validateHit(class_3222 attacker, class_1297 target, int pingMs) {

        // --- Attack cooldown check ---
        if (config.minAttackCooldown > 0) {
            // Only reached when minAttackCooldown is above zero. A failed cooldown returns before
            // any reach check.
            float cooldown = attacker.method_7261(0.5f);
            if (cooldown < config.minAttackCooldown) {
                if (config.logGhostHits) {
                    NoGhostHit.LOGGER.info("[NoGhostHit] COOLDOWN_NOT_READY: {} attacked {} (cooldown={})",
                        attacker.method_5477().getString(),
                        target.method_5477().getString(),
                        String.format("%.2f", cooldown));
                }
                return HitResult.COOLDOWN_NOT_READY;
            }
        }

        // For example, a reachTolerance of 0.5 gives a maxReach of 3.5 blocks.
        double maxReach = VANILLA_REACH + config.reachTolerance;

        // Current server-side distance check
        double currentDist = distanceToBox(attacker.method_33571(), target.method_5829());

        // Compares the attacker's eyes with the nearest point of the target's box. An in-range hit
        // returns at once without reading history.
        if (currentDist <= maxReach) {
            // Currently in range - valid
            return HitResult.VALID;
        }

        // --- Ghost hit check: was it in range some ticks ago? ---
        // Compensate for ping - clamp at maxLatencyMs
        int clampedPing = Math.min(pingMs, config.maxLatencyMs);
        // Convert ping to ticks (50ms per tick at 20 TPS)
        int ticksToRollback = (int) Math.ceil(clampedPing / 50.0);
        // For example, a 120 ms ping gives ceil(2.4) = 3 ticks, which is then capped at
        // rollbackTicks. A ping of 0 gives 0 ticks, so only the current distance counts. History
        // holds 16 snapshots, so a longer window finds nothing older.
        ticksToRollback = Math.min(ticksToRollback, config.rollbackTicks);

        if (ticksToRollback > 0) {
            HitResult rollbackResult = checkWithRollback(attacker, target, maxReach, ticksToRollback);
            if (rollbackResult == HitResult.VALID_AFTER_ROLLBACK) {
                if (config.logGhostHits) {
                    NoGhostHit.LOGGER.debug("[NoGhostHit] VALID_AFTER_ROLLBACK: {} hit {} (ping={}ms, rollback={}ticks)",
                        attacker.method_5477().getString(), target.method_5477().getString(), pingMs, ticksToRollback);
                }
                return HitResult.VALID_AFTER_ROLLBACK;
            }
        }

        // Neither passes -> ghost hit!
        if (config.logGhostHits) {
            NoGhostHit.LOGGER.info("[NoGhostHit] GHOST_HIT blocked: {} tried to hit {} (dist={}, maxReach={}, ping={}ms)",
                attacker.method_5477().getString(),
                target.method_5477().getString(),
                String.format("%.2f", currentDist),
                String.format("%.2f", maxReach),
                pingMs);
        }

        return HitResult.GHOST_HIT;
    }

    /**
     * Checks if the attacker was in range of the target at some point during the rollback window.
     */
    private HitResult checkWithRollback(class_3222 attacker, class_1297 target, double maxReach, int ticksToRollback) {
        UUID targetUuid = target.method_5667();
        // Keyed by the target's UUID. Targets whose ticks never call recordPosition have no entry
        // here.
        Deque<PositionSnapshot> history = positionHistory.get(targetUuid);

        // Any target without snapshots passes, so such targets are never rejected on reach once
        // rollback is tried.
        if (history == null || history.isEmpty()) {
            // No history yet, allow it
            return HitResult.VALID_AFTER_ROLLBACK;
        }

        // Attacker's current position
        class_243 attackerPos = attacker.method_19538();

        // Get most recent server tick
        long currentTick = attacker.method_37908().method_8510();

        // Check recent position snapshots against the entity's target bounding box
        List<PositionSnapshot> snapList = new ArrayList<>(history);
        // Walks from newest to oldest. The copy gives indexed access without iterating the live
        // deque.
        for (int i = snapList.size() - 1; i >= 0; i--) {
            PositionSnapshot snap = snapList.get(i);

            // Only look at ticks within the rollback window
            long tickDiff = currentTick - snap.tick;
            // Ticks ascend, so the first snapshot outside the window means every earlier one is
            // too. For example, with currentTick 100 and a window of 3, ticks 97 to 100 are
            // checked.
            if (tickDiff > ticksToRollback) break;

            // Distance from the attacker's eyes to the target's box at this historical position
            class_238 targetBox = target.method_5829().method_997(snap.position.method_1020(target.method_19538()));
            double dist = distanceToBox(attacker.method_33571(), targetBox);
            // Only the target is rolled back. The attacker's current position is used against
            // every snapshot.
            if (dist <= maxReach) {
                return HitResult.VALID_AFTER_ROLLBACK;
            }

            // Also check whether the attacker's position one block up lies in the target's box moved to this snapshot
            if (targetBox.method_1014(config.reachTolerance).method_1006(attackerPos.method_1031(0.0, 1.0, 0.0))) {
                return HitResult.VALID_AFTER_ROLLBACK;
            }
        }

        // Reached only when every snapshot in the window failed both tests.
        return HitResult.GHOST_HIT;
    }

    /**
     * Distance from a point to the nearest point of a box.
     */
    private static double distanceToBox(class_243 point, class_238 box) {
        return point.method_1022(new class_243(
            Math.max(box.field_1323, Math.min(point.field_1352, box.field_1320)),
            Math.max(box.field_1322, Math.min(point.field_1351, box.field_1325)),
            Math.max(box.field_1321, Math.min(point.field_1350, box.field_1324))));
    }

    /**
     * Call when a player disconnects to clean up their history.
     */
    public void removePlayer(UUID uuid) {
        // Without this, the map keeps one deque for every UUID that ever ticked.
        positionHistory.remove(uuid);
    }

    /**
     * Returns how many players are tracked (for debugging).
     */
    public int getTrackedPlayerCount() {
        return positionHistory.size();
    }
}
