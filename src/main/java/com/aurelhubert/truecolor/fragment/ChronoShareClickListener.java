/*
 * Shares the score as plain text through an ACTION_SEND intent, or shows a long toast instead when
 * the score is zero.
 */
package com.aurelhubert.truecolor.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.aurelhubert.truecolor.R;

class ChronoShareClickListener implements OnClickListener {
	final GameChronoFragment fragment;
	
	ChronoShareClickListener(GameChronoFragment chronoFragment) {
		this.fragment = chronoFragment;
	}
	@Override
	public void onClick(View view) {
		// A zero score is never shared; only the toast appears.
		if (fragment.score == 0) {
			Toast.makeText(fragment.getActivity(), R.string.really, Toast.LENGTH_LONG).show();
		} else {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			// The score is passed as a String, so the share_content_chrono format needs a %s
			// placeholder, not %d.
			sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(fragment.getString(R.string.share_content_chrono), String.valueOf(fragment.score)));
			sendIntent.setType("text/plain");
			fragment.startActivity(sendIntent);
		}
	}
}
