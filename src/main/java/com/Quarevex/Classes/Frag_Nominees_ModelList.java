/*
 * Loads the nominee list from the server and shows it in a list view that opens a profile screen
 * when a row is tapped. onCreateView checks the network and, if online, starts ParseModelJSonData.
 * Its onPreExecute shows a blocking progress dialog, doInBackground fetches and parses the JSON
 * into the shared modelList field and sets flag, and onPostExecute picks one of four outcomes from
 * flag and modelList. A tap builds a profile fragment, pushes it on the application's
 * fragmentStack and then swaps it into fram_home, while onDestroyView closes the dialog if the
 * view goes away first.
 */
package com.Quarevex.Classes;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.Adapter.ModelListAdapter;
import com.Model.EventListItem;
import com.Model.FragmentStack;
import com.Model.ModelListItem;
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

public class Frag_Nominees_ModelList extends Fragment {

	View rootView;
	ListView list_all_models_list, list_model;
	Button btn_applicants, btn_nominiees, btn_semifinalist,  btn_all,
			btn_winners ,btn_home_model_plus;

	ProgressDialog mProgressDialog;

	JSONObject jsonobject;
	JSONArray jsonarray;
	AlertDialog.Builder builder;
	ModelListItem modelItem;
	EventListItem eventItem;

	ArrayList<ModelListItem> modelList;
	ArrayList<EventListItem> eventLisItem;

	TextView txt_no_info;
	/**
	 * JSON keys: the array of entries sits under TAG_MODEL, and each entry's id, name and image
	 * URL are read with the other three.
	 */
	static String TAG_MODEL = "model";
	static String TAG_MODEL_ID = "ModelID";
	static String TAG_MODEL_NAME = "ModelName";
	static String TAG_MODEL_IMAGE = "ModelImage";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater
				.inflate(R.layout.frag_all_model_list, container, false);

		getActivity().getActionBar().setTitle("    Nominees");

		list_all_models_list = (ListView) rootView
				.findViewById(R.id.list_frag_applicants_models_list);

		txt_no_info = (TextView) rootView.findViewById(R.id.txt_no_info);

		// Offline, no task starts, so no progress dialog appears and the list stays empty; online,
		// a fresh load runs each time this view is created.
		if (!ConnectionDetector.networkStatus(getActivity())) {
        	
			
			   ConnectionDetector.displayNoNetworkDialog(getActivity()); 
			
		} else {
			
			new ParseModelJSonData().execute();
			
		}

		return rootView;
	}

	/**
	 * flag stays 0 unless the request times out or the response has an "error" key (1) or a "null"
	 * key (2).
	 */
	public class ParseModelJSonData extends AsyncTask<Void, Void, Void> {

		// Read on the UI thread, while the fragment is surely attached.
		String base_url;

		int flag=0;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			base_url = getResources().getString(R.string.base_url);
			// Create a progressdialog
			mProgressDialog = new ProgressDialog(getActivity());

			// Set progressdialog message
			mProgressDialog.setMessage("Please wait...");
			// Not cancelable, so the dialog stays up until onPostExecute or onDestroyView
			// dismisses it.
			mProgressDialog.setCancelable(false);

			// Show progressdialog
			mProgressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			// A new list on each run; onPostExecute reads it on the UI thread only after this
			// method has returned.
			modelList = new ArrayList<ModelListItem>();

		// On a missing resource or a timeout, jsonobject keeps its previous value (null on a first
		// run) and parsing is skipped; a timeout sets flag 1 for the slow-network dialog.
		try{
				// The path is appended with no separator, so base_url must already end with one.
				jsonobject = JSONfunctions
					.getJSONfromURL(base_url
						.trim()
					+ "GetModels.php?type=nominee");
		}catch (Resources.NotFoundException e) {
		e.printStackTrace();
		} catch (TimeoutException e) {
		e.printStackTrace();
		flag=1;
		}
			try {
				if (jsonobject != null) {

					if(jsonobject.has("error"))
					{
						flag=1;
						
					}
					// Checked after "error", so a response holding both keys ends with flag 2 and
					// shows Coming Soon instead of the slow-network dialog.
					if(jsonobject.has("null"))
					{
						flag=2;
						
					}
					
					if (jsonobject.has("")) {
						modelList = null;
					} else {
						
						// getJSONArray throws when the TAG_MODEL key is absent; the catch then
						// leaves modelList empty but non-null, so an empty list is shown and the
						// no-information message is not.
						jsonarray = jsonobject.getJSONArray(TAG_MODEL);


						for (int i = 0; i < jsonarray.length(); i++) {
							ModelListItem gettingModelList_Obj = new ModelListItem();
							// The field is reused for each entry, so after the loop it holds the
							// last entry rather than the whole response.
							jsonobject = jsonarray.getJSONObject(i);
							// Retrive JSON Objects
							String str_model_id = jsonobject.getString(TAG_MODEL_ID);
							String str_model_name = jsonobject.getString(TAG_MODEL_NAME);
							String str_imageURL = jsonobject.getString(TAG_MODEL_IMAGE);

							gettingModelList_Obj.setModelID(str_model_id);
							gettingModelList_Obj.setModelname(str_model_name);
							gettingModelList_Obj.setModelImageURL(str_imageURL);

							modelList.add(gettingModelList_Obj);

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
			// The screen may be gone, rotated or left, before the load ends; its dialog went
			// with it in onDestroyView.
			if (getActivity() == null) {
				return;
			}

			// Dismissed before branching so that every outcome below closes the dialog.
			mProgressDialog.dismiss();

			// Flag 1 (timeout or "error") takes precedence; flag 2 gives Coming Soon; flag 0 shows
			// the list, or the no-information message when modelList was set to null.
			if (flag != 1) {
				
				if (flag != 2) {
					
					if (modelList != null) {
						
						
						list_all_models_list.setAdapter(new ModelListAdapter(getActivity(), modelList));

						list_all_models_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {

									// position indexes the same modelList that was handed to the
									// adapter, so the tapped row supplies the name, image URL and
									// id.
									HashMap<Integer, String> hashmap = new HashMap<Integer, String>();

									hashmap.put(0, modelList.get(position).getModelname());
									hashmap.put(3, modelList.get(position).getModelImageURL());
									 hashmap.put(4,  modelList.get(position).getModelID());

									Fragment fragment = new ModelProfileInfolFragment(
											hashmap, getActivity(), 0,
											"close");

									// The fragment is pushed with its container id fram_home
									// before the swap, so the stack entry exists by the time the
									// fragment is shown.
									FragmentStack fragmentStackObject = new FragmentStack();
									fragmentStackObject.setFragmentid(R.id.fram_home);

									fragmentStackObject.setFragment(fragment);

									// Push to stack
									((ElriToApplication) getActivity()
											.getApplication()).fragmentStack
											.push(fragmentStackObject);

									fragmentSet(R.id.fram_home, fragment);

								}
							});

					} else {

						txt_no_info.setVisibility(View.VISIBLE);
						txt_no_info
								.setText(Html
										.fromHtml("<font color='#ee529e'>Sorry,No information </font>"));
						ConnectionDetector.displayDialogueNoInformation(getActivity());
						
					}
					
					
				}
				
				else{
					
					txt_no_info.setVisibility(View.VISIBLE);
					txt_no_info
							.setText(Html
									.fromHtml("<font color='#ee529e' > Coming Soon.. </font>"));
					
					ConnectionDetector.displayDialogueCoomingSoon(getActivity());
					
				}
			}
			
			else{
				
	        	ConnectionDetector.displaySlowNetworkDialog(getActivity());
	        	
	        }
			

		}

		/**
		 * Replaces whatever fills the container with the given fragment and commits; the
		 * transaction is not added to the FragmentManager back stack.
		 */
		public void fragmentSet(int id, Fragment fragment) {

			FragmentManager fragmentmanager = getFragmentManager();
			FragmentTransaction ft = fragmentmanager.beginTransaction();
			ft.replace(id, fragment).commit();

		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Null until the first task's onPreExecute runs, for example when the view was created
		// offline.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

}
