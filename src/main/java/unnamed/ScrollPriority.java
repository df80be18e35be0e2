package unnamed;

/** How a state mutation (a scroll, an animation) ranks against one already running. */
public enum ScrollPriority {
    Default,
    UserInput,
    PreventUserInput
}
