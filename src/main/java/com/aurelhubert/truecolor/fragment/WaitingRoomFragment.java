/*
 * Holds no state; it only inflates the waiting layout for a multiplayer room.
 */
package com.aurelhubert.truecolor.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aurelhubert.truecolor.R;

/**
 * Shown while the room waits for its players.
 */
public class WaitingRoomFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// false leaves attaching the view to the fragment manager.
		return inflater.inflate(R.layout.fragment_waiting_room, container, false);
	}
}
