/*
 * Hosts every top-level screen in frame_container and keeps the shared screen stack in step with
 * it. A side menu tap, or the first start, goes through displayView. displayView picks the screen,
 * takes the title from the same nav_drawer_items array, resets the stack for non-home screens and
 * swaps the fragment in. Back walks down the stack before it leaves the activity.
 */
package com.ElriTo;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.Model.FragmentStack;
import com.Quarevex.Classes.Context_ContactUs_Fragment;
import com.Quarevex.Classes.Context_Facebook_Fragment;
import com.Quarevex.Classes.Context_Share_Fragment;
import com.Quarevex.Classes.HomeFragment;

import java.util.Stack;

/**
 * The start screen: HomeFragment in frame_container, and the side menu list_slidermenu that the
 * action bar's home button shows and hides.
 */
public class MainActivity extends Activity {

	ListView list_slidermenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		list_slidermenu = (ListView) findViewById(R.id.list_slidermenu);
		list_slidermenu.setAdapter(new ArrayAdapter<String>(this,
				R.layout.drawer_list_item, R.id.title, getResources()
						.getStringArray(R.array.nav_drawer_items)));
		list_slidermenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The menu hides first, so it does not cover the chosen screen.
				list_slidermenu.setVisibility(View.GONE);
				displayView(position);
			}
		});

		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		// On re-creation the fragment manager restores the shown fragment itself. Calling
		// displayView again would replace that fragment and reset the stack.
		if (savedInstanceState == null) {
			displayView(0);
		}
	}

	/**
	 * Side menu rows, in the order of nav_drawer_items: 0 Home, 1 Winners, 2 Share, 3 Contact Us,
	 * 4 Facebook.
	 */
	private void displayView(int position) {
		Fragment fragment = null;
		switch (position) {
		case 0:
			fragment = new HomeFragment();
			break;
		case 1:
			// ModelsFragment opens its winners tab while instanceId is 1.
			((ElriToApplication) getApplication()).instanceId = 1;
			fragment = new HomeFragment();
			break;
		case 2:
			fragment = new Context_Share_Fragment();
			break;
		case 3:
			fragment = new Context_ContactUs_Fragment();
			break;
		case 4:
			fragment = new Context_Facebook_Fragment();
			break;
		default:
			break;
		}
		// Positions outside 0 to 4 leave fragment null, so nothing changes, not even the title.
		if (fragment != null) {
			getActionBar().setTitle(getResources().getStringArray(R.array.nav_drawer_items)[position]);
			if (!(fragment instanceof HomeFragment)) {
				// HomeFragment starts its own stack; the other screens are the only entry.
				FragmentStack fragmentStackObject = new FragmentStack();
				fragmentStackObject.setFragmentid(R.id.frame_container);
				fragmentStackObject.setFragment(fragment);
				((ElriToApplication) getApplication()).fragmentStack.clear();
				((ElriToApplication) getApplication()).fragmentStack.push(fragmentStackObject);
			}
			getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment)
					.commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The home button only toggles the menu's visibility and consumes the event, so no up
			// navigation happens.
			list_slidermenu.setVisibility(list_slidermenu.getVisibility() == View.VISIBLE ? View.GONE
					: View.VISIBLE);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Pops the top screen and shows the one below it in its own container; with one screen or
	 * none left, Back leaves as usual.
	 */
	@Override
	public void onBackPressed() {
		Stack<FragmentStack> fragmentStack = ((ElriToApplication) getApplication()).fragmentStack;
		if (fragmentStack.size() > 1) {
			fragmentStack.pop();
			// Example: with entries A in frame_container and B in fram_home, Back pops B and
			// replaces frame_container with A.
			FragmentStack top = fragmentStack.elementAt(fragmentStack.size() - 1);
			getFragmentManager().beginTransaction()
					.replace(top.getFragmentid(), top.getFragment()).commit();
		} else {
			super.onBackPressed();
		}
	}
}
