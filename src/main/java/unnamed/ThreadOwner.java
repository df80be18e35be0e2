/*
 * Receiver whose getThread returns the thread given at construction.
 */
package unnamed;

public final class ThreadOwner extends Receiver {
  public final Thread thread;

  @Override
  public final Thread getThread() {
    return this.thread;
  }

  public ThreadOwner(Thread thread) {
    this.thread = thread;
  }
}
