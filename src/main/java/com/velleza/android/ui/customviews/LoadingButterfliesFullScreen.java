/*
 * Full-screen loading view: a vertical, centred layout with a message. A serializable ViewModel
 * can set its background colour and message, and fadeOut fades it away. After fadeOut, alpha is 0
 * and the view is GONE, so making it visible again also needs the alpha restored.
 */
package com.velleza.android.ui.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import java.io.Serializable;

import lombok.Builder;
import lombok.Value;

public class LoadingButterfliesFullScreen extends LinearLayout {

    @BindView(R.id.loading_message)
    TextView loadingMessage;


    public LoadingButterfliesFullScreen(Context context) {
        super(context);
        init();
    }

    public LoadingButterfliesFullScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingButterfliesFullScreen(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        inflate(getContext(), R.layout.loading_butterflies_screen, this);

        // The preview returns before binding, so orientation and gravity are left unset there as
        // well.
        if (isInEditMode()) return;

        ButterKnife.bind(this);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
    }


    public void set(ViewModel viewModel) {
        // A colour resource of 0 means none was given (the builder leaves the int at 0 when
        // unset), and the current background then stays.
        if (viewModel.getBackgroundColourRes() != 0) {
            setBackgroundColor(
                    ResourcesCompat.getColor(getResources(),
                            viewModel.getBackgroundColourRes(),
                            null));
        }

        // A message that MoneyFormatter.isBlank rejects leaves the text already shown.
        if (!MoneyFormatter.isBlank(viewModel.getLoadingMessage())) {
            loadingMessage.setText(viewModel.getLoadingMessage());
        }
    }


    public void fadeOut() {

        // Animates from the current alpha to 0 over 400 ms; the view is hidden only when the
        // animation ends, so it stays on screen while it fades.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 0);

        animator.setDuration(400);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }
        });

        animator.start();
    }



    /**
     * Lombok supplies getters, equals and hashCode for the final fields, plus a builder;
     * Serializable lets the model be stored in a Bundle or an Intent.
     */
    @Value
    @Builder
    public static class ViewModel implements Serializable {

        private final String loadingMessage;

        private final int backgroundColourRes;
    }
}
