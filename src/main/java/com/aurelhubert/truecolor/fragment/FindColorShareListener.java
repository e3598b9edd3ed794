/*
 * Share button handler. A zero score shows the really toast instead of sharing; any other score is
 * formatted into share_content_find and sent as plain text with ACTION_SEND.
 */
package com.aurelhubert.truecolor.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.aurelhubert.truecolor.R;

class FindColorShareListener implements View.OnClickListener {

	final GameFindTheColorFragment fragment;

	FindColorShareListener(GameFindTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.score == 0) {
			Toast.makeText(fragment.getActivity(), R.string.really, Toast.LENGTH_LONG).show();
		}
		else {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			// The score is passed as a String, so the format string must take it through a string
			// placeholder.
			sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(fragment.getString(R.string.share_content_find), String.valueOf(fragment.score)));
			sendIntent.setType("text/plain");
			fragment.startActivity(sendIntent);
		}
	}
}
