package unnamed;

/**
 * Marks a window that shows ads through its own ad manager (the main windows, the batch and
 * clear-cache windows).
 */
public interface AdHost {
}
