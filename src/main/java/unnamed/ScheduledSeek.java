/*
 * Task that, when executed, writes frames startFrame through endFrame through the player's
 * encoder, passing true as the third argument.
 */
package unnamed;

import java.io.IOException;

public final class ScheduledSeek extends NamedTask {
    public final StreamWriter player;
    public final int startFrame;
    public final int endFrame;

    public ScheduledSeek(String str, StreamWriter streamWriter, int i, int i2) {
        super(str, true);
        this.player = streamWriter;
        this.startFrame = i;
        this.endFrame = i2;
    }

    @Override // unnamed.NamedTask
    public final long execute() {
        StreamWriter streamWriter = this.player;
        int i = this.startFrame;
        int i2 = this.endFrame;
        try {
            streamWriter.encoder.writeFrames(i, i2, true);
            // Returns -1 whether the write succeeds or fails; an IOException goes to reportError
            // instead of propagating.
            return -1L;
        } catch (IOException e) {
            streamWriter.reportError(e);
            return -1L;
        }
    }
}
