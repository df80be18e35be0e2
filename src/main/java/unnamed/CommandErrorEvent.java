package unnamed;

/**
 * Sticky on the app's bus (AppEvents) while a root batch command that was stopped by an error is the last one; the
 * root windows (RootFuncWnd, RootBatchCmdProgressFrg) read it with getStickyEvent.
 */
public final class CommandErrorEvent {
}
