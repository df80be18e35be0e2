package unnamed

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context

/**
 * Whether the keyguard (lock screen) is showing; false when the keyguard service is unavailable.
 */
val Activity.IsKeyguardLocked: Boolean
    get() = (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?)?.isKeyguardLocked ?: false
