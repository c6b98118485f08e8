/*
 * Shows a text bubble with an arrow above an anchor view by putting this FrameLayout in the
 * anchor's place in its RelativeLayout parent and making the anchor its child. create sets the
 * text and the anchor, then wraps the anchor at once or after the anchor's first layout. Wrapping
 * records the anchor's screen position, turns off clipping up the parent chain and copies the
 * anchor's RelativeLayout rules onto this view. After this view's first layout, a one-shot
 * listener centres the arrow and text over the anchor, keeps the text on screen and lifts the
 * bubble above the padding view. restoreAnchor reverses the swap and cancels a wrap that is still
 * waiting.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;

public class ToolTip extends FrameLayout {

    @BindView(R.id.tooltip)
    View toolTip;

    @BindView(R.id.tooltip_arrow)
    View toolTipArrow;

    @BindView(R.id.tooltip_text)
    TextView toolTipText;

    @BindView(R.id.tooltip_padding)
    View padding;

    /**
     * Set at the start of wrapAnchor, before this view is attached, so alignText can read the
     * anchor's screen x at index 0.
     */
    private int[] anchorLocation;
    /**
     * The anchor's params from before the wrap, which restoreAnchor gives back to it.
     */
    private ViewGroup.LayoutParams originalLayoutParams;
    /**
     * Set by restoreAnchor so that a wrap still waiting on the anchor's first layout is skipped.
     */
    private boolean restored;

    View anchorView;

    public static ToolTip create(final View anchorView, int stringRes) {
        Context context = anchorView.getContext();
        final ToolTip tooltip = new ToolTip(context, null);

        tooltip.setText(stringRes);
        tooltip.setAnchorView(anchorView);

        // wait for the anchor's first layout before wrapping it
        if (!ViewCompat.isLaidOut(anchorView)) {
            ViewTreeObserver vto = anchorView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself so that later layouts of the anchor do not wrap
                    // it again.
                    anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (!tooltip.restored) {
                        tooltip.wrapAnchor();
                    }
                }
            });
        } else {
            tooltip.wrapAnchor();
        }

        return tooltip;
    }

    public ToolTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // With attachToRoot true, the inflated views become children of this frame. Clipping is
        // off so the bubble, which is moved up by a negative margin, can draw outside this view's
        // bounds.
        LayoutInflater.from(getContext()).inflate(R.layout.tooltip_view, this, true);
        setClipChildren(false);
        setClipToPadding(false);
        ButterKnife.bind(this);

        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                @SuppressWarnings("deprecation")
                public void onGlobalLayout() {
                    // Runs once, after this view's first layout, when the anchor, arrow, text and
                    // bubble all have real sizes.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    alignArrow();
                    alignText();
                    alignToolTipAbovePadding();
                }
            });
        }
    }

    public void restoreAnchor() {
        // The flag is set before the parent check so a pending wrap is cancelled even when this
        // view was never attached.
        restored = true;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        removeView(anchorView);
        int index = parent.indexOfChild(this);
        parent.removeView(this);
        parent.addView(anchorView, index);
        anchorView.setLayoutParams(originalLayoutParams);
    }

    private void setText(int stringRes) {
        toolTipText.setText(stringRes);
    }

    private void alignText() {
        int textWidth = toolTipText.getWidth();
        int anchorWidth = anchorView.getWidth();

        // center the text over the anchor
        int centeringTextMargin = anchorWidth / 2 - textWidth / 2;

        int normalSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.normal_spacing);

        // Example: anchor at x=900 and 100 wide, text 200 wide, screen 1000 and spacing 20 give a
        // centering margin of -50, a right edge of 1050 and offScreen 70, so the margins are left
        // -120 and right -220.
        int rightEdge = (anchorLocation[0] + anchorWidth / 2 + textWidth / 2);

        // make sure things are on screen
        int offScreen = Math.max(rightEdge - getScreenWidth() + normalSpacing, 0);
        MarginLayoutParams layout = (MarginLayoutParams) toolTipText.getLayoutParams();

        layout.setMargins(centeringTextMargin - offScreen, 0, -textWidth - centeringTextMargin - offScreen, 0);
        toolTipText.setLayoutParams(layout);
    }

    private void alignToolTipAbovePadding() {
        // Example: a bubble 80 high and padding 10 high give a top margin of -70, so only the
        // padding's height overlaps this view.
        int yOffset = -(toolTip.getHeight()) + padding.getHeight();

        MarginLayoutParams layout = (MarginLayoutParams) toolTip.getLayoutParams();
        layout.setMargins(0, yOffset, 0, 0);
    }

    private int getScreenWidth() {
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    private void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    private void wrapAnchor() {
        anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);
        ViewParent parent = anchorView.getParent();
        // If the anchor's parent is not a ViewGroup, nothing is swapped, but anchorLocation is
        // still filled.
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup anchorParent = (ViewGroup) parent;

        setClipRecursive(false, anchorParent);

        originalLayoutParams = anchorView.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        // the wrapper takes over the anchor's position rules
        int[] rules = ((RelativeLayout.LayoutParams) anchorView.getLayoutParams()).getRules();
        // getRules is indexed by verb, so addRule(i, rules[i]) copies each alignment and anchor id
        // unchanged.
        for (int i = 0; i < rules.length; i++) {
            layoutParams.addRule(i, rules[i]);
        }

        setLayoutParams(layoutParams);

        // This view is inserted at the anchor's index so it takes the anchor's slot. The anchor
        // must then leave its old parent before it can be added here.
        anchorParent.addView(this, anchorParent.indexOfChild(anchorView));
        anchorParent.removeView(anchorView);

        addView(anchorView);
    }

    private void alignArrow() {
        int anchorWidth = anchorView.getWidth();

        int triangleWidth = toolTipArrow.getWidth();
        // Example: an anchor 100 wide and an arrow 20 wide give a margin of 40, which puts the
        // arrow's centre at 50.
        int centeringMargin = (anchorWidth / 2) - (triangleWidth / 2);

        MarginLayoutParams layoutParams = (MarginLayoutParams) toolTipArrow.getLayoutParams();
        layoutParams.setMargins(centeringMargin, 0, 0, 0);
        toolTipArrow.setLayoutParams(layoutParams);
    }

    /**
     * Changes this group and each ancestor above it. The walk stops at the first ScrollView or
     * RecyclerView, which is changed itself but whose ancestors are not.
     */
    private void setClipRecursive(boolean clipToPadding, ViewGroup viewGroup) {
        viewGroup.setClipToPadding(clipToPadding);
        viewGroup.setClipChildren(clipToPadding);
        ViewParent parent = viewGroup.getParent();

        if (viewGroup instanceof ScrollView || viewGroup instanceof RecyclerView) {
            return;
        }

        if (parent instanceof ViewGroup) {
            setClipRecursive(clipToPadding, (ViewGroup) parent);
        }
    }
}
