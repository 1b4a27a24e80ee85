/*
 * Holds the five section buttons of the home screen and swaps the matching section fragment into
 * the fram_home container. onClick maps each button to a section number. setView turns that number
 * into a fragment, an action bar title and a set of button backgrounds in which only the chosen
 * button is active. Before showing the fragment, setView empties the application's fragment stack
 * and pushes the new section as its only entry, so each section switch starts a fresh navigation
 * history.
 */
package com.Quarevex.Classes;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.Model.FragmentStack;
import com.ElriTo.ElriToApplication;
import com.ElriTo.R;

public class HomeFragment extends Fragment implements View.OnClickListener {
	ActionBar actionBar;
	Button btn_Model, btn_Vote, btn_Gallary, btn_Events, btn_Sponsers;
	int instanceId;
	View rootView;

	ListView list_model;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The buttons are looked up in setUI and given listeners in eventClick; both must run
		// after the inflate and before setView, which changes their backgrounds.
		rootView = inflater.inflate(R.layout.frag_home, container, false);
		setUI();
		eventClick();
		// Only a first creation opens the contestants section. After recreation the
		// FragmentManager restores whatever fragment was in fram_home, so it is not replaced
		// again.
		if (savedInstanceState == null) {
			setView(2);
			getActivity().getActionBar().setTitle("Persian Beauty Awards");
		}

		return rootView;
	}

	private void eventClick() {
		btn_Vote.setOnClickListener(this);
		btn_Gallary.setOnClickListener(this);
		btn_Events.setOnClickListener(this);
		btn_Sponsers.setOnClickListener(this);
		btn_Model.setOnClickListener(this);
	}

	private void setUI() {
		btn_Vote = (Button) rootView.findViewById(R.id.btn_lin_vote);
		btn_Gallary = (Button) rootView.findViewById(R.id.btn_lin_gallary);
		btn_Events = (Button) rootView.findViewById(R.id.btn_lin_events);
		btn_Model = (Button) rootView.findViewById(R.id.btn_lin_models);
		btn_Sponsers = (Button) rootView.findViewById(R.id.btn_lin_sponsers);
	}

	@Override
	public void onClick(View v) {
		// Section numbers passed to setView: 1 votes, 2 contestants, 3 sponsors, 4 events, 5
		// gallery. A view id not listed does nothing.
		int id = v.getId();
		switch (id) {
		case R.id.btn_lin_models:
			setView(2);
			break;
		case R.id.btn_lin_vote:
			setView(1);
			break;
		case R.id.btn_lin_gallary:
			setView(5);
			break;
		case R.id.btn_lin_events:
			setView(4);
			break;
		case R.id.btn_lin_sponsers:
			setView(3);
			break;
		}
	}

	/**
	 * An id outside 1 to 5 leaves fragment null, so nothing is pushed or replaced, and the title
	 * and backgrounds stay as they were.
	 */
	private void setView(int id) {
		Fragment fragment = null;
		switch (id) {
		case 1:
			fragment = new VoteFragment();
			getActivity().getActionBar().setTitle("         Votes");
			btn_Model.setBackgroundResource(R.drawable.contestant_inactive);
			btn_Vote.setBackgroundResource(R.drawable.vote_active);
			btn_Sponsers.setBackgroundResource(R.drawable.sponsors_inactive);
			btn_Events.setBackgroundResource(R.drawable.events_inactive);
			btn_Gallary.setBackgroundResource(R.drawable.gallery_inactive);

			break;
		case 2:
			fragment = new ModelsFragment();
			getActivity().getActionBar().setTitle("         Contestants");
			btn_Model.setBackgroundResource(R.drawable.contestant_active);
			btn_Vote.setBackgroundResource(R.drawable.vote_inactive);
			btn_Sponsers.setBackgroundResource(R.drawable.sponsors_inactive);
			btn_Events.setBackgroundResource(R.drawable.events_inactive);
			btn_Gallary.setBackgroundResource(R.drawable.gallery_inactive);
			break;
		case 3:
			fragment = new SponsersFragment();
			getActivity().getActionBar().setTitle("        Sponsors");
			btn_Model.setBackgroundResource(R.drawable.contestant_inactive);
			btn_Vote.setBackgroundResource(R.drawable.vote_inactive);
			btn_Sponsers.setBackgroundResource(R.drawable.sponsors_active);
			btn_Events.setBackgroundResource(R.drawable.events_inactive);
			btn_Gallary.setBackgroundResource(R.drawable.gallery_inactive);
			break;
		case 4:
			fragment = new EventsFragment();
			getActivity().getActionBar().setTitle("         Events");
			btn_Model.setBackgroundResource(R.drawable.contestant_inactive);
			btn_Vote.setBackgroundResource(R.drawable.vote_inactive);
			btn_Sponsers.setBackgroundResource(R.drawable.sponsors_inactive);
			btn_Events.setBackgroundResource(R.drawable.events_active);
			btn_Gallary.setBackgroundResource(R.drawable.gallery_inactive);
			break;
		case 5:
			fragment = new GallaryFragment();
			getActivity().getActionBar().setTitle("        Gallery");
			btn_Model.setBackgroundResource(R.drawable.contestant_inactive);
			btn_Vote.setBackgroundResource(R.drawable.vote_inactive);
			btn_Sponsers.setBackgroundResource(R.drawable.sponsors_inactive);
			btn_Events.setBackgroundResource(R.drawable.events_inactive);
			btn_Gallary.setBackgroundResource(R.drawable.gallery_active);
			break;
		default:
			break;
		}
		if (fragment != null) {

			// Clearing before the push leaves this section as the only entry on the
			// application-wide stack.
			FragmentStack fragmentStackObject = new FragmentStack();
			fragmentStackObject.setFragmentid(R.id.fram_home);
			fragmentStackObject.setFragment(fragment);
			fragmentStackObject.set_Is_new(true);
			((ElriToApplication) getActivity().getApplication()).fragmentStack
					.clear();
			((ElriToApplication) getActivity().getApplication()).fragmentStack
					.push(fragmentStackObject);

			fragmentSet(R.id.fram_home, fragment);
		}
	}

	// / METHODS TO PUSH A FRAGMENT FROM MAIN HOME CLASS/////
	public void fragmentSet(int id, Fragment fragment) {
		/* FUNCTION TO SET FRAGMENT FROM HOME */
		FragmentManager fragmentmanager = getFragmentManager();
		// The replace is not added to the FragmentManager back stack; the application's
		// fragmentStack is what records the navigation.
		FragmentTransaction ft = fragmentmanager.beginTransaction();
		ft.replace(id, fragment).commit();
	}
}
