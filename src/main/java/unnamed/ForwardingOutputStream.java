package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Forwards writes to an {@link OutputStream}.
 */
public abstract class ForwardingOutputStream extends FilterOutputStream {
  /**
   * Constructor.
   *
   * @param out the {@link OutputStream} to be forwarded to.
   */
  public ForwardingOutputStream(OutputStream out) {
    super(out);
  }

  /**
   * Passes whole arrays straight to out. FilterOutputStream would otherwise write them one byte at
   * a time.
   */
  @Override
  public void write(byte[] b) throws IOException {
    out.write(b);
  }

  @Override
  public void write(byte[] b, int off, int len) throws IOException {
    out.write(b, off, len);
  }
}
