/*
 * Plays an animated tutorial: after its views are created it fades the content in after a
 * one-second delay, and the fade-in listener then runs a correct-answer animation. Click listeners
 * on the true and false views call back into this fragment, whose step methods fade views out and
 * queue the next step on the private handler one second later. Pending steps are dropped in
 * onDestroy, and each resume reports a tutorial screen view.
 */
package com.aurelhubert.truecolor.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.TrueColorApplication;
import com.aurelhubert.truecolor.ui.Circle;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class TutorialFragment extends Fragment {

    ImageView trueView;
    ImageView falseView;
    TextView explanationView;
    Circle circle;
    /**
     * Holds every delayed tutorial step so onDestroy can drop them all at once.
     */
    private Handler handler = new Handler();

    private void playCorrectAnswerIntro() {
        // Passed to the fade-in listener so it can run once the fade-in ends.
        Animation correctAnswerAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_tutorial_correct_answer);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_tutorial_fade_in);
        assert fadeInAnimation != null;
        fadeInAnimation.setAnimationListener(new TutorialFadeInEndListener(this, correctAnswerAnimation));
        // The intro fade starts one second after the view is created.
        handler.postDelayed(new TutorialStartAnimationsTask(this, fadeInAnimation), 1000L);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View v = layoutInflater.inflate(R.layout.fragment_tutorial, viewGroup, false);
        initViews(v);
        playCorrectAnswerIntro();
        return v;
    }

    private void initViews(View v) {
        circle = (Circle) v.findViewById(R.id.tutorial_circle);
        trueView = (ImageView) v.findViewById(R.id.tutorial_true);
        falseView = (ImageView) v.findViewById(R.id.tutorial_false);
        explanationView = (TextView) v.findViewById(R.id.tutorial_explanation);

        trueView.setOnClickListener(new TutorialNextClickListener(this));
        falseView.setOnClickListener(new TutorialBackClickListener(this));
    }

    final void transitionToNextQuestion() {
        // Fresh animation instances on each call, so each listener belongs to this transition
        // only.
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_tutorial_fade_out);
        Animation correctAnswerAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_tutorial_correct_answer);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_tutorial_fade_in);
        assert fadeInAnimation != null;
        fadeInAnimation.setAnimationListener(new TutorialStageTwoEndListener(this, correctAnswerAnimation));
        assert fadeOutAnimation != null;
        fadeOutAnimation.setAnimationListener(new TutorialHideEndListener(this));
        // One fade-out instance runs on three views; the explanation text stays visible here,
        // unlike in finishTutorial.
        circle.startAnimation(fadeOutAnimation);
        trueView.startAnimation(fadeOutAnimation);
        falseView.startAnimation(fadeOutAnimation);
        // One second later the fade-in starts, and its stage-two listener then runs the
        // correct-answer animation.
        handler.postDelayed(new TutorialAlphaTask(this, fadeInAnimation), 1000L);
    }

    final void finishTutorial() {
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_tutorial_fade_out);
        assert fadeOutAnimation != null;
        fadeOutAnimation.setAnimationListener(new TutorialHideAllEndListener(this));
        circle.startAnimation(fadeOutAnimation);
        trueView.startAnimation(fadeOutAnimation);
        falseView.startAnimation(fadeOutAnimation);
        // Unlike the question transition, the explanation text fades out too.
        explanationView.startAnimation(fadeOutAnimation);
        // The finishing step runs one second after the fade starts.
        handler.postDelayed(new TutorialFinishTask(this), 1000L);
    }

    @Override
    public void onDestroy() {
        // The pending steps would run with no activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sends a screen view named "Tutorial" through the application's analytics
        // tracker.
        Tracker tracker = ((TrueColorApplication) getActivity().getApplication()).getTracker();
        tracker.setScreenName("Tutorial");
        tracker.send((new HitBuilders.AppViewBuilder()).build());
    }
}
