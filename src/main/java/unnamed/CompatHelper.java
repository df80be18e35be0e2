package unnamed;

/** Marker of the platform-compat helper classes (ViewCompatUtils); it declares nothing. */
public interface CompatHelper {
}
