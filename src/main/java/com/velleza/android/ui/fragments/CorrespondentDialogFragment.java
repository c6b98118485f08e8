/*
 * Chooser dialog that lists correspondents and reports the user's pick. newInstance packs the
 * list, the current selection's id and the two header titles into arguments. setupViews reads them
 * back, builds a CorrespondentsAdapter and wires its selection callback. The result goes to a
 * CorrespondentListener, which is the target fragment when one was set and otherwise the hosting
 * context. Closing via the header button or cancelling reports onDismissed. The selected id is
 * saved and restored across recreation under the same key as the initial selection argument.
 */
package com.velleza.android.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.airtime.Correspondent;
import com.velleza.android.app.KeyboardUtils;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.ui.adapters.CorrespondentsAdapter;
import com.velleza.android.ui.customviews.BottomDividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A dialog for selecting a correspondent from a list.
 */
public class CorrespondentDialogFragment extends MvpDialogFragment {
    public static final String TAG = CorrespondentDialogFragment.class.getSimpleName();

    @BindView(R.id.header_bar) CollapsingHeaderBarLayout headerBarLayout;
    @BindView(R.id.nested_scrollview) NestedScrollView nestedScrollView;
    @BindView(R.id.selection_list) RecyclerView recyclerView;

    /**
     * These are the argument and saved-state keys; selectedKey is used both for the initial
     * selection argument and for the saved selection.
     */
    private static String correspondentsKey = "correspondents";
    private static String selectedKey = "selected_correspondents";
    private static String shortTitleKey = "correspondent_short_title";
    private static String longTitleKey = "correspondent_long_title";

    private String selectedId;
    private Correspondent selectedCorrespondent;
    private CorrespondentsAdapter adapter;

    private CorrespondentListener listener;

    /**
     * Without a target fragment, onAttach takes the listener from the host context.
     */
    public static CorrespondentDialogFragment newInstance(List<Correspondent> correspondents,
                                                          String shortTitle,
                                                          String longTitle,
                                                          Correspondent selected) {

        return newInstance(null, correspondents, shortTitle, longTitle, selected);
    }

    public static CorrespondentDialogFragment newInstance(Fragment target,
                                                          List<Correspondent> correspondents,
                                                          String shortTitle,
                                                          String longTitle,
                                                          Correspondent selected) {
        CorrespondentDialogFragment fragment = new CorrespondentDialogFragment();

        Bundle args = new Bundle();
        // The list is wrapped in CorrespondentList so it can be stored with putSerializable.
        Correspondent.CorrespondentList list =
                new Correspondent.CorrespondentList(correspondents);

        args.putSerializable(correspondentsKey, list);
        // A null selection is stored as a null id.
        args.putString(selectedKey, null == selected ? null : selected.getId());
        args.putString(shortTitleKey, shortTitle);
        args.putString(longTitleKey, longTitle);
        fragment.setArguments(args);

        if (target != null) {
            fragment.setTargetFragment(target, 1);
        }

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        ButterKnife.bind(this, dialog);

        setupViews();

        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_selection_chooser;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter backs this dialog; it is driven by its arguments and the adapter callback.
        return null;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyboardUtils.hideKeyboardForFragment(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment fragment = getTargetFragment();
        if (fragment != null) {
            // The target fragment takes precedence over the context. Whichever is used must
            // implement CorrespondentListener, or the cast throws ClassCastException.
            listener = (CorrespondentListener)fragment;
        } else {
            listener = (CorrespondentListener)context;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only a selection made in this session is saved. If none was made, the key is absent and
        // restore passes null to the adapter.
        if (null != selectedCorrespondent) {
            outState.putString(selectedKey, selectedCorrespondent.getId());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateDialog has created the adapter; without saved state, the adapter
        // keeps the id from the arguments.
        if (savedInstanceState != null && adapter != null) {
            String selectedId = savedInstanceState.getString(selectedKey);
            adapter.setSelectedId(selectedId);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        listener.onDismissed();
    }

    private void setupViews() {
        headerBarLayout.setScrollView(nestedScrollView);

        Bundle bundle = getArguments();

        String shortTitle = bundle.getString(shortTitleKey);
        headerBarLayout.setToolbarHeaderText(shortTitle);

        String longTitle = bundle.getString(longTitleKey);
        headerBarLayout.setLargeHeaderText(longTitle);

        headerBarLayout.setModalCloseListener(v -> {
            listener.onDismissed();
            dismiss();
        });

        Serializable serializable = bundle.getSerializable(correspondentsKey);
        // A missing list argument yields an empty list rather than null.
        List<Correspondent> correspondentList = (serializable != null ?
                ((Correspondent.CorrespondentList)serializable).getCorrespondents() :
                new ArrayList<>());

        // selectedId keeps the id passed in at creation and is never updated, so the callback
        // below compares against it.
        selectedId = bundle.getString(selectedKey, null);

        adapter = new CorrespondentsAdapter(
                correspondentList, selectedId, adapterListener);

        BottomDividerDecoration decoration = new BottomDividerDecoration(getContext());
        recyclerView.addItemDecoration(decoration);

        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * The callback records each correspondent it receives, even on a deselection, so
     * onSaveInstanceState can save it. On a selection, the listener is told only if the id differs
     * from the initial one, and the dialog closes either way. For example, picking the row that
     * was already selected just dismisses, without calling onCorrespondentSelected.
     */
    private CorrespondentsAdapter.SelectionListener adapterListener =
            (correspondent, isSelected) -> {
                selectedCorrespondent = correspondent;
                if (!isSelected) {
                    return;
                }

                if (!selectedCorrespondent.getId().equals(selectedId)) {
                    listener.onCorrespondentSelected(correspondent);
                }

                dismiss();
            };



    /**
     * Host callback for either a new choice or a close or cancel without one.
     */
    public interface CorrespondentListener {
        void onCorrespondentSelected(Correspondent correspondent);
        void onDismissed();
    }
}
