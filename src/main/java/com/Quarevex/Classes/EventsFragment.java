/*
 * Shows a list of events fetched from the server and opens a detail screen for the event tapped.
 * onCreateView checks connectivity and starts ParseEventJSonData. Its onPreExecute reads the base
 * URL and shows a blocking progress dialog. doInBackground downloads the response, sets flag and
 * parses the event array into eventLisItem. onPostExecute uses flag and eventLisItem to choose a
 * dialog or fill the list. A tap copies the item's fields into a map, records the new screen in
 * the application's fragmentStack and swaps it into the home frame.
 */
package com.Quarevex.Classes;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Adapter.EventListAdapter;
import com.Model.EventListItem;
import com.Model.FragmentStack;
import com.ElriTo.ElriToApplication;
import com.ElriTo.R;
import com.utility.ConnectionDetector;
import com.utility.JSONfunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventsFragment extends Fragment {

	/**
	 * JSON key names: "event" names the array in the response, and the rest are the fields read
	 * from each object in it.
	 */
	static String TAG_EVENT = "event";
	static String TAG_EVENT_ID = "EventID";
	static String TAG_EVENT_TITLE = "EventTitle";
	static String TAG_EVENT_URL = "EventImageURL";
	static String TAG_EVENT_ADRESS = "EventAddress";
	static String TAG_EVENT_STARTDATE = "EventStartDate";
	static String TAG_EVENT_ENDDATE = "EventEndDate";
	ListView list_event;
	View rootView;
	ProgressDialog mProgressDialog;
	/**
	 * Holds the whole response first, then is overwritten by each array element during parsing.
	 */
	JSONObject jsonobject;
	JSONArray jsonarray;
	ArrayList<EventListItem> eventLisItem;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_events, container, false);
		list_event = (ListView) rootView.findViewById(R.id.list_event);
		// Without a connection no task runs, so the list stays empty and only the no-network
		// dialog is shown.
		if (!ConnectionDetector.networkStatus(getActivity())) {
			ConnectionDetector.displayNoNetworkDialog(getActivity());
		} else {
			new ParseEventJSonData().execute();
		}

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dismisses a dialog still showing if the view goes away mid-load, because onPostExecute
		// then returns early without dismissing it.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	public class ParseEventJSonData extends AsyncTask<Void, Void, Void> {

		// 1: server reported an error or the request timed out, 2: server reported no data
		int flag = 0;
		// Read in onPreExecute, while the fragment is attached
		String base_url;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			base_url = getResources().getString(R.string.base_url);

			mProgressDialog = new ProgressDialog(getActivity());
			mProgressDialog.setMessage("Please wait...");
			// Not cancelable, so the user waits until onPostExecute or onDestroyView dismisses it.
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Starts null and is made only once the "event" array is read, so a failed fetch or a
			// response without events leads to the no-information dialog.
			eventLisItem = null;
			try {
				try {
					jsonobject = JSONfunctions.getJSONfromURL(base_url.trim()
							+ "GetEvents.php");
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (TimeoutException e) {
					e.printStackTrace();
					// Shown as slow network; the previous response is not parsed again.
					flag = 1;
					jsonobject = null;
				}

				if (jsonobject != null) {

					// Both checks can match: the "null" test runs second, so a response with both
					// keys ends at flag 2 and shows the coming-soon dialog, not the slow-network
					// one.
					if (jsonobject.has("error")) {
						flag = 1;
					}

					if (jsonobject.has("null")) {
						flag = 2;
					}

					if (jsonobject.has("")) {
						eventLisItem = null;
					} else {

						// A missing "event" key throws JSONException here, before the list is
						// created; an exception inside the loop instead keeps the items already
						// added, and those are shown.
						jsonarray = jsonobject.getJSONArray(TAG_EVENT);
						eventLisItem = new ArrayList<EventListItem>();

						for (int i = 0; i < jsonarray.length(); i++) {

							EventListItem eventItem = new EventListItem();

							jsonobject = jsonarray.getJSONObject(i);
							// Retrive JSON Objects
							String str_event_id = jsonobject
									.getString(TAG_EVENT_ID);
							eventItem.setID(str_event_id);
							String str_event_title = jsonobject
									.getString(TAG_EVENT_TITLE);
							eventItem.setEventTitle(str_event_title);

							String str_event_url = jsonobject
									.getString(TAG_EVENT_URL);
							eventItem.setEventUrl(str_event_url);
							String str_event_address = jsonobject
									.getString(TAG_EVENT_ADRESS);
							eventItem
									.setEventAdress(str_event_address);
							String str_event_startdate = jsonobject
									.getString(TAG_EVENT_STARTDATE);
							eventItem
									.setEventStartDate(str_event_startdate);
							String str_event_enddate = jsonobject
									.getString(TAG_EVENT_ENDDATE);
							eventItem
									.setEventEndDate(str_event_enddate);
							eventLisItem.add(eventItem);
						}
					}
				}

			} catch (JSONException e) {
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The fragment left its activity (e.g. on rotation) while loading.
			if (getActivity() == null) {
				return;
			}
			mProgressDialog.dismiss();
			// flag is checked before the list, so an error or no-data response shows its dialog
			// even if items were parsed.
			if (flag != 1) {
				if (flag != 2) {
					if (eventLisItem != null) {
						list_event.setAdapter(new EventListAdapter(
								getActivity(), eventLisItem));
						list_event
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {

									@Override
									public void onItemClick(
											AdapterView<?> parent, View view,
											int position, long id) {
										// Keys 0 to 5 carry title, image URL, start date, end
										// date, address and ID; this map and the activity are all
										// that EventDetailFragment is given.
										HashMap<Integer, String> hashMap = new HashMap<Integer, String>();
										hashMap.put(0, eventLisItem.get(position)
												.getEventTitle());
										hashMap.put(1, eventLisItem.get(position)
												.getEventUrl());
										hashMap.put(2, eventLisItem.get(position)
												.getEventStartDate());
										hashMap.put(3, eventLisItem.get(position)
												.getEventEndDate());
										hashMap.put(4, eventLisItem.get(position)
												.getEventAdress());
										hashMap.put(5, eventLisItem.get(position)
												.getID());
										Fragment fragment = new EventDetailFragment(
												hashMap, getActivity());
										// The entry records the frame id and the new fragment and
										// is pushed onto the application-wide fragmentStack before
										// the swap.
										FragmentStack fragmentStackObject = new FragmentStack();
										fragmentStackObject
												.setFragmentid(R.id.fram_home);
										fragmentStackObject
												.setFragment(fragment);
										((ElriToApplication) getActivity()
												.getApplication()).fragmentStack
												.push(fragmentStackObject);
										fragmentSet(R.id.fram_home, fragment);
									}
								});
					} else {
						ConnectionDetector
								.displayDialogueNoInformation(getActivity());
					}
				} else {
					ConnectionDetector
							.displayDialogueCoomingSoon(getActivity());
				}
			} else {
				ConnectionDetector.displaySlowNetworkDialog(getActivity());
			}
		}
	}

	/**
	 * set the passed fragment to given frame layout
	 * 
	 * @param id
	 * @param fragment
	 */
	public void fragmentSet(int id, Fragment fragment) {
		FragmentManager fragmentmanager = getFragmentManager();
		FragmentTransaction ft = fragmentmanager.beginTransaction();
		// The replace is not added to the FragmentManager back stack; this screen tracks the
		// navigation through the fragmentStack entry the caller pushes.
		ft.replace(id, fragment).commit();
	}
}
