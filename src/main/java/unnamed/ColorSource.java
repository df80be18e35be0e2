package unnamed;

/** Where a text's foreground colour comes from; colorValue is the packed colour it draws with. */
public interface ColorSource {
    long colorValue();
}
