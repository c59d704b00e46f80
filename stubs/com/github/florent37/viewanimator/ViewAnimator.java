// Stand-in for florent37's ViewAnimator (not served): builds the named property animations on
// ObjectAnimator and plays them together.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the builders' animators; start gives each the shared repeat count and mode, then plays
 * them together for one duration, 3000 ms unless set.
 */
public class ViewAnimator {
    final List<ObjectAnimator> animators = new ArrayList<>();
    private long duration = 3000;
    private int repeatCount = 0;
    private int repeatMode = ValueAnimator.RESTART;

    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(new ViewAnimator(), views);
    }

    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator repeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public ViewAnimator repeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    public ViewAnimator start() {
        List<Animator> all = new ArrayList<>();
        for (ObjectAnimator animator : animators) {
            animator.setRepeatCount(repeatCount);
            animator.setRepeatMode(repeatMode);
            all.add(animator);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(all);
        set.setDuration(duration);
        set.start();
        return this;
    }
}
