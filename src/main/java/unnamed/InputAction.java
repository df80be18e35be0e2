/*
 * Lists four input actions; the flag is true for StartInput and ShowKeyboard and false for the
 * other two.
 */
package unnamed;

public enum InputAction {
    StartInput(true),
    StopInput(false),
    ShowKeyboard(true),
    HideKeyboard(false);

    public final boolean flag;

    private InputAction(boolean flag) {
        this.flag = flag;
    }
}
