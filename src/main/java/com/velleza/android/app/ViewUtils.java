/*
 * Static helpers for views and windows: showing or hiding groups of views, scrolling a
 * NestedScrollView to a child, date-picker and bottom dialogs, wiring a toolbar SearchView, dp
 * margins and cross-fading two views. Each helper stands alone with no shared state, except that
 * the date picker reopens itself through its own listener until an in-range date is chosen.
 */
package com.velleza.android.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.util.DateUtils;
import com.velleza.android.ui.customviews.CollapsingToolbar;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class ViewUtils
{
    public static void setVisibility(int visibility, View ...views) {
        for (View v : views)
            v.setVisibility(visibility);
    }

    public static void scrollToView(NestedScrollView scrollView, View view) {
        if (view == null || view.getVisibility() != View.VISIBLE)
            return;

        // Posted so the measurement runs after pending layout, when the child's position inside
        // the scroll content is final.
        scrollView.post(() -> {
            Rect drawingRect = new Rect();
            view.getDrawingRect(drawingRect);
            scrollView.offsetDescendantRectToMyCoords(view, drawingRect);
            // Distance from the visible top to the child's top; for example, child top 500 with
            // 200 already scrolled gives 300.
            int scrollY = drawingRect.top - scrollView.getScrollY();
            // A child below the visible top is scrolled past by its own height (300 plus a 100 px
            // height scrolls 400), while one above is brought to the top edge.
            scrollView.smoothScrollBy(0, scrollY > 0 ? scrollY + drawingRect.height() : scrollY);
        });


    }

    /**
     * Shows Date Picker dialog.
     */
    @Deprecated
    public static void showDatePicker(final Context ctx,
                                      final DateRange dateRange,
                                      final kotlin.jvm.functions.Function2<Long, String, Unit> onDateSet) {
        final Long minDate = dateRange.getStartDate();
        final Long maxDate = dateRange.getEndDate();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateRange.getDate());

        DatePickerDialog.OnDateSetListener datePickerListener = (view, year, month, day) -> {
            Calendar objSelectedDate = Calendar.getInstance();
            objSelectedDate.set(year, month, day);

            boolean withinRange = isWithinRange(objSelectedDate.getTimeInMillis(),
                                                minDate,
                                                maxDate);

            if (withinRange) {
                // DateUtils.toDateTime is given seconds, so the picker's milliseconds are
                // converted first.
                long dateTime = DateUtils.toDateTime(TimeUnit.MILLISECONDS.toSeconds
                        (objSelectedDate.getTimeInMillis()));
                String date = DateUtils.formatDate(dateTime);
                onDateSet.invoke(dateTime, date);
            } else {
                Toast.makeText(ctx, R.string.error_invalid_date, Toast.LENGTH_LONG).show();

                // Out-of-range picks reopen a fresh dialog with the same range and callback, so
                // the callback only ever receives in-range dates.
                showDatePicker(ctx, dateRange, onDateSet);
            }
        };

        // Samsung devices on API 21 and 22 get the picker in a Holo light dialog theme; every
        // other device uses the caller's context.
        Context dialogContext = isSamsungLollipop() ? new ContextThemeWrapper(ctx,
                android.R.style.Theme_Holo_Light_Dialog) : ctx;

        DatePickerDialog dialog = new DatePickerDialog(dialogContext,
                                                       datePickerListener,
                                                       calendar.get(Calendar.YEAR),
                                                       calendar.get(Calendar.MONTH),
                                                       calendar.get(Calendar.DATE));

        /*
         * Set dialog title from the date range.
         */
        dialog.setTitle(dateRange.getName());
        // Set the minimum date
        if (minDate != null)
            dialog.getDatePicker().setMinDate(minDate);
        // Set the maximum date
        if (maxDate != null)
            dialog.getDatePicker().setMaxDate(maxDate);

        dialog.show();
    }

    private static boolean isSamsungLollipop() {
        // API 21 and 22 are the two Lollipop releases.
        boolean isLollipop = Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 22;
        boolean isSamsung = Build.MANUFACTURER.equalsIgnoreCase("samsung");

        return isLollipop && isSamsung;
    }

    /**
     * Check if date is within range.
     */
    private static boolean isWithinRange(final Long date, final Long minDate, final Long maxDate) {
        // A null bound skips that side of the check, and both bounds are inclusive.
        if (minDate != null && date < minDate)
            return false;
        if (maxDate != null && date > maxDate)
            return false;
        return true;
    }

    private static Drawable loadScaledDrawable(Context ctx, int id, int widthRes, int heightRes) {
        Drawable dr = android.support.v4.content.ContextCompat.getDrawable(ctx, id);
        // Bounds come from dimension resources in pixels, so a caller drawing the drawable
        // directly gets the resource size rather than its intrinsic size.
        dr.setBounds(0, 0, ctx.getResources().getDimensionPixelSize(widthRes),
                    ctx.getResources().getDimensionPixelSize(heightRes));

        return dr;
    }

    public static Drawable loadScaledDrawable(Context ctx, int id, int sizeRes) {
        return loadScaledDrawable(ctx, id, sizeRes, sizeRes);
    }

    public static Dialog createDialog(Context ctx, int layoutResId) {
        // Inflated without a parent, so the root's own layout params are dropped and replaced by
        // the ones passed to setContentView below.
        View content = LayoutInflater.from(ctx).inflate(layoutResId, null);
        Dialog dialog = new Dialog(ctx, R.style.AppThemeWithSlideUpAnimation);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                              ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();

        if (window != null) {
            // Pins the dialog to the bottom edge at full width, sized to its content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        return dialog;
    }

    public static Dialog createDimmedDialog(Context ctx, int layoutResId) {
        Dialog ret = createDialog(ctx, layoutResId);

        Window window = ret.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Dims whatever is behind the bottom dialog to 40 percent, on top of createDialog's
            // setup.
            window.setDimAmount(0.4f);
        }

        return ret;
    }

    public static void setupSearch(Activity activity,
                                   CollapsingToolbar toolbar,
                                   kotlin.jvm.functions.Function1<String, Unit> onSearch) {
        // The toolbar menu must already hold a menu_search item whose action view is a SearchView,
        // or the cast and calls below fail.
        MenuItem item = toolbar.getMenu().findItem(R.id.menu_search);

        SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) item.getActionView();

        SearchableInfo searchableInfo = searchManager.getSearchableInfo(activity.getComponentName());
        searchView.setSearchableInfo(searchableInfo);
        // Opening the search collapses the toolbar and locks it so it cannot expand while
        // searching; closing unlocks it.
        searchView.setOnSearchClickListener(view -> {
            toolbar.setExpanded(false);
            toolbar.setLocked(true);
        });
        searchView.setOnCloseListener(() -> {
            toolbar.setLocked(false);
            // Returning false leaves SearchView's own close handling in place.
            return false;
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Clears focus on submit; the query itself was already delivered on each change.
                searchView.clearFocus();
                onSearch.invoke(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The callback fires on every keystroke as well as on submit, so it receives each
                // partial query, including the empty one after clearing.
                onSearch.invoke(newText);
                return true;
            }
        });
    }

    public static int dpToPx(int dp) {
        // Uses the system display density and truncates, so 3 dp at density 1.5 gives 4 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void setTopMarginDp(View view, int marginDp) {
        // The view's parent must supply MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = ViewUtils.dpToPx(marginDp);
        // Setting the params back makes the view pick up the changed margin on the next layout.
        view.setLayoutParams(params);
    }

    /**
     * Same as setTopMarginDp but for the bottom margin.
     */
    public static void setBottomMarginDp(View view, int marginDp) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = ViewUtils.dpToPx(marginDp);
        view.setLayoutParams(params);
    }

    public static void crossFade(View showView, View hideView, long fadeDuration) {
        // Starts fully transparent but visible, so it can fade in from nothing.
        showView.setAlpha(0f);
        showView.setVisibility(View.VISIBLE);

        showView.animate()
                .alpha(1f)
                .setDuration(fadeDuration)
                .setListener(null);

        hideView.animate()
                .alpha(0f)
                .setDuration(fadeDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Once invisible the hidden view is also removed from layout; its alpha
                        // stays at 0.
                        hideView.setVisibility(View.GONE);
                    }
                });
    }
}
