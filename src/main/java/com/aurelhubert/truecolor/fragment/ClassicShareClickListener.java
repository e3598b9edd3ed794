/*
 * Shares the classic game's score as plain text through an ACTION_SEND intent, or shows a toast
 * when the score is zero.
 */
package com.aurelhubert.truecolor.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.aurelhubert.truecolor.R;

class ClassicShareClickListener implements View.OnClickListener {

	final GameClassicFragment fragment;

	ClassicShareClickListener(GameClassicFragment fragment) {
        this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
        // A zero score is never shared; the user gets the R.string.really toast instead.
        if (fragment.score != 0) {
	        Intent intent = new Intent();
	        intent.setAction("android.intent.action.SEND");
	        // The score is the template's only argument, so a score of 7 is formatted in as "7".
	        intent.putExtra("android.intent.extra.TEXT", String.format(fragment.getString(R.string.share_content_classic), String.valueOf(fragment.score)));
	        intent.setType("text/plain");
	        fragment.startActivity(intent);
        } else {
        	Toast.makeText(fragment.getActivity(), R.string.really, Toast.LENGTH_LONG).show();
        }
	}

}
