/*
 * Keeps one accessibility node in a public final field, set by the constructor.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps an accessibility node.
 */
public final class AccessibilityNodeWrapper {

    public final AccessibilityNodeInfo nodeInfo;

    public AccessibilityNodeWrapper(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }
}
