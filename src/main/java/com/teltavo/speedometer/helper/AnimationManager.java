/*
 * Slides a ConstraintLayout along its x property with one-second ObjectAnimator runs. An inward
 * slide makes the layout visible when it starts, and an outward slide hides it when it starts.
 * Both methods set visibility from an animator start listener and then start the animator.
 */
package com.teltavo.speedometer.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.constraint.ConstraintLayout;
import android.util.TypedValue;
import android.view.View;

public class AnimationManager {

    /**
     * Lazily created shared instance; the class holds no state of its own.
     */
    public static AnimationManager animationManager;

    public static AnimationManager getInstance() {
        if (animationManager == null) {
            animationManager = new AnimationManager();
        }
        return animationManager;
    }

    public void setRightToLeftAnimationLayout(int x, final ConstraintLayout layout) {
        // Animates from the given pixel x to 8dp converted to pixels through AppConstant.CONTEXT
        // display metrics (16 pixels at density 2.0). The layout therefore always stops there,
        // whatever x it began at.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(layout, "x", x, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, AppConstant.CONTEXT.getResources().getDisplayMetrics()));
        objectAnimator.setDuration(1000);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                layout.setVisibility(View.VISIBLE);
            }
        });
        objectAnimator.start();
    }

    /**
     * Starts a one-second animator from the layout's current x to the given x. Its listener sets
     * GONE when it starts.
     */
    public void setLeftToRighttAnimationLayout(int x, final ConstraintLayout layout) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(layout, "x", x);
        objectAnimator.setDuration(1000);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                layout.setVisibility(View.GONE);
            }
        });
        objectAnimator.start();
    }
}
