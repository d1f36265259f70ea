package me.brivivex.noghosthit.util;

/**
 * Only GHOST_HIT, COOLDOWN_NOT_READY and TARGET_OUT_OF_RANGE cancel the attack packet.
 */
public enum HitResult {
    /** Hit was valid - in range right now */
    VALID,
    /** Hit was a ghost hit - player was NOT in range */
    GHOST_HIT,
    /** Hit was valid after lag compensation rollback */
    VALID_AFTER_ROLLBACK,
    /** Attack cooldown not ready */
    COOLDOWN_NOT_READY,
    /** Target out of range */
    TARGET_OUT_OF_RANGE
}
