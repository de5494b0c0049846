/*
 * Collects unrelated helpers: tab indicator geometry for a Material TabLayout, stack-frame
 * formatting, and a provider whose get and toString results depend on a fixed variant.
 * updateIndicatorBounds moves the indicator horizontally between two tabs' content bounds by an
 * animation fraction. It calls getTabContentBounds for each tab and keeps the indicator's current
 * top and bottom.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.concurrent.Executors;

public class TabIndicatorUpdater implements InstanceProvider {
    public static TabIndicatorUpdater primaryInstance;
    public static TabIndicatorUpdater secondaryInstance;
    public final int variant;

    public TabIndicatorUpdater() {
        // variant is final, so each instance's get and toString behaviour is fixed at
        // construction.
        variant = 14;
    }

    public TabIndicatorUpdater(int variant) {
        this.variant = variant;
    }

    public void updateIndicatorBounds(
            TabLayout tabLayout,
            View startTab,
            View endTab,
            float fraction,
            Drawable indicator) {
        RectF startContentBounds = getTabContentBounds(tabLayout, startTab);
        RectF endContentBounds = getTabContentBounds(tabLayout, endTab);
        indicator.setBounds(
                InterpolationUtils.lerp(fraction, (int) startContentBounds.left, (int) endContentBounds.left),
                indicator.getBounds().top,
                InterpolationUtils.lerp(fraction, (int) startContentBounds.right, (int) endContentBounds.right),
                indicator.getBounds().bottom);
    }

    public static RectF getTabContentBounds(TabLayout tabLayout, View tab) {
        // A null tab gives an empty rectangle at the origin. Full-width indicators, or views other
        // than TabItemView, use the tab's whole bounds.
        if (tab == null) {
            return new RectF();
        } else if (tabLayout.tabIndicatorFullWidth || !(tab instanceof TabItemView)) {
            return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
        }

        TabItemView tabItemView = (TabItemView) tab;

        int left = 0;
        int right = 0;
        boolean isFirstVisible = true;
        for (View view :
                new View[] {
                        tabItemView.textView,
                        tabItemView.iconView,
                        tabItemView.customView
                }) {
            if (view != null && view.getVisibility() == View.VISIBLE) {
                // The first visible child sets the edges directly, so the starting zero does not
                // skew the minimum; later children only widen the span. If no child is visible,
                // both width and height stay zero.
                left = isFirstVisible ? view.getLeft() : Math.min(left,
                        view.getLeft());
                right = isFirstVisible ? view.getRight()
                        : Math.max(right, view.getRight());
                isFirstVisible = false;
            }
        }
        int contentWidth = right - left;

        int top = 0;
        int bottom = 0;
        isFirstVisible = true;
        for (View view: new View[]{tabItemView.textView, tabItemView.iconView, tabItemView.customView}) {
            if (view != null && view.getVisibility() == View.VISIBLE) {
                top = isFirstVisible ? view.getTop() : Math.min(top, view.getTop());
                bottom = isFirstVisible ? view.getBottom() : Math.max(bottom, view.getBottom());
                isFirstVisible = false;
            }
        }
        int contentHeight = bottom - top;

        // The content is at least 24dp wide
        int minWidth = (int) CommonUtils.dpToPx(24, tabItemView.getContext());
        if (contentWidth < minWidth) {
            contentWidth = minWidth;
        }

        // The content box is recentred on the tab. For a tab from 100 to 300 with a content width
        // of 81 (above the minimum), centerX is 200 and halfWidth is 40. The rectangle then runs
        // from 160 to 240, one pixel narrower because of integer division.
        int centerX = (tabItemView.getLeft() + tabItemView.getRight()) / 2;
        int centerY = (tabItemView.getTop() + tabItemView.getBottom()) / 2;
        int halfWidth = contentWidth / 2;

        return new RectF(centerX - halfWidth, centerY - contentHeight / 2, halfWidth + centerX,
                centerY + contentHeight / 2);
    }

    public static String formatStackTraceElement(StackTraceElement element) {
        StringBuilder builder = new StringBuilder();
        builder.append(element.getClassName());
        builder.append(".");
        builder.append(element.getMethodName());
        if(element.isNativeMethod()) {
            builder.append("(Native Method)");
        } else if(element.getFileName() != null && element.getFileName().length() > 0) {
            builder.append("(");
            builder.append(element.getFileName());
            if(element.getLineNumber() >= 0) {
                builder.append(":");
                builder.append(element.getLineNumber());
            }

            builder.append(")");
        } else {
            builder.append("(Unknown Source)");
        }

        return builder.toString();
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 6:
                return new ExecutorWrapper(Executors.newSingleThreadExecutor());
            case 7:
                return "com.google.android.datatransport.events";
            case 8: {
                // Ensures the schema class is initialised
                List migrations = EventStoreSchema.migrations;
                return 4;
            }
            case 9: {
                ProvidedValue value = ProvidedValue.instance;
                // A missing shared instance fails immediately instead of returning null.
                if (value == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return value;
            }
            // Variant 10 gets TimeSource(1); every variant not listed, including the default 14,
            // gets TimeSource(0).
            case 10:
                return new TimeSource(1);
            default:
                return new TimeSource(0);
        }
    }

    @Override
    public String toString() {
        switch (variant) {
            case 24:
                // Only variant 24 has its own string; all others use Object's default.
                return "Failed";
            default:
                return super.toString();
        }
    }
}
