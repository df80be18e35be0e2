/*
 * Writes one piece of data at a fixed offset through the owner's output. An IOException goes to
 * owner.fail rather than to the caller, and runOnce returns -1 whether or not the write succeeds.
 */
package unnamed;

import java.io.IOException;

public final class WriteTask extends NamedTask {
  public final StreamWriter owner;
  public final int offset;
  public final StatusCode data;

  public WriteTask(String name, StreamWriter owner, int offset, StatusCode data) {
    // The second argument to NamedTask is always true for write tasks.
    super(name, true);
    this.owner = owner;
    this.offset = offset;
    this.data = data;
  }

  @Override
  public final long runOnce() {
    long j = -1;
    try {
      this.owner.output.write(this.offset, this.data);
    } catch (IOException e) {
      this.owner.fail(e);
    }
    return j;
  }
}
