package unnamed;

/**
 * A lone surrogate char in a string that is being measured or encoded as UTF-8: such a char has no
 * UTF-8 form.
 */
public class UnpairedSurrogateException extends IllegalArgumentException {

    public UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
