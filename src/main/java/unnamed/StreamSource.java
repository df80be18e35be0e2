package unnamed;

import java.util.ArrayList;

/**
 * Where to read a stream from (AppUtils.openStream): the opener and the path it opens, the decoders
 * to layer over the raw stream and the interceptors that watch the reads.
 */
public final class StreamSource {
   public final StreamOpener opener;
   public final Object path;
   public final ArrayList decoders;
   public final ArrayList interceptors;

   public StreamSource(StreamOpener opener, Object path, ArrayList decoders, ArrayList interceptors) {
      this.opener = opener;
      this.path = path;
      this.decoders = decoders;
      this.interceptors = interceptors;
   }
}
