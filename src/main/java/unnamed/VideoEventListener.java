/*
 * Callbacks for video start, play, pause and end, and for mute changes.
 */
package unnamed;

public interface VideoEventListener {

    void onVideoEnd();

    void onVideoMute(boolean flag);

    void onVideoPause();

    void onVideoPlay();

    void onVideoStart();
}
