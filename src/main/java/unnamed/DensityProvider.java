package unnamed;

/** An action a widget node runs when it is clicked. */
public interface DensityProvider {
}
