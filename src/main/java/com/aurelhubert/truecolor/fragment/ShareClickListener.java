/*
 * Share button handler for the tap-the-color score: sends it as plain text through an ACTION_SEND
 * intent built from the share_content_tap format string.
 */
package com.aurelhubert.truecolor.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.aurelhubert.truecolor.R;

class ShareClickListener implements View.OnClickListener {
	final GameTapTheColorFragment fragment;

	ShareClickListener(GameTapTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// A zero score shares nothing and only shows the really toast.
		if (fragment.score == 0) {
			Toast.makeText(fragment.getActivity(), R.string.really, Toast.LENGTH_LONG).show();
		} else {
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(fragment.getString(R.string.share_content_tap), String.valueOf(fragment.score)));
			shareIntent.setType("text/plain");
			fragment.startActivity(shareIntent);
		}
	}
}
