package unnamed;

/**
 * The native ad's dialog window base: the ad handed in before launch is SnowDialogActivity's
 * pendingPresenter, and isShowing says that a dialog is up.
 */
public abstract class AdDialogBase extends SnowDialogActivity {
    /** Sets up the dialog's content around the ad (SnowDialogActivity.setupDialogContent). */
    public final void setupAd() {
        setupDialogContent();
    }
}
