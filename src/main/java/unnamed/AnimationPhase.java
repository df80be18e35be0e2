package unnamed;

/**
 * Four phases, declared in order from UNDEFINED through SETUP and MOVING to FINISHED.
 */
public enum AnimationPhase {
    UNDEFINED,
    SETUP,
    MOVING,
    FINISHED;

    AnimationPhase() {}
}
