/*
 * StreamListener that resets every incoming stream with REFUSED_STREAM.
 */
package unnamed;

public final class StreamRejector extends StreamListener {
  @Override
  public final void rejectStream(IncomingStream stream) {
    stream.reset(StreamErrorCode.REFUSED_STREAM, null);
  }
}
