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

import com.Adapter.HomeModelListAdapter;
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

public class VoteFragment extends Fragment {

	private static final String TAG_FRAGMENT = "TAG_FRAGMENT";
	ListView list_model;

	ProgressDialog mProgressDialog;
	JSONObject jsonobject,jsonobjectVotesStatus;
	JSONArray jsonarray;
	String str_vote_status;
	String str_model_id;
	String str_model_name;
	String str_imageURL;
	static String TAG_MODEL = "model";
	static String TAG_MODEL_ID = "ModelID";
	static String TAG_MODEL_NAME = "ModelName";
	static String TAG_MODEL_IMAGE = "ModelImage";
	ArrayList<ModelListItem> modelList;
	ModelListItem modelItem;
	String str_model_city;
	String str_model_state;
	static String TAG_MODEL_CITY = "City";
	static String TAG_MODEL_STATE = "State";
	Button btn_home_model_plus;
	// 1 = a request timed out, the vote status did not arrive or the server reported an error,
	// 2 = no data yet (coming soon)
	int flag = 0;
	View rootView;
	TextView txt_no_info;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	
		// When offline no task starts, so no progress dialog appears and the list stays empty.
		if(!ConnectionDetector.networkStatus(getActivity()))
		{
			
			ConnectionDetector.displayNoNetworkDialog(getActivity());
		}
		else
		{
		// The task is started before the layout is inflated. onPostExecute runs on the UI thread
		// only after this method returns, so list_model and txt_no_info are set by then.
		new ParseModelJSonData().execute();
		}
		 rootView = inflater.inflate(R.layout.frag_vote, container, false);
		setUI();
	
		return rootView;
	}
	
	private void setUI() {
		list_model = (ListView) rootView.findViewById(R.id.list_home_model);
		txt_no_info = (TextView) rootView.findViewById(R.id.txt_vote_no_info);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mProgressDialog != null)
		{
			mProgressDialog.dismiss();
		}
	}

	public class ParseModelJSonData extends AsyncTask<Void, Void, Void>
	{
		String base_url;
	
		@Override
		protected void onPreExecute() {
		super.onPreExecute();
		// read here, on the UI thread, as the fragment may be detached by the time doInBackground runs
		base_url = getResources().getString(R.string.base_url);
		mProgressDialog = new ProgressDialog(getActivity());
		mProgressDialog.setMessage("Please wait...");
		// Not cancelable, so the user cannot dismiss it mid-load. onPostExecute dismisses it on
		// every branch, or onDestroyView when the screen goes first.
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
		}
		
		@Override
        protected Void doInBackground(Void... params) {
			
			// A fresh list and flag on every run, so nothing carries over from an earlier load.
			flag = 0;
			modelList = new ArrayList<ModelListItem>();
			try {
			
				jsonobject = JSONfunctions.getJSONfromURL(base_url.trim() + "GetModelsForVote.php");
			
			} catch (Resources.NotFoundException e1) {
				e1.printStackTrace();
			} catch (TimeoutException e1) {
				flag = 1;
				jsonobject = null;
				e1.printStackTrace();
			}
			
			try {
			
				jsonobjectVotesStatus = JSONfunctions.getJSONfromURL(base_url.trim() + "GetVoteStatus.php");
			
			} catch (Resources.NotFoundException e1) {
				e1.printStackTrace();
			} catch (TimeoutException e1) {
				jsonobjectVotesStatus = null;
				e1.printStackTrace();
			}
			
			try {

			// Locate the array name in JSON
				if(jsonobject!=null){

					// Both keys can be present. The "null" check comes second, so flag 2 wins.
					if(jsonobject.has("error"))
						flag = 1;
					if(jsonobject.has("null"))
						flag = 2;
					if(jsonobject.has(""))
					modelList = null;
					else
					{
						jsonarray = jsonobject.getJSONArray(TAG_MODEL);
						
						// One vote status for the whole response. Every row and the profile
						// fragment get the same string. The rows need it, so without one the
						// load is reported as flag 1.
						if(jsonobjectVotesStatus == null)
							flag = 1;
						else
						{
						jsonobjectVotesStatus = jsonobjectVotesStatus.getJSONObject("result");
						str_vote_status = jsonobjectVotesStatus.getString("msg");
						}
					for (int i = 0; i < jsonarray.length(); i++) {
						ModelListItem gettingModelList_Obj = new ModelListItem();
						// jsonobject is overwritten by each item. After the loop it holds the last
						// model, not the response.
						jsonobject = jsonarray.getJSONObject(i);
						// Retrive JSON Objects
						str_model_id = jsonobject.getString(TAG_MODEL_ID);
						str_model_name = jsonobject.getString(TAG_MODEL_NAME);
						str_imageURL = jsonobject.getString(TAG_MODEL_IMAGE);
						
						str_model_city = jsonobject.getString(TAG_MODEL_CITY);
						str_model_state = jsonobject.getString(TAG_MODEL_STATE);
						
						gettingModelList_Obj.setModelID(str_model_id);
						gettingModelList_Obj.setModelname(str_model_name);
						
						gettingModelList_Obj.setModelCity(str_model_city);
						gettingModelList_Obj.setModelState(str_model_state);
						
						gettingModelList_Obj.setModelImageURL(str_imageURL);
						gettingModelList_Obj.setVoteStatus(str_vote_status);
						modelList.add(gettingModelList_Obj);
						}
					}
				}
				
			} catch (JSONException e) {
				// Items added before the failing one stay in modelList and are still shown.
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			// the user left the screen or it was re-created while loading: nothing to show on
			if (getActivity() == null)
			{
				return;
			}
			// Set the adapter to load all item into list_model
			if(flag != 1)
			{
			if(flag != 2)
			{
				if(modelList!=null)
				{
				list_model.setAdapter(new HomeModelListAdapter(getActivity(), modelList,str_vote_status));
				
				// Capture clicks on list items
				
				list_model.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
											
						// Keys 0, 1, 3 and 4 carry name, city, image URL and id. Key 2 is not set.
						HashMap<Integer,String> hashmap = new HashMap<Integer, String>();
						hashmap.put(0, modelList.get(position).getModelname());
						hashmap.put(3, modelList.get(position).getModelImageURL());
						hashmap.put(4, modelList.get(position).getModelID());
						
						hashmap.put(1, modelList.get(position).getModelCity());
						Fragment fragment = new ModelProfileInfolFragment(hashmap,
								getActivity(), 1,str_vote_status);
										
						FragmentStack fragmentStackObject = new FragmentStack();
						fragmentStackObject.setFragmentid(R.id.fram_home);
						fragmentStackObject.setFragment(fragment);
						
						// This records the container id and fragment on the application-wide stack
						// before swapping it in.
						((ElriToApplication) getActivity().getApplication()).fragmentStack.push(fragmentStackObject);
						
						fragmentSet(R.id.fram_home, fragment);
					}
					public void fragmentSet(int id, Fragment fragment) {
				
						FragmentManager fragmentmanager = getFragmentManager();
						FragmentTransaction ft = fragmentmanager.beginTransaction();
						// There is no addToBackStack here, so the system back key does not undo
						// this replace through the FragmentManager.
						ft.replace(id, fragment).commit();
					}
					});
				}
				
				else
				{
					txt_no_info.setVisibility(View.VISIBLE);
					txt_no_info.setText(Html.fromHtml("<font color='#ee529e'>Sorry,No information </font>"));
					ConnectionDetector.displayDialogueNoInformation(getActivity());
				}
			}
			else
			{
				txt_no_info.setVisibility(View.VISIBLE);
				txt_no_info.setText(Html.fromHtml("<font color='#ee529e' > Coming Soon.. </font>"));
				ConnectionDetector.displayDialogueCoomingSoon(getActivity());
			}
			}
			else
			{
			// Flag 1 means a request timed out, the vote status did not arrive or the response
			// carried an "error" key. It is reported as a slow network.
			ConnectionDetector.displaySlowNetworkDialog(getActivity());
			}
			// Close the progressdialog
			mProgressDialog.dismiss();
		}
	}
}
