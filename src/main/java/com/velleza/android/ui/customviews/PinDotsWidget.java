/*
 * Shows PIN entry with four Lottie dots, each driven by ValueAnimators that set its animation
 * progress to values between 0, 0.5 and 1. setUp injects the logger, inflates and binds the dots,
 * starts loading one asset per dot, and builds four animators per dot, indexed like dotViews.
 * appendDigit and deleteDigit change pin and one dot at a time. clearPin and clearPinAsError reset
 * every dot and the pin once running fill or shrink animations end. Those animations are tracked
 * in runningAnimators through animationListener; deleteDigit refuses to run while any are tracked,
 * and runWhenIdle waits for them.
 */
package com.velleza.android.ui.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.util.AttributeSet;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.velleza.android.App;
import com.velleza.android.R;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.login.LoadLottiePinAssetException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PinDotsWidget extends LinearLayout {
    private enum DotColor {RED, BLUE}

    @BindViews({R.id.dot_1, R.id.dot_2, R.id.dot_3, R.id.dot_4}) List<LottieAnimationView> dotViews;

    @Inject Logger errorReporter;

    /**
     * Per-dot animators, built once and restarted on every use, so the listeners attached to them
     * persist between runs.
     */
    private List<Animator> fillAnimators = new ArrayList<>();
    private List<Animator> blueDeleteAnimators = new ArrayList<>();
    private List<Animator> redDeleteAnimators = new ArrayList<>();
    private List<Animator> shrinkAnimators = new ArrayList<>();
    /**
     * Chooses which delete animator deleteDigit plays; only the two reset methods set it.
     */
    private DotColor dotColor = DotColor.BLUE;
    /**
     * Entered digits, at most dotViews.size() (four) long; character i belongs to dot i.
     */
    private String pin = "";
    /**
     * Holds fill and shrink animators from start to end; only those two kinds register
     * animationListener, so delete animations are never tracked.
     */
    private LinkedList<Animator> runningAnimators = new LinkedList<>();

    AnimatorListenerAdapter animationListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            runningAnimators.add(animation);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Removes the head entry rather than the animator that ended; the list works as a
            // count of running animations, and runWhenIdle reads only its last entry.
            runningAnimators.remove();
        }
    };

    public PinDotsWidget(Context context) {
        super(context);
        setUp();
    }

    public PinDotsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public PinDotsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    /**
     * Loads the asset asynchronously; whichever attempt succeeds sets the composition on the dot
     * at position tag.
     */
    private void loadDotAnimation(int tag, String filename) {
        LottieTask task = LottieCompositionFactory.fromAsset(getContext(), filename);

        // on failure, retry loading once before reporting the error
        task.addFailureListener((LottieListener<Throwable>) throwable -> {
            LottieTask retryTask = LottieCompositionFactory.fromAsset(getContext(), filename);
            // Only a failed retry is reported; the first failure is silent.
            retryTask.addFailureListener((LottieListener<Throwable>) retryThrowable ->
                    errorReporter.logException(new LoadLottiePinAssetException()));

            retryTask.addListener((LottieListener<LottieComposition>) composition -> dotViews.get(tag).setComposition(composition));
        });

        task.addListener((LottieListener<LottieComposition>) composition -> dotViews.get(tag).setComposition(composition));
    }

    /**
     * Each position gets its own asset file, so the dots differ by index.
     */
    private void loadDotAssets() {
        loadDotAnimation(0, "pin_dot_blue.json");
        loadDotAnimation(1, "pin_dot_green.json");
        loadDotAnimation(2, "pin_dot_orange.json");
        loadDotAnimation(3, "pin_dot_yellow.json");
    }

    /**
     * Injection comes first so errorReporter exists before any asset load can fail, and binding
     * must precede loadDotAssets and the loop because both read dotViews.
     */
    private void setUp() {
        ((App) getContext().getApplicationContext()).getComponent().inject(this);
        inflate(getContext(), R.layout.pin_dots_widget, this);
        setOrientation(HORIZONTAL);
        ButterKnife.bind(this);
        loadDotAssets();

        // A tension of 2 makes fills and shrinks pull back and then overshoot their end value
        // before settling.
        Interpolator overShootInterpolator = new AnticipateOvershootInterpolator(2.0f);
        Interpolator accelerateInterpolator = new FastOutLinearInInterpolator();

        for (int i=0; i < dotViews.size(); i++) {
            LottieAnimationView target = dotViews.get(i);

            // Fill takes a dot from progress 0 to 0.5 in 250 ms.
            ValueAnimator fillAnimator = ValueAnimator.ofFloat(0f, 0.5f).setDuration(250);
            fillAnimator.setInterpolator(overShootInterpolator);
            fillAnimator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                target.setProgress(value);
            });
            fillAnimator.addListener(animationListener);
            fillAnimators.add(i, fillAnimator);

            // Blue delete takes 0.5 back to 0 and red delete takes 0.5 on to 1, both in 150 ms
            // with an accelerating curve and without animationListener.
            ValueAnimator blueDeleteAnimator = ValueAnimator.ofFloat(0.5f, 0f).setDuration(150);
            blueDeleteAnimator.setInterpolator(accelerateInterpolator);
            blueDeleteAnimator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                target.setProgress(value);
            });
            blueDeleteAnimators.add(i, blueDeleteAnimator);

            ValueAnimator redDeleteAnimator = ValueAnimator.ofFloat(0.5f, 1f).setDuration(150);
            redDeleteAnimator.setInterpolator(accelerateInterpolator);
            redDeleteAnimator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                target.setProgress(value);
            });
            redDeleteAnimators.add(i, redDeleteAnimator);

            // Shrink brings a dot from 1 back to 0.5; appendDigit uses it when the new digit's dot
            // is still at 1.
            ValueAnimator shrinkAnimator = ValueAnimator.ofFloat(1f, 0.5f).setDuration(250);
            shrinkAnimator.setInterpolator(overShootInterpolator);
            shrinkAnimator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                target.setProgress(value);
            });
            shrinkAnimator.addListener(animationListener);
            shrinkAnimators.add(i, shrinkAnimator);
        }
    }

    public String getPin() {
        return pin;
    }

    public void appendDigit(char digit) {
        // Digits after the fourth are ignored.
        if (pin.length() >= dotViews.size()) return;
        pin = pin + digit;

        final int index = pin.length() - 1;

        // The new digit's dot is the last one: with pin "12" and digit '3' the index is 2. A dot
        // at exactly 1 shrinks to 0.5; at any other progress, fill restarts from 0.
        if(1.0f == dotViews.get(index).getProgress()) {
            shrinkAnimators.get(index).start();
        } else {
            fillAnimators.get(index).start();
        }
    }

    public void deleteDigit() {
        if (pin.isEmpty()) return;
        // Ignored while a fill or shrink is still running, so a delete cannot overlap a dot
        // animating in.
        if (hasRunningAnimations()) return;

        pin = pin.substring(0, pin.length() - 1);
        // After trimming, the removed digit's dot sits at the new length: "123" becomes "12", and
        // dot 2 animates out.
        int index = pin.length();

        if (DotColor.RED == dotColor) {
            redDeleteAnimators.get(index).start();
        }

        if (DotColor.BLUE == dotColor) {
            blueDeleteAnimators.get(index).start();
        }
    }

    /**
     * Sets every dot to progress 0 at once, without animation, and leaves pin and dotColor
     * unchanged.
     */
    public void resetDots() {
        for(LottieAnimationView dot: dotViews) {
            dot.setProgress(0f);
        }
    }

    /**
     * Waits for any running fill or shrink, then resets to blue, then calls callback.
     */
    public void clearPin(Function0 callback) {
        runWhenIdle(this::resetToBlue, callback);
    }

    /**
     * Plays the blue delete on all four dots at once, so even empty dots start at 0.5 and animate
     * back to 0; color and pin change right away, before the animation ends. Returns Unit to fit
     * Function0.
     */
    private Unit resetToBlue() {
        AnimatorSet resetAnimators = new AnimatorSet();
        resetAnimators.playTogether(this.blueDeleteAnimators);
        resetAnimators.start();

        this.dotColor = DotColor.BLUE;
        this.pin = "";

        return Unit.INSTANCE;
    }

    public void clearPinAsError(Function0 callback) {
        runWhenIdle(this::resetToRed, callback);
    }

    /**
     * Same as resetToBlue but with the red delete animators, so every dot ends at progress 1 and
     * the next appendDigit shrinks instead of filling.
     */
    private Unit resetToRed() {
        AnimatorSet resetAnimators = new AnimatorSet();
        resetAnimators.playTogether(this.redDeleteAnimators);
        resetAnimators.start();

        this.dotColor = DotColor.RED;
        this.pin = "";

        return Unit.INSTANCE;
    }

    /**
     * Run callback only when there are no more running animations.
     *
     * @param callback callback function that runs when idle.
     */
    public void onAnimationsFinished(Function0 callback) {
        runWhenIdle(callback, null);
    }

    /**
     * When idle, runs first and then second at once; otherwise it attaches them to the most
     * recently started tracked animator, and only that one is waited for.
     */
    private void runWhenIdle(Function0 first, Function0 second) {
        if (!hasRunningAnimations()) {
            if (first != null) first.invoke();
            if (second != null) second.invoke();

            return;
        }

        runningAnimators.getLast().addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                if (first != null) first.invoke();
                if (second != null) second.invoke();
                // The animators are reused, so this one-shot listener removes itself; otherwise
                // the callbacks would run again the next time this animator ends.
                animation.removeListener(this);
            }
        });
    }

    private boolean hasRunningAnimations() {
        return !runningAnimators.isEmpty();
    }
}
