/*
 * Static helpers that animate a View's size, margins, alpha and translation, and cross-fade the
 * text of a TextView. fullHideView stores the view's top margin, bottom margin and height in its
 * R.id.tag_hide_show_anim tag before collapsing it, and fullShowView reads that tag back, so
 * fullShowView does nothing until fullHideView has run on the same view. hideViewToTop and
 * showViewFromTop work as a pair through the view's ViewPropertyAnimator. switchTextAnim keeps one
 * static AnimatorSet for all TextViews, so a switch on one view cancels a running switch on any
 * other.
 */
package com.miverex.awesomeradio.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.miverex.awesomeradio.R;

public class Anims {

    /**
     * The set of the last switchTextAnim call on any TextView. A new switch cancels whichever
     * switch is running and starts a set of its own.
     */
    private static AnimatorSet switchTextAnimSet = new AnimatorSet();

    /**
     * Tints every ImageSpan drawable in the text with the given color, so inline icons fade along
     * with the text color. Only SpannedString text is handled; any other text type is left as it
     * is.
     */
    private static void changeSpansColor(TextView textView, int color){
        CharSequence text = textView.getText();
        if(text instanceof SpannedString){
            SpannedString spannedString = (SpannedString) textView.getText();
            ImageSpan[] imageSpans = spannedString.getSpans(0, text.length(), ImageSpan.class);
            if(imageSpans != null && imageSpans.length > 0){
                for(int i = 0; i < imageSpans.length; i++){
                    // MULTIPLY scales the drawable's channels, alpha included, by the color's
                    // channels, so an alpha of 0x80 roughly halves the icon's opacity.
                    imageSpans[i].getDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                }
            }
        }
    }

    /**
     * Animates the layout width from the current laid-out width to newWidth (in pixels) after a
     * 200 ms delay, over 400 ms. The overshoot interpolator briefly carries the width past
     * newWidth before it settles.
     */
    public static void changeViewWidth(View view, int newWidth) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(view.getWidth(), newWidth);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            Integer value = (Integer) valueAnimator1.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = value;
            view.setLayoutParams(layoutParams);
        });
        valueAnimator.setStartDelay(200);
        valueAnimator.setInterpolator(new OvershootInterpolator());
        valueAnimator.setDuration(400);
        valueAnimator.start();
    }

    /**
     * Collapses a view to zero height and margins while fading it from currentAlpha to 0, and then
     * sets it to GONE. The layout params must be MarginLayoutParams, or the cast fails. If the
     * height is already 0, the method returns before the tag is written, so values saved by an
     * earlier hide are kept.
     */
    public static void fullHideView(View view, float currentAlpha) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (view.getHeight() == 0)
            return;
        // Index order is top margin, bottom margin, height; fullShowView reads the same indices.
        Integer[] params = {lp.topMargin, lp.bottomMargin, view.getHeight()};
        view.setTag(R.id.tag_hide_show_anim, params);
        ValueAnimator valueAnimatorHeight = ValueAnimator.ofInt(params[2], 0);
        valueAnimatorHeight.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = value;
            view.requestLayout();
        });
        ValueAnimator valueAnimatorTopMargin = ValueAnimator.ofInt(params[0], 0);
        valueAnimatorTopMargin.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.topMargin = value;
            view.requestLayout();
        });
        ValueAnimator valueAnimatorBottomMargin = ValueAnimator.ofInt(params[1], 0);
        valueAnimatorBottomMargin.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.bottomMargin = value;
            view.requestLayout();
        });
        ValueAnimator alphaAnim = ValueAnimator.ofFloat(currentAlpha, 0);
        alphaAnim.addUpdateListener(valueAnimator -> {
            view.setAlpha((float) valueAnimator.getAnimatedValue());
        });
        // At the end the layout params still hold height 0 and zero margins; only fullShowView
        // restores them.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
            }
        });
        animatorSet.playTogether(valueAnimatorHeight, valueAnimatorTopMargin, valueAnimatorBottomMargin, alphaAnim);
        // The duration on the set applies to each of the four child animators, so all of them run
        // in step for 250 ms.
        animatorSet.setDuration(250);
        animatorSet.start();
    }

    /**
     * Reverses fullHideView: height and margins grow from 0 back to the saved values while alpha
     * rises from 0 to alpha. The view is made VISIBLE before the early return, so it becomes
     * visible even when there is nothing to animate.
     */
    public static void fullShowView(View view, float alpha) {
        view.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        Integer[] values = (Integer[]) view.getTag(R.id.tag_hide_show_anim);
        // No saved tag means the view was never hidden with fullHideView; an equal height means it
        // is already fully shown.
        if (values == null || view.getHeight() == values[2])
            return;
        ValueAnimator valueAnimatorHeight = ValueAnimator.ofInt(0, values[2]);
        valueAnimatorHeight.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = value;
            view.requestLayout();
        });

        ValueAnimator valueAnimatorTopMargin = ValueAnimator.ofInt(0, values[0]);
        valueAnimatorTopMargin.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.topMargin = value;
            view.requestLayout();
        });

        ValueAnimator valueAnimatorBottomMargin = ValueAnimator.ofInt(0, values[1]);
        valueAnimatorBottomMargin.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.bottomMargin = value;
            view.requestLayout();
        });
        ValueAnimator alphaAnim = ValueAnimator.ofFloat(0, alpha);
        alphaAnim.addUpdateListener(valueAnimator -> {
            view.setAlpha((float) valueAnimator.getAnimatedValue());
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(valueAnimatorHeight, valueAnimatorTopMargin, valueAnimatorBottomMargin, alphaAnim);
        animatorSet.setDuration(250);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view ends fully opaque, whatever alpha value was passed in.
                view.setAlpha(1f);
            }
        });
        animatorSet.start();
    }

    /**
     * Sets the height to 0 almost at once (a 1 ms animation). The animation starts from the height
     * argument passed through Screen.dp, not from the current height. It returns if the view
     * already has height 0.
     */
    public static void hideViewByHeight(View view, int height) {
        if (view.getHeight() == 0)
            return;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(Screen.dp(height), 0);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            Integer value = (Integer) valueAnimator1.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = value;
            view.setLayoutParams(layoutParams);
        });
        valueAnimator.setDuration(1);
        valueAnimator.start();
    }

    /**
     * Slides the view up by its own height while fading it out, then sets it to GONE.
     */
    public static void hideViewToTop(View view) {
        view
            .animate()
            .translationY(-view.getHeight())
            .alpha(0f)
            .setDuration(300)
            .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.GONE);
                }
            })
            .start();
    }

    /**
     * Grows the height from 0 to the height argument passed through Screen.dp, after a 150 ms
     * delay, over 150 ms. It always starts from 0, whatever the current height is, and it returns
     * early if the view already has the target height.
     */
    public static void showViewByHeight(View view, int height) {
        if (view.getHeight() == Screen.dp(height))
            return;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, Screen.dp(height));
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            Integer value = (Integer) valueAnimator1.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = value;
            view.setLayoutParams(layoutParams);
        });
        valueAnimator.setStartDelay(150);
        valueAnimator.setDuration(150);
        valueAnimator.start();
    }

    /**
     * Undoes hideViewToTop: the translation goes back to 0 and the alpha back to 1.
     */
    public static void showViewFromTop(View view) {
        view.setVisibility(View.VISIBLE);
        // A listener set on a view's ViewPropertyAnimator stays for later animations on that view.
        // Setting this one replaces the listener from hideViewToTop, which would otherwise set the
        // view to GONE at the end of this show.
        view
            .animate()
            .translationY(0)
            .alpha(1f)
            .setDuration(300)
            .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            })
            .start();
    }

    /**
     * Fades the text's alpha to 0, swaps in the new text, then fades back to the original alpha.
     * The tag holds the text most recently requested for this view.
     */
    public static void switchTextAnim(TextView textView, SpannableString spannableString) {
        Object tag = textView.getTag(R.id.tag_switch_text_anim);
        // The check is case-insensitive. Because the set is shared, a switch running on any
        // TextView prevents this early return.
        if(textView.getText().toString().equalsIgnoreCase(spannableString.toString()) && !switchTextAnimSet.isRunning()){
            return;
        }
        // A repeated request for the same target text is dropped, including after that switch has
        // finished.
        if(tag != null && tag.toString().equalsIgnoreCase(spannableString.toString())){
            return;
        }
        textView.setTag(R.id.tag_switch_text_anim, spannableString);
        // Cancelling fires the cancel listener of the running switch, which restores the full text
        // color before it is read below.
        switchTextAnimSet.cancel();
        switchTextAnimSet = new AnimatorSet();
        int normalColor = textView.getCurrentTextColor();
        ValueAnimator hide = ValueAnimator.ofInt(Color.alpha(normalColor), 0);
        hide.addUpdateListener(valueAnimator -> {
            // Puts the animated alpha in the top byte and keeps the RGB bytes, so 0xFF336699 at a
            // value of 0x80 becomes 0x80336699.
            int color = (int)hide.getAnimatedValue() << 24 | (normalColor & 0x00ff0000) | (normalColor & 0x0000ff00) | (normalColor & 0x000000ff);
            textView.setTextColor(color);
            changeSpansColor(textView, color);
        });
        ValueAnimator show = ValueAnimator.ofInt(0, Color.alpha(normalColor));
        show.addUpdateListener(valueAnimator -> {
            int color = (int)show.getAnimatedValue() << 24 |( Color.red(normalColor)<< 16) | (Color.green(normalColor)<<  8) | (Color.blue(normalColor));
            textView.setTextColor(color);
            changeSpansColor(textView, color);
        });
        // The text is replaced when the show phase starts, when the hide phase has just left the
        // old text fully transparent.
        show.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                textView.setText(spannableString);
            }
        });
        switchTextAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                textView.setTextColor(normalColor);
            }
        });
        // An AnimatorSet duration applies to each child, so hide and show each take 300 ms, 600 ms
        // in total.
        switchTextAnimSet.setDuration(300);
        switchTextAnimSet.playSequentially(hide, show);
        switchTextAnimSet.start();
    }
}
