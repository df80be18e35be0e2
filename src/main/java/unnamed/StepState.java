package unnamed;

/** Which part of a step screen is shown: the list of steps or one step's detail. */
public enum StepState {
    STEP_LIST,
    STEP_DETAIL
}
