/*
 * Makes ResultsFragment's first icon visible once the fade-in ends; ResultsFragment attaches it to
 * the fade-in inside the rotate-and-fade set it plays on that icon.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.animation.Animation;

class ResultsFadeInListener implements Animation.AnimationListener {
    final ResultsFragment fragment;

    ResultsFadeInListener(ResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.firstIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
