/*
 * Clickable text span whose click makes the host node perform the stored action, passing spanId in
 * a Bundle under ACCESSIBILITY_CLICKABLE_SPAN_ID; the clicked view itself is not used.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final NodeInfoWrapper host;
    public final int action;

    public AccessibilityClickableSpan(int spanId, NodeInfoWrapper host, int action) {
        this.spanId = spanId;
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Bundle extras = new Bundle();
        extras.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        host.node.performAction(action, extras);
    }
}
