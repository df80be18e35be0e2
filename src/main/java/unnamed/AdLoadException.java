/*
 * Checked IOException subtype that carries a message and optionally a cause.
 */
package unnamed;

import java.io.IOException;

public class AdLoadException extends IOException {
  public AdLoadException(String s) {
    super(s);
  }

  public AdLoadException(String s, Throwable t) {
    super(s, t);
  }
}
