/*
 * Clickable text span that, on click, asks its host's node info to perform a fixed accessibility
 * action and names itself by its span id.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final AccessibilityNodeWrapper host;
    public final int action;

    public AccessibilityClickableSpan(int spanId, AccessibilityNodeWrapper host, int action) {
        this.spanId = spanId;
        this.host = host;
        this.action = action;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        // The span id goes in a fresh bundle under a fixed key, and that bundle is the only
        // argument passed with the action.
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.host.nodeInfo.performAction(this.action, bundle);
    }
}
