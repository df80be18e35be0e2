package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.util.List;

/** A stream read over a base stream, with the layers stacked on it kept in layers. */
public final class LayeredStream extends FilterInputStream {
   /** The level a layer gets when none is given. */
   public static final int DEFAULT_LEVEL = 0;

   public final List layers;

   public LayeredStream(InputStream base, List layers) {
      super(base);
      this.layers = layers;
   }
}
