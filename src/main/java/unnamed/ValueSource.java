package unnamed;

/** Something that hands out a current value. */
public interface ValueSource {
   Object getValue();
}
