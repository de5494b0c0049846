package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListPopupWindow;

/**
 * A list popup that drops down from an anchor view, as wide as the anchor's content.
 */
public class DropdownPopupWindow extends ListPopupWindow {
    /** The view the popup drops down from. */
    public final View anchorView;
    /** The part of the anchor visible on screen, filled by each visibility check. */
    public final Rect visibleRect = new Rect();

    public DropdownPopupWindow(Context context, View anchorView) {
        super(context);
        this.anchorView = anchorView;
        setAnchorView(anchorView);
    }

    /** Sets the popup's content width to the anchor's width less its padding. */
    public void computeContentWidth() {
        setContentWidth(anchorView.getWidth() - anchorView.getPaddingLeft() - anchorView.getPaddingRight());
    }
}
