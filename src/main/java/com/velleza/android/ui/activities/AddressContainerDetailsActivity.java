/*
 * Lists the addresses inside a selected address container and returns field values to the screen
 * that opened it. The container item, form group and selected fields arrive as intent extras.
 * initViews sets up the list with a manual-entry footer and asks the TransactionListPresenter to
 * load the container's entries. Choosing an entry goes through the presenter, which may open
 * another instance of this screen for a nested container (request 2), while the footer opens
 * SubFormActivity (request 1). Results return through onActivityResult to the presenter. The
 * screen finishes with RESULT_OK for a complete address or code 100 for an incomplete one,
 * carrying the values under RESULT_FIELD_VALUES.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.address.AddressSearchItem;
import com.velleza.android.kotlin.api.model.FieldValue;
import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.api.model.FormGroup;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.TransactionListPresenter;
import com.velleza.android.ui.adapters.AddressSearchAdapter;
import com.velleza.android.ui.customviews.LastItemExcludedDivider;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddressContainerDetailsActivity extends MvpActivity implements TransactionListPresenter.AddressContainerView, AddressSearchAdapter.AddressClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    TransactionListPresenter presenter;

    @BindView(R.id.progress_bar)
    SmoothProgressBar smoothProgressBar;

    /**
     * Created with the activity so that the divider in initViews can take it before it is attached
     * to the RecyclerView.
     */
    private AddressSearchAdapter adapter = new AddressSearchAdapter();

    /**
     * The field list is copied into an ArrayList so it can travel as a Serializable extra, and
     * initViews casts it back to ArrayList<FormField>.
     */
    public static Intent createIntent(Context context,
            AddressSearchItem addressSearchItem,
            FormGroup selectedGroup,
            List<FormField> selectedFields) {
        Intent intent = new Intent(context, AddressContainerDetailsActivity.class);
        intent.putExtra("address_container_item", addressSearchItem);
        intent.putExtra("EXTRA_GROUP", selectedGroup);
        intent.putExtra("EXTRA_FIELD_LIST", new ArrayList<>(selectedFields));
        return intent;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle state) {
        // Pairs with the exit transition set in onBackPressed.
        overridePendingTransition(R.anim.slide_enter_right, R.anim.no_change);
        // createIntent supplies all three extras. Without the container item, getLabel below
        // throws a NullPointerException.
        AddressSearchItem addressSearchItem = (AddressSearchItem) getIntent().getSerializableExtra("address_container_item");
        FormGroup selectedGroup = (FormGroup) getIntent().getSerializableExtra("EXTRA_GROUP");
        List<FormField> selectedFields = (ArrayList<FormField>) getIntent().getSerializableExtra("EXTRA_FIELD_LIST");
        toolbar.setTitle(addressSearchItem.getLabel());
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        recyclerView.addItemDecoration(new LastItemExcludedDivider(this, adapter));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.setListener(this);
        adapter.setExpanded(true);
        // footer
        View footerView = LayoutInflater.from(this).inflate(R.layout.address_container_enter_manually_footer, recyclerView, false);
        // Manual entry opens SubFormActivity with the same group and fields under request code 1,
        // and its result goes to presenter.showResults.
        footerView.findViewById(R.id.enter_manually).setOnClickListener(view -> {
            Intent intent = SubFormActivity.createIntent(this, selectedGroup, selectedFields);
            startActivityForResult(intent, 1);
        });
        adapter.setFooterView(footerView);
        recyclerView.setAdapter(adapter);

        // Loading starts only after the adapter, listener and footer are in place, so results that
        // arrive through showSearchResults land in a ready list.
        presenter.loadTransactions(addressSearchItem.getId(), selectedGroup, selectedFields);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address_container;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the manual sub-form, and only RESULT_OK is acted on, so a cancel leaves
        // this screen as it is.
        if (1 == requestCode) {
            if (RESULT_OK == resultCode) {
                List<FieldValue> results = (List<FieldValue>) data.getSerializableExtra("RESULT_FIELD_VALUES");
                presenter.showResults(results);
            }
        } else if (2 == requestCode) {
            if (RESULT_OK == resultCode) {
                List<FieldValue> results = (List<FieldValue>) data.getSerializableExtra("RESULT_FIELD_VALUES");
                // RESULT_OK from the nested screen is forwarded through finishWithAddress, which
                // passes it further up the chain.
                presenter.showWalletItems(results);
            }
            if (2 == requestCode && 100 == resultCode) {
                List<FieldValue> results = (List<FieldValue>) data.getSerializableExtra("RESULT_FIELD_VALUES");
                // Result code 100 comes from finishWithIncompleteAddress in the nested screen and is
                // forwarded the same way.
                presenter.showOtherItems(results);
            }
        }
    }

    @Override
    public void onAddressClicked(AddressSearchItem addressSearchItem) {
        presenter.selectItem(addressSearchItem);
    }

    @Override
    public void showLoading() {
        smoothProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        smoothProgressBar.setVisibility(View.GONE);
    }

    /**
     * Replaces the adapter's items and redraws every row.
     */
    @Override
    public void showSearchResults(List<AddressSearchItem> addressSearchItems) {
        adapter.setItems(addressSearchItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void navigateToAddress(AddressSearchItem container, FormGroup selectedGroup, List<FormField> selectedFields) {
        // Opens this same activity for the nested container, and its result comes back under
        // request code 2.
        Intent intent = AddressContainerDetailsActivity.createIntent(this, container, selectedGroup, selectedFields);
        startActivityForResult(intent, 2);
    }

    @Override
    public void finishWithAddress(List<FieldValue> results) {
        Intent intent = new Intent();
        // Copied into an ArrayList so the values can travel as a Serializable extra, read back by
        // the caller's onActivityResult.
        intent.putExtra("RESULT_FIELD_VALUES", new ArrayList<>(results));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finishWithIncompleteAddress(List<FieldValue> results) {
        Intent intent = new Intent();
        intent.putExtra("RESULT_FIELD_VALUES", new ArrayList<>(results));
        // 100 is a custom result code that this class's own onActivityResult recognises for
        // request 2 and passes to showOtherItems.
        setResult(100, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so that the slide-out animation applies to the closing
        // transition.
        overridePendingTransition(R.anim.no_change, R.anim.slide_exit_right);
    }

}
