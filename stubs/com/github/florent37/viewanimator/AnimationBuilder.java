// Stand-in for florent37's ViewAnimator (not served): the property animations of some views.
package com.github.florent37.viewanimator;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Queues one rotation animator per view on its ViewAnimator; rotation is the only property
 * offered.
 */
public class AnimationBuilder {
    private final ViewAnimator viewAnimator;
    private final View[] views;

    AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    public AnimationBuilder rotation(float... rotation) {
        for (View view : views) {
            viewAnimator.animators.add(ObjectAnimator.ofFloat(view, "rotation", rotation));
        }
        return this;
    }

    public ViewAnimator duration(long duration) {
        return viewAnimator.duration(duration);
    }
}
