package com.velleza.android.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.App;
import com.velleza.android.R;
import com.velleza.android.app.KeyboardUtils;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.error.ErrorHandler;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.ConnectionStatusPresenter;
import com.velleza.android.ui.customviews.MessageSnackbar;
import com.velleza.android.ui.customviews.ProgressDialogLoader;

import javax.inject.Inject;

public abstract class MvpDialogFragment extends DialogFragment implements ConnectionStatusPresenter.ConnectionStatusView {

    /**
     * Read in onCreateDialog; if it is absent, the slide-up theme is used.
     */
    private static String THEME_RES_ID_KEY = "theme_res_id";

    @BindView(R.id.error_snackbar) MessageSnackbar messageSnackbar;
    @BindView(R.id.no_internet_bar) View noInternetBar;

    @Inject ConnectionStatusPresenter lifecycleDelegate;
    @Inject ErrorHandler errorHandler;

    /**
     * Method used to set the theme res id for the dialog.
     * If you don't set a theme res id for a dialog, the default theme with the slide-up animation is used.
     * @param themeResId The theme res id
     */
    public void setThemeResId(int themeResId) {
        // Creates the arguments if needed, so it must be called before the fragment is added,
        // while setArguments is still allowed.
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        args.putInt(THEME_RES_ID_KEY, themeResId);
    }

    /**
     * Method used to create the presenter for the dialog (can be null).
     * Called from #onCreateDialog(Bundle).
     */
    protected abstract BasePresenter createPresenter();

    /**
     * Method used to pull the dependencies from the dagger component
     * @param component Dagger component to be used to pull the dependencies needed by the dialog
     */
    protected abstract void inject(AppComponent component);

    protected abstract int getLayoutId();

    protected void onLayoutReady() {
        // Called once the layout has been laid out; subclasses may override
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The subclass injects here, so errorHandler and lifecycleDelegate are set before
        // onCreateDialog uses them.
        inject(((App) getActivity().getApplication()).getComponent());
    }

    @Override
    @SuppressLint("InflateParams")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //No need to pass a viewGroup as we are passing the view to Dialog class setContentView() method
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fragment_mvp, null);

        // The subclass layout is inflated into the shared shell before binding, so both base and
        // subclass views can be found.
        ViewStub stub = layout.findViewById(R.id.fragment_layout);
        stub.setLayoutResource(getLayoutId());
        stub.inflate();

        // Binds only the base class fields; subclasses bind their own after calling super.
        ButterKnife.bind(this, layout);

        int themeResId = R.style.AppThemeWithSlideUpAnimation;
        Bundle args = getArguments();
        if (args != null) {
            themeResId = args.getInt(THEME_RES_ID_KEY, R.style.AppThemeWithSlideUpAnimation);
        }
        Dialog dialog = new Dialog(getActivity(), themeResId);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        Window window = dialog.getWindow();
        if (window != null) {
            // Resize mode shrinks the full-screen content when the keyboard opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        BasePresenter presenter = createPresenter();

        // The error and connection views are attached before the presenter starts, so early errors
        // have somewhere to show.
        errorHandler.attachView(messageSnackbar);
        lifecycleDelegate.setView(this);

        if(presenter != null) {
            presenter.setErrorPresenter(errorHandler);
            presenter.setLoadingView(new ProgressDialogLoader(getActivity()));
            presenter.setView(this);
            presenter.onStart();
        }

        // Call the method for ready layout
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first layout pass, so onLayoutReady runs only once per created
                // dialog.
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onLayoutReady();
            }
        });

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleDelegate.start();
        KeyboardUtils.hideKeyboardForFragment(this);
    }

    @Override
    public void onPause() {
        // Stopped before super so no status updates arrive while the fragment is paused.
        lifecycleDelegate.stop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        lifecycleDelegate.clearView();
        super.onDestroy();
    }

    @Override
    public void setNoInternetBarVisible(boolean visible) {
        // Toggles the connection banner visibility as reported by the connection status presenter.
        noInternetBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
