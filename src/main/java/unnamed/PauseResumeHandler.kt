package unnamed

import androidx.fragment.app.Fragment

/**
 * Follows whether a fragment's events are live: FindAppsFrg pauses it before its own onPause and
 * resumes it after its onResume, so resumed is true only while the fragment is resumed.
 */
class PauseResumeHandler(val fragment: Fragment) {
    var resumed = false
        private set

    fun pause() {
        resumed = false
    }

    fun resume() {
        resumed = true
    }
}
