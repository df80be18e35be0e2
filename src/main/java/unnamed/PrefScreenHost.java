package unnamed;

/**
 * An activity that shows a HostFragment preference screen: the controller that fills the screen
 * and follows its lifecycle.
 */
public interface PrefScreenHost {
    PreferenceController getPrefHost();
}
