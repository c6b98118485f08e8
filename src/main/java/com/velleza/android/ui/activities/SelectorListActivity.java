/*
 * Lets the user pick one CodedValue from a list passed in the intent and returns it to the caller.
 * createIntentForClass stores the title and a copy of the items as extras; initViews reads both
 * back, fills a BasicItemAdapter and hides the done button. A row tap sets RESULT_OK with the
 * chosen value and finishes, and finish may add a slide-out animation. Subclasses can start
 * through createIntentForClass and override onItemSelected.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.model.CodedValue;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.presenters.EmptyPresenter;
import com.velleza.android.ui.adapters.BasicItemAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the items it was started with; the picked one returns to the caller under
 * "selector_result".
 */
public class SelectorListActivity extends MvpActivity {

    /**
     * Used only as the value getPresenter returns.
     */
    @Inject EmptyPresenter presenter;

    @BindView(R.id.header_bar) CollapsingHeaderBarLayout headerBarLayout;
    @BindView(R.id.nested_scrollview) NestedScrollView nestedScrollView;
    @BindView(R.id.selection_list) RecyclerView recyclerView;
    @BindView(R.id.done_button) View doneButton;

    public static Intent createIntent(Context context, String title, List<? extends CodedValue> items) {
        return createIntentForClass(context, title, items, SelectorListActivity.class);
    }

    /**
     * With animate set, the screen slides out to the right when it closes.
     */
    public static Intent createIntentWithAnimation(Context context, String title,
                                                   List<? extends CodedValue> items, boolean animate) {
        // Adds only the animation flag to the normal intent; finish reads it back.
        return createIntent(context, title, items).putExtra("selector_animate", animate);
    }

    protected static Intent createIntentForClass(Context context, String title, List<? extends CodedValue> items,
                                                 Class<? extends SelectorListActivity> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("selector_title", title);
        // The items are copied into an ArrayList so the extra is Serializable; each item must also
        // be Serializable for the intent to be written.
        intent.putExtra("selector_items", new ArrayList<>(items));
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.list_selection_chooser;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initViews(Bundle savedInstanceState) {
        headerBarLayout.setScrollView(nestedScrollView);
        headerBarLayout.setText(getIntent().getStringExtra("selector_title"));
        headerBarLayout.setBackClickListener(view -> onBackPressed());
        // Rows return as soon as they are tapped, so the done button is hidden.
        doneButton.setVisibility(View.GONE);

        BasicItemAdapter adapter = new BasicItemAdapter();
        adapter.setItemClickListener(this::onItemSelected);
        // Unchecked cast of the extra; an intent built without "selector_items" passes null to
        // setItems.
        adapter.setItems((List<? extends CodedValue>) getIntent().getSerializableExtra("selector_items"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    protected void onItemSelected(CodedValue codedValue) {
        // The caller reads the choice under "selector_result"; pressing back instead leaves the
        // default RESULT_CANCELED with no data.
        setResult(RESULT_OK, new Intent().putExtra("selector_result", codedValue));
        finish();
    }

    @Override
    public void finish() {
        // overridePendingTransition is called after super.finish, which is when the platform
        // applies it to the closing screen; without the flag, the default animation plays.
        super.finish();
        if (getIntent().getBooleanExtra("selector_animate", false)) {
            overridePendingTransition(R.anim.no_change, R.anim.slide_exit_right);
        }
    }
}
