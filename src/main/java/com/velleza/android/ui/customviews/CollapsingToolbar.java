/*
 * App bar that fades between a large expanded title and the toolbar title as it collapses, and can
 * lock itself open when the page content is short. The constructor inflates the layout and
 * registers an offset listener that recolors both titles and sets the toolbar elevation on every
 * scroll step. onAttachedToWindow installs the lockable behaviour that setLocked drives, so
 * locking works only once the view is attached. bindScrollContent runs a one-shot fit check at the
 * start and again whenever keyboard visibility changes.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.app.KeyboardVisibilityDetector;

/**
 * A custom view that shows a CollapsingToolbarLayout inside an AppBarLayout.
 */
public class CollapsingToolbar extends AppBarLayout {
    @BindView(R.id.collapsing_toolbar_layout) CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.expanded_title) TextView expandedTextView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    /**
     * Created fresh on each attach, and null until then.
     */
    private LockableAppBarLayoutBehaviour behaviour;

    //region Init

    public CollapsingToolbar(Context context) {
        // Passes null attributes, so the optional bottom margin attribute is simply absent.
        this(context, null);
    }

    public CollapsingToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater.from(getContext()).inflate(R.layout.collapsing_toolbar, this);
        // Binding needs the inflated children, so it must follow the inflate call.
        ButterKnife.bind(this);
        TypedArray attributes =
                context.obtainStyledAttributes(attributeSet, R.styleable.CollapsingToolbar);
        // Reads index 0 of the styleable, where -1 means the attribute is unset. When it is set,
        // only the bottom margin of the expanded title changes.
        int copyBottomMargin = attributes.getDimensionPixelSize(0, -1);
        attributes.recycle();
        if(copyBottomMargin != -1) {
            ViewGroup.MarginLayoutParams toolbarLp = (ViewGroup.MarginLayoutParams) expandedTextView.getLayoutParams();
            toolbarLp.setMargins(toolbarLp.leftMargin, toolbarLp.topMargin, toolbarLp.rightMargin, copyBottomMargin);
        }

        addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The offset runs from 0 down to minus the scroll range. With a range of 300 and an
            // offset of -150, the progress is 0.5.
            float scrollProgress = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange(); // 1 when collapsed, 0 when fully expanded

            int primaryTextColor = ContextCompat.getColor(getContext(), R.color.dark_grey_blue);

            // Title
            int alpha = (int) (scrollProgress * 255.0f);
            int color = ColorUtils.setAlphaComponent(primaryTextColor, alpha);
            toolbar.setTitleTextColor(color);

            // Subtitle
            int subtitleAlpha = (int) Math.max(0.0f, (1.0f - scrollProgress * 1.25f) * 255.0f);
            int subtitleColor = ColorUtils.setAlphaComponent(primaryTextColor, subtitleAlpha);
            expandedTextView.setTextColor(subtitleColor);

            // Raise the toolbar elevation once the collapsing toolbar has fully collapsed
            if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                raiseToolbarElevation();
            } else {
                resetToolbarElevation();
            }
        });
    }

    private void resetToolbarElevation() {
        android.support.v4.view.ViewCompat.setElevation(toolbar, 0.0f);
    }

    private void raiseToolbarElevation() {
        // The elevation is a pixel size read from a dimension resource.
        android.support.v4.view.ViewCompat.setElevation(toolbar, (float) getResources().getDimensionPixelSize(R.dimen.size_2dp));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //this requires a special AppBarLayout with a behavior that can be locked
        CoordinatorLayout.LayoutParams coordinatorLayoutLp = (CoordinatorLayout.LayoutParams) getLayoutParams();
        behaviour = new LockableAppBarLayoutBehaviour();
        coordinatorLayoutLp.setBehavior(behaviour);
    }

    //endregion

    //region Title

    public void setTitle(int resourceId) {
        setTitle(getContext().getString(resourceId));
    }

    public void setTitle(String title) {
        // Writes the same text into both the expanded label and the toolbar.
        setExpandedTitle(title);
        setCollapsedTitle(title);
    }

    public void setExpandedTitle(int resourceId) {
        setExpandedTitle(getContext().getString(resourceId));
    }

    public void setExpandedTitle(String text) {
        expandedTextView.setText(text);
    }

    public void setCollapsedTitle(int resourceId) {
        setCollapsedTitle(getContext().getString(resourceId));
    }

    public void setCollapsedTitle(String text) {
        toolbar.setTitle(text);

        Context context = getContext();
        // Outside an AppCompatActivity only the toolbar title changes. Inside one, the support
        // action bar title is also set when an action bar is present.
        if (context == null || !(context instanceof AppCompatActivity)) {
            return;
        }

        AppCompatActivity activity = (AppCompatActivity) context;

        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(text);
        }
    }

    //endregion

    public void inflateMenu(int menuId) {
        toolbar.inflateMenu(menuId);
    }

    public Menu getMenu() {
        return toolbar.getMenu();
    }

    public void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        toolbar.setOnMenuItemClickListener(listener);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setNavigationClickListener(OnClickListener listener) {
        toolbar.setNavigationOnClickListener(listener);
    }

    public void setLocked(boolean islocked){
        // Needs the behaviour created in onAttachedToWindow, so call it only after the view is
        // attached.
        behaviour.setLocked(islocked);
    }

    public void setModalCloseListener(View.OnClickListener listener) {
        // Removes the navigation icon and adds the close menu. The click listener covers every
        // toolbar menu item and replaces any listener set earlier. It passes the item's action
        // view, which is null when the item has none.
        toolbar.setNavigationIcon(null);
        toolbar.inflateMenu(R.menu.modal_close);
        toolbar.setOnMenuItemClickListener(item -> {
            listener.onClick(item.getActionView());
            return true;
        });
    }

    public void bindScrollContent(ViewGroup contentView) {

        // Each time the keyboard shows or hides, this reruns the fit check and requests a layout
        // so that the one-shot listener fires.
        new KeyboardVisibilityDetector(getContext(), getRootView(), 0, isVisible -> {
            lockIfContentFits(contentView);
            requestLayout();
        });

        // Initial check, which does not wait for any keyboard change.
        lockIfContentFits(contentView);
    }

    // On the next layout pass, disables scrolling entirely when the content fits in the space
    // left below the expanded app bar, and gives the content a matching bottom margin
    private void lockIfContentFits(final ViewGroup scrollContentView) {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                // Removed first so that each request runs exactly once.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // With no child, the margins and lock state stay as they were.
                if (scrollContentView.getChildCount() < 1) {
                    return;
                }

                int contentContainerHeight = scrollContentView.getHeight();
                View scrollContentId = scrollContentView.getChildAt(0);
                // Measures at the container's inner width with an unbounded height.
                int contentWidth = scrollContentView.getWidth() - scrollContentView.getPaddingLeft() - scrollContentView.getPaddingRight();
                scrollContentId.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, contentWidth), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int scrollContentHeight = scrollContentId.getMeasuredHeight();

                boolean shouldDisableScrolling;
                int bottomMargin;
                // This is the height the bar can give up when collapsing. With a 300 pixel bar and
                // a 56 pixel toolbar it is 244, so in a 1000 pixel container, content shorter than
                // 756 locks the bar.
                int collapsibleHeight = getHeight() - toolbar.getHeight();
                if (scrollContentHeight < (contentContainerHeight - collapsibleHeight)) {
                    shouldDisableScrolling = true;
                    bottomMargin = collapsibleHeight;
                    // Expands without animation so the locked bar stays fully open.
                    setExpanded(true, false);
                } else {
                    shouldDisableScrolling = false;
                    bottomMargin = 0;
                }

                setLocked(shouldDisableScrolling);

                // Tell the scrollable inner container that it doesn't want to overlap the bottom
                // area if we are disabling scrolling
                CoordinatorLayout.LayoutParams childLayoutParams = (CoordinatorLayout.LayoutParams) scrollContentView.getLayoutParams();
                // The side margins are forced to 0 and the top margin is kept. The cast needs the
                // content to sit directly in a CoordinatorLayout.
                childLayoutParams.setMargins(0, childLayoutParams.topMargin, 0, bottomMargin);
                scrollContentView.setLayoutParams(childLayoutParams);
            }
        });
    }

    public void collapse() {
        setExpanded(false);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }
}
