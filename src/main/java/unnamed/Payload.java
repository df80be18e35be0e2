package unnamed;

/** A value handed around as one unit. */
public class Payload {
}
