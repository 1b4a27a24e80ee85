/*
 * Loads every model from the server into a list and opens a profile screen for the model tapped.
 * onCreateView sets the action-bar title, checks connectivity and starts ParseModelJSonData. Its
 * background step fills modelList from the "model" array. onPostExecute then shows either the list
 * or a server-error toast, based only on whether modelList is null. Unlike the events and
 * applicants screens it keeps no flag, so error and no-data responses are not told apart.
 */
package com.Quarevex.Classes;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.Adapter.ModelListAdapter;
import com.Model.EventListItem;
import com.Model.ModelListItem;
import com.ElriTo.R;
import com.utility.ConnectionDetector;
import com.utility.JSONfunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Frag_All_ModelList extends Fragment {

	/**
	 * Key of the response array and the three fields read from each element.
	 */
	static String TAG_MODEL = "model";
	static String TAG_MODEL_ID = "ModelID";
	static String TAG_MODEL_NAME = "ModelName";
	static String TAG_MODEL_IMAGE = "ModelImage";
	Button btn_all, btn_winners, btn_applicants, btn_semifinalist,
			btn_nominiees, btn_home_model_plus;
	ModelListItem modelItem;
	EventListItem eventItem;
	JSONObject jsonobject;
	JSONArray jsonarray;
	ListView list_model;
	ListView list_all_models_list;
	ArrayList<ModelListItem> modelList;
	ArrayList<EventListItem> eventLisItem;
	View rootView;
	ProgressDialog mProgressDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.frag_all_model_list, container,
				false);
		getActivity().getActionBar().setTitle("Persian Beauty Awards");

		list_all_models_list = (ListView) rootView
				.findViewById(R.id.list_frag_applicants_models_list);
		if (!ConnectionDetector.networkStatus(getActivity())) {
			ConnectionDetector.displayNoNetworkDialog(getActivity());
		} else {
			new ParseModelJSonData().execute();
		}
		return rootView;
	}

	// model json data
	public class ParseModelJSonData extends AsyncTask<Void, Void, Void> {

		// Read on the UI thread, while the fragment is surely attached.
		String base_url;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			base_url = getResources().getString(R.string.base_url);

			mProgressDialog = new ProgressDialog(getActivity());
			mProgressDialog.setMessage("Please wait...");
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {
			// Starts empty, not null, so any parse failure after this leaves a non-null list; the
			// toast appears only when no response object was obtained.
			modelList = new ArrayList<ModelListItem>();
			try {
				try {
					// On Resources.NotFoundException, jsonobject keeps its earlier value, null on
					// the first run, which leads to the server-error toast. A timeout clears it,
					// so an item kept from an earlier run is not parsed again.
					jsonobject = JSONfunctions.getJSONfromURL(base_url.trim()
							+ "GetModels.php");
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (TimeoutException e) {
					e.printStackTrace();
					jsonobject = null;
				}
				if (jsonobject != null) {

					// If the response lacks "model", this throws JSONException and modelList stays
					// empty, so onPostExecute sets an adapter over zero items instead of showing
					// the toast; for example, a response {"error":"x"} gives an empty list.
					jsonarray = jsonobject.getJSONArray(TAG_MODEL);

					for (int i = 0; i < jsonarray.length(); i++) {

						ModelListItem gettingModelList_Obj = new ModelListItem();

						// Reuses jsonobject for each element, replacing the response it held.
						jsonobject = jsonarray.getJSONObject(i);
						// Retrive JSON Objects
						String str_model_id = jsonobject
								.getString(TAG_MODEL_ID);

						String str_model_name = jsonobject
								.getString(TAG_MODEL_NAME);
						String str_imageURL = jsonobject
								.getString(TAG_MODEL_IMAGE);
						gettingModelList_Obj.setModelID(str_model_id);
						gettingModelList_Obj.setModelname(str_model_name);
						gettingModelList_Obj.setModelImageURL(str_imageURL);
						modelList.add(gettingModelList_Obj);
					}

				} else {
					modelList = null;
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

			if (modelList != null) {
				list_all_models_list.setAdapter(new ModelListAdapter(
						getActivity(), modelList));
				list_all_models_list
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								// Only keys 0, 3, 4 and 6 are filled: name, image URL, ID and the
								// source tag "allmodellist".
								HashMap<Integer, String> hashmap = new HashMap<Integer, String>();
								hashmap.put(0,
										modelList.get(position).getModelname());
								hashmap.put(3, modelList.get(position)
										.getModelImageURL());
								hashmap.put(4, modelList.get(position).getModelID());
								hashmap.put(6, "allmodellist");
								Fragment fragment = new ModelProfileInfolFragment(
										hashmap, getActivity(), 0, "close");

								FragmentManager fragmentmanager = getFragmentManager();
								// Unlike the events and applicants screens, this uses the
								// FragmentManager back stack and pushes nothing to the
								// application's fragmentStack.
								fragmentmanager
										.beginTransaction()
										.replace(R.id.fram_home, fragment)
										.addToBackStack(null).commit();
							}
						});
			} else {
				Toast.makeText(getActivity(), "Server Error try Again",
						Toast.LENGTH_LONG).show();
			}
			// Dismissed after the list or toast is set up; the early return above skips this, and
			// onDestroyView covers that case.
			mProgressDialog.dismiss();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

}
