/*
 * A banner that shows messages as a stack: the newest text is on screen, and a tap pops it and
 * either slides the banner out and hides it or slides it out and back in with the message beneath.
 * Dismissable messages get a red background and sticky ones an aqua green one; the color is set on
 * each push and is not changed by a pop. Blank messages and a repeat of the message on top are
 * ignored. Errors go to a Toast, and navigateToStarter finds the hosting Activity by unwrapping
 * the context. Slides move the banner by its height measured against the parent's current width.
 */
package com.velleza.android.ui.customviews;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.navigation.MessageView;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.ui.activities.StarterActivity;
import com.velleza.android.ui.animation.AnimatorEndListener;

import java.util.Stack;

public class MessageSnackbar extends LinearLayout implements MessageView {
    @BindView(R.id.message_view) View messageView;
    @BindView(R.id.error_text) TextView messageText;

    /**
     * Top of the stack is the text on screen; an empty stack means the banner is hidden or sliding
     * out.
     */
    Stack<String> messageStack = new Stack<>();

    public MessageSnackbar(Context context) {
        super(context);
        inflateLayout(context);
    }

    public MessageSnackbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public MessageSnackbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.message_snackbar, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Example: with A below B on the stack, a tap pops B, slides out, then shows A and slides in;
     * with only A it pops A, slides out and sets the banner to GONE.
     */
    @OnClick(R.id.message_view) public void animateClose() {
        if (messageStack.isEmpty()) {
            return;
        }
        messageStack.pop();
        AnimatorEndListener.AnimatorAction animatorAction;
        if (messageStack.isEmpty()) {
            animatorAction = () -> messageView.setVisibility(GONE);
        } else {
            // Read now, before the slide-out starts, so the text shown afterwards is the one
            // beneath the popped message.
            String message = messageStack.peek();
            animatorAction = () -> {
                messageText.setText(message);
                slideIn(messageView);
            };
        }

        slideOut(messageView, new AnimatorEndListener(animatorAction));
    }

    @Override
    public void showMessageResource(int messageResource) {
        showMessage(getContext().getString(messageResource));
    }

    @Override
    public void showMessage(String message) {
        show(message, true);
    }

    public void showStickyMessageRes(int messageResource) {
        show(getContext().getString(messageResource), false);
    }

    /**
     * isDismissable only chooses the color here; a tap pops sticky messages the same way.
     */
    private void show(String message, boolean isDismissable) {
        if (MoneyFormatter.isBlank(message)) {
            return;
        }

        boolean noMessages = messageStack.isEmpty();
        // Only the top is compared, so "A", "B", "A" pushes three entries while "A", "A" pushes
        // one.
        if (!noMessages && message.equals(messageStack.peek())) {
            return;
        }

        int color = isDismissable ? R.color.red_error : R.color.aqua_green_3;
        messageView.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        messageStack.push(message);
        messageText.setText(message);
        // When messages are already showing, the text changes in place with no animation.
        if (noMessages) {
            slideIn(messageView);
        }
    }
    @Override
    public void showError(String errorMessage) {
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideMessage() {
        if (messageStack.isEmpty()) {
            return;
        }
        slideOut(messageView, new AnimatorEndListener(() -> messageView.setVisibility(GONE)));
        // The stack is emptied at once while the slide-out is still running.
        messageStack.clear();
    }

    @Override
    public void navigateToStarter() {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = StarterActivity.createIntent(activity);
            activity.startActivity(intent);
        }
    }

    /**
     * Walks down the ContextWrapper chain until it meets an Activity; returns null for a context
     * with none, such as the application context.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }

        return null;
    }

    private void slideIn(final View view) {
        cancelAnimation(view);

        // Starts one full height below the resting place and animates up to zero.
        int elementHeight = measureHeight(view);
        view.setTranslationY(elementHeight);
        view.setVisibility(View.VISIBLE);

        view.animate()
                .translationY(0)
                .setDuration(getContext().getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setListener(new AnimatorEndListener(() -> view.setTranslationY(0)))
                .start();
    }

    private void slideOut(final View view, AnimatorEndListener animatorEndListener) {
        cancelAnimation(view);

        // Ends one full height below the resting place; callers hide it or slide it back in from
        // the end listener.
        int elementHeight = measureHeight(view);
        view.setVisibility(View.VISIBLE);

        ViewPropertyAnimator animator = view.animate()
                .translationY(elementHeight)
                .setDuration(getContext().getResources().getInteger(android.R.integer.config_shortAnimTime));
        if (animatorEndListener != null) {
            animator.setListener(animatorEndListener);
        }
        animator.start();
    }

    private void cancelAnimation(View view) {
        Animation existingAnimation = view.getAnimation();
        if (existingAnimation != null) {
            existingAnimation.cancel();
        }
        view.clearAnimation();
    }

    /**
     * Measuring with the parent's exact width and an unspecified height gives the natural height
     * of the banner for that width, such as two lines of wrapped text.
     */
    private int measureHeight(View view) {
        int width = ((View)view.getParent()).getWidth();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
