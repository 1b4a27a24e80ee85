/*
 * Loads the applicant models from the server, shows them in a list and opens a profile screen for
 * the one tapped. ParseModelJSonData reads the base URL and shows a progress dialog on the UI
 * thread, then fetches the applicant listing in the background and sets flag and modelList.
 * onPostExecute maps those to a slow-network dialog, a coming-soon message, a no-information
 * message or the list. The response stays in jsonresponse while jsonobject takes each array
 * element, so parsing does not disturb the checks on the response. A tap pushes the profile onto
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

public class Frag_Applicants_ModelList extends Fragment {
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
	/**
	 * Holds the server response for the whole task, kept apart from jsonobject, which each array
	 * element overwrites.
	 */
	JSONObject jsonresponse;
	JSONArray jsonarray;
	ListView list_model;
	ListView list_all_models_list;

	ArrayList<ModelListItem> modelList;
	ArrayList<EventListItem> eventLisItem;
	View rootView;
	ProgressDialog mProgressDialog;

	/**
	 * Made visible in onPostExecute for the coming-soon and no-information cases; the slow-network
	 * case leaves it as inflated.
	 */
	TextView txt_no_info;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.frag_all_model_list, container,
				false);
		list_all_models_list = (ListView) rootView
				.findViewById(R.id.list_frag_applicants_models_list);
		txt_no_info = (TextView) rootView.findViewById(R.id.txt_no_info);
		// Set before the connectivity check, so the title appears even when offline.
		getActivity().getActionBar().setTitle("     Applicants");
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

		// 1: timeout or server reported an error, 2: server reported no data
		int flag = 0;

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
			// Empty, not null, before the fetch: a Resources.NotFoundException with flag 0
			// therefore reaches the list branch and shows an empty adapter, not the no-information
			// text.
			modelList = new ArrayList<ModelListItem>();
			try {
				try {
					// If a caught exception is thrown here, jsonresponse stays null and modelList
					// stays empty; a timeout sets flag 1 for the slow-network dialog.
					jsonresponse = JSONfunctions.getJSONfromURL(base_url.trim()
							+ "GetModels.php?type=applicant");
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (TimeoutException e) {
					e.printStackTrace();
					flag = 1;
				}
				if (jsonresponse != null) {
					// If both "error" and "null" keys are present, flag ends at 2, so the
					// coming-soon text shows instead of the slow-network dialog.
					if (jsonresponse.has("error")) {
						flag = 1;
					}

					if (jsonresponse.has("null")) {
						flag = 2;
					}

					if (jsonresponse.has("")) {
						modelList = null;
					} else {
						// A missing "model" key throws JSONException and leaves modelList empty,
						// which with flag 0 shows an empty list; a failure partway through keeps
						// the items already added.
						jsonarray = jsonresponse.getJSONArray(TAG_MODEL);

						for (int i = 0; i < jsonarray.length(); i++) {

							ModelListItem gettingModelList_Obj = new ModelListItem();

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
			mProgressDialog.dismiss();
			// flag 1 shows the slow-network dialog and flag 2 "Coming Soon"; only flag 0 reaches the
			// list.
			if (flag != 1) {
				if (flag != 2) {
					if (modelList != null) {
						list_all_models_list.setAdapter(new ModelListAdapter(
								getActivity(), modelList));
						list_all_models_list
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {

									@Override
									public void onItemClick(
											AdapterView<?> parent, View view,
											int position, long id) {
										// Same keys as the all-models screen (0 name, 3 image URL,
										// 4 ID, 6 source tag), so ModelProfileInfolFragment
										// receives the same map from both.
										HashMap<Integer, String> hashmap = new HashMap<Integer, String>();
										hashmap.put(0, modelList.get(position)
												.getModelname());
										hashmap.put(3, modelList.get(position)
												.getModelImageURL());
										hashmap.put(4, modelList.get(position)
												.getModelID());
										hashmap.put(6, "allmodellist");

										Fragment fragment = new ModelProfileInfolFragment(
												hashmap, getActivity(), 0,
												"close");
										FragmentStack fragmentStackObject = new FragmentStack();
										fragmentStackObject
												.setFragmentid(R.id.fram_home);
										fragmentStackObject
												.setFragment(fragment);
										// Unlike the events screen's entry, this one is marked
										// with set_Is_new(true).
										fragmentStackObject.set_Is_new(true);
										((ElriToApplication) getActivity()
												.getApplication()).fragmentStack
												.push(fragmentStackObject);

										fragmentSet(R.id.fram_home, fragment);
									}

									/**
									 * set the passed fragment to given frame layout
									 * 
									 * @param id
									 * @param fragment
									 */
									public void fragmentSet(int id, Fragment fragment) {
										// getFragmentManager resolves to the enclosing fragment's
										// manager, since the listener class has no such method;
										// the replace is not added to the FragmentManager back
										// stack.
										FragmentManager fragmentmanager = getFragmentManager();
										FragmentTransaction ft = fragmentmanager.beginTransaction();
										ft.replace(id, fragment).commit();
									}
								});
					} else {
						txt_no_info.setVisibility(View.VISIBLE);
						// The text color comes from the font tag parsed by Html.fromHtml, not from
						// the layout.
						txt_no_info.setText(Html
								.fromHtml("<font color='#ee529e'>Sorry,No information </font>"));
						ConnectionDetector
								.displayDialogueNoInformation(getActivity());
					}
				} else {
					txt_no_info.setVisibility(View.VISIBLE);
					txt_no_info.setText(Html
							.fromHtml("<font color='#ee529e' > Coming Soon.. </font>"));
					ConnectionDetector.displayDialogueCoomingSoon(getActivity());
				}
			} else {
				// Only the dialog is shown here; txt_no_info is not touched for a timeout or an
				// error response.
				ConnectionDetector.displaySlowNetworkDialog(getActivity());
			}

		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Covers the early return in onPostExecute, which skips dismissing the dialog when the
		// fragment has left its activity.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

}
