/*
 * Fetches the semifinalist list from the server, shows it in a list view and opens a profile
 * screen for a tapped row. onCreateView checks connectivity and, when online, runs
 * ParseModelJSonData. That task shows a non-cancelable progress dialog, parses the response into
 * the shared modelList field on a background thread while recording an outcome in flag, and then
 * on the UI thread shows the list, a no-information notice, a Coming Soon notice or a slow-network
 * dialog. A tap pushes a profile fragment on the application's fragmentStack and swaps it into
 * fram_home through fragmentSet.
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

public class Frag_Semifinalist_ModelList extends Fragment {

	View rootView;
	ListView list_all_models_list,list_model;
	Button btn_applicants, btn_nominiees,btn_semifinalist,btn_all,btn_winners,btn_home_model_plus;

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
	 * Response keys: entries are read from the array under TAG_MODEL, each giving an id, a name
	 * and an image URL.
	 */
	static String TAG_MODEL="model";
	static String TAG_MODEL_ID="ModelID";
	static String TAG_MODEL_NAME="ModelName";
	static String TAG_MODEL_IMAGE="ModelImage";

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.frag_all_model_list,
				container, false);
        
		getActivity().getActionBar().setTitle("   Semifinalist");
		
		list_all_models_list = (ListView) rootView
				.findViewById(R.id.list_frag_applicants_models_list);
		
		txt_no_info = (TextView) rootView.findViewById(R.id.txt_no_info);
	

		// When there is no network only a dialog is shown and the task never runs, so
		// mProgressDialog can stay null and the list stays empty.
		if (!ConnectionDetector.networkStatus(getActivity())) {
        	
			
			   ConnectionDetector.displayNoNetworkDialog(getActivity()); 
			 
			
		} else {
			
			new ParseModelJSonData().execute();
		}
		
		return rootView;
	}
	
	 /**
	  * Swaps the given fragment into the container and commits at once; nothing is added to the
	  * FragmentManager back stack.
	  */
	 public void fragmentSet(int id, Fragment fragment){
			
			FragmentManager fragmentmanager=getFragmentManager();
			FragmentTransaction ft=fragmentmanager.beginTransaction();
			ft.replace(id, fragment).commit();
		
		}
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
			// The user cannot cancel this dialog; only onPostExecute or onDestroyView closes it.
			mProgressDialog.setCancelable(false);

			// Show progressdialog
			mProgressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			// A fresh list per run, filled here and read on the UI thread only in onPostExecute,
			// after this method has returned.
			modelList = new ArrayList<ModelListItem>();

	// A missing resource or a timeout leaves jsonobject unchanged (null on a first run), so no
	// parsing happens; a timeout sets flag 1 for the slow-network dialog.
	try{
			// base_url is trimmed and the path appended directly, so its value must end with the
			// separator.
			jsonobject = JSONfunctions
					.getJSONfromURL(base_url.trim()+"GetModels.php?type=semifinal");
	}catch (Resources.NotFoundException e) {
		e.printStackTrace();
		} catch (TimeoutException e) {
		e.printStackTrace();
		flag=1;
		}
			try {
				if (jsonobject != null) {

					if (jsonobject != null) {


						if(jsonobject.has("error"))
						{
							flag=1;
							
						}
						// Runs after the "error" check, so a response carrying both keys leaves
						// flag at 2 and leads to Coming Soon.
						if(jsonobject.has("null"))
						{
							flag=2;
							
						}
						
						
						
						if (jsonobject.has("")) {
							modelList = null;
						} else {
							
							
							// A missing TAG_MODEL array throws into the catch below, leaving an
							// empty, non-null modelList that is displayed as an empty list.
							jsonarray = jsonobject.getJSONArray(TAG_MODEL);

							for (int i = 0; i < jsonarray.length(); i++) {
								ModelListItem gettingModelList_Obj = new ModelListItem();
								// Each entry overwrites the field, so afterwards it no longer
								// refers to the whole response.
								jsonobject = jsonarray.getJSONObject(i);
								// Retrive JSON Objects
								String str_model_id=jsonobject.getString(TAG_MODEL_ID);
								// If an entry lacks one of the three keys, getString throws; items
								// already added remain, so a failure at index 2 still lists the
								// first two models.
								String str_model_name=jsonobject.getString(TAG_MODEL_NAME);
								String str_imageURL=jsonobject.getString(TAG_MODEL_IMAGE);
								
								gettingModelList_Obj.setModelID(str_model_id);
								gettingModelList_Obj.setModelname(str_model_name);
								gettingModelList_Obj.setModelImageURL(str_imageURL);
								
								modelList.add(gettingModelList_Obj);

							}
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
			
			// Closed first so that each of the branches below ends with the dialog gone.
			mProgressDialog.dismiss();
			
			// A flag of 1 always gives the slow-network dialog, a flag of 2 gives Coming Soon, and
			// a flag of 0 shows the list or, when modelList is null, the no-information notice.
			if (flag != 1) {
				
				if(flag != 2)
				{
					if (modelList != null) {
						
						
						list_all_models_list.setAdapter(new ModelListAdapter(getActivity(), modelList));

						list_all_models_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {

								// position comes from the adapter built on the same modelList, so
								// these values belong to the tapped row.
								HashMap<Integer, String> hashmap = new HashMap<Integer, String>();

								hashmap.put(0, modelList.get(position).getModelname());
								hashmap.put(3, modelList.get(position).getModelImageURL());
								 hashmap.put(4,  modelList.get(position).getModelID());
								 // Unlike keys 0, 3 and 4, key 6 carries a fixed string that is
								 // the same for every row.
								 hashmap.put(6, "allmodellist");
								
								Fragment fragment=new ModelProfileInfolFragment(hashmap,getActivity(),0,"close");
								
						   	// The stack entry records fram_home and the new fragment and is pushed
						   	// before fragmentSet shows it.
						   	FragmentStack fragmentStackObject = new FragmentStack();
							fragmentStackObject.setFragmentid(R.id.fram_home);
							
							fragmentStackObject.setFragment(fragment);
							
							//Push to stack
							((ElriToApplication)getActivity().getApplication()).fragmentStack.push(fragmentStackObject);
							
							fragmentSet(R.id.fram_home,fragment);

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
		    		txt_no_info.setText(Html.fromHtml("<font color='#ee529e'> Coming Soon...... </font>"));
		    		
		    		ConnectionDetector.displayDialogueCoomingSoon(getActivity());
		    		
		    	}
			}
			
			else{
				
	        	ConnectionDetector.displaySlowNetworkDialog(getActivity());
	        
	        }

		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The dialog exists only if a task reached onPreExecute, so it is null when the view was
		// created offline.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

}
