package unnamed;

/**
 * Contract that AbstractStatefulBase declares it fulfils.
 */
public interface StatefulContract {
}
