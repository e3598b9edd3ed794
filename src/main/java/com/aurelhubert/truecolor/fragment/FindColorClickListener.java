/*
 * One click listener is shared by the eight colour buttons. It maps each button's view id to an
 * answer index from 0 to 7 and passes that index to circleGame.answerByIndex.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;

import com.aurelhubert.truecolor.R;

class FindColorClickListener implements View.OnClickListener {

	final GameFindTheColorFragment fragment;

	FindColorClickListener(GameFindTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Ids other than the eight listed fall through the switch and are ignored; for example,
		// game_find_the_color_3 gives index 2.
		switch (v.getId()) {
			case R.id.game_find_the_color_1:
				fragment.circleGame.answerByIndex(0);
				break;
			case R.id.game_find_the_color_2:
				fragment.circleGame.answerByIndex(1);
				break;
			case R.id.game_find_the_color_3:
				fragment.circleGame.answerByIndex(2);
				break;
			case R.id.game_find_the_color_4:
				fragment.circleGame.answerByIndex(3);
				break;
			case R.id.game_find_the_color_5:
				fragment.circleGame.answerByIndex(4);
				break;
			case R.id.game_find_the_color_6:
				fragment.circleGame.answerByIndex(5);
				break;
			case R.id.game_find_the_color_7:
				fragment.circleGame.answerByIndex(6);
				break;
			case R.id.game_find_the_color_8:
				fragment.circleGame.answerByIndex(7);
				break;
		}
	}
}
