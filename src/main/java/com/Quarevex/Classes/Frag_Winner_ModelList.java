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

/**
 * Lists winner models from the server. A row tap opens that model's profile and records it on the
 * application's fragment stack.
 */
public class Frag_Winner_ModelList extends Fragment {

	View rootView;
	
	JSONObject jsonobject;
	JSONArray jsonarray;

	static String TAG_MODEL = "model";
	static String TAG_MODEL_ID = "ModelID";
	static String TAG_MODEL_NAME = "ModelName";
	static String TAG_MODEL_IMAGE = "ModelImage";

	AlertDialog.Builder builder;
	ProgressDialog mProgressDialog;

	ArrayList<ModelListItem> modelList;
	ArrayList<EventListItem> eventLisItem;

	EventListItem eventItem;
	ModelListItem modelItem;
	
	ListView list_model;
	
	ListView list_all_models_list;
	
	Button btn_applicants , btn_winners , btn_semifinalist , btn_all , btn_nominiees ,btn_home_model_plus;
 
	TextView txt_no_info;
					
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.frag_all_model_list, container,false);
		
		getActivity().getActionBar().setTitle("     Winner");
		
		list_all_models_list  = (ListView) rootView.findViewById(R.id.list_frag_applicants_models_list);
		
		txt_no_info = (TextView) rootView.findViewById(R.id.txt_no_info);

		 
		// With no network, nothing is fetched and the list stays empty behind the dialog.
		if (!ConnectionDetector.networkStatus(getActivity())) {
			
			ConnectionDetector.displayNoNetworkDialog(getActivity());
			
		} else {

			new ParseModelJSonData().execute();

		}

		return rootView;
	}

	public class ParseModelJSonData extends AsyncTask<Void, Void, Void> {

		// Read on the UI thread, while the fragment is surely attached.
		String base_url;

		/**
		 * 0 means show the list or the no-information notice. 1 means the response had an "error"
		 * key and shows the slow-network dialog. 2 means a "null" key and shows coming soon.
		 */
		int flag = 0;
		
		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			base_url = getResources().getString(R.string.base_url);
			
			mProgressDialog = new ProgressDialog(getActivity());
			// Set progressdialog message
			mProgressDialog.setMessage("Please wait...");
			mProgressDialog.setCancelable(false);
			// Show progressdialog
			mProgressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Starts as an empty list, so a null fetch shows an empty list with no notice. Only the empty-key case below sets it to null.
			modelList = new ArrayList<ModelListItem>();

			
try{

	try {
		
				jsonobject = JSONfunctions.getJSONfromURL(base_url.trim()+ "GetModels.php?type=winner");
		
	} catch (Resources.NotFoundException e) {
		
		e.printStackTrace();
		
	} catch (TimeoutException e) {
	
		e.printStackTrace();
		flag = 1;
		
	}

			// A fetch that throws leaves jsonobject unchanged. On the first run it is still null,
			// so parsing is skipped; a timeout sets flag 1 for the slow-network dialog.
			if (jsonobject!=null ) {
					
					
					if (jsonobject.has("error")) {
						
						//it is used to check where we have any data in url or not.
						flag = 1;
						
						
					}
					
					// Checked after "error", so a response with both keys ends with flag 2.
					if (jsonobject.has("null")) {
						
						//it is used to check where we have any data in url or not.
						flag = 2;
						
						
					}
				 
					// A response with an empty key sets modelList to null, which shows the
					// no-information notice.
					if(jsonobject.has(""))
						
						modelList=null;
					
					else
						
					{
					
					jsonarray = jsonobject.getJSONArray(TAG_MODEL);

					for (int i = 0; i < jsonarray.length(); i++) {

						ModelListItem gettingModelList_Obj = new ModelListItem();

						// Reuses jsonobject for each item, so after the loop it holds the last
						// model, not the response.
						jsonobject = jsonarray.getJSONObject(i);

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
		
		} 
			catch (JSONException e) {
				// Any missing key stops parsing there. Items already added are still shown.
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}
	

			
			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			// The screen may be gone, rotated or left, before the load ends; its dialog went
			// with it in onDestroyView.
			if (getActivity() == null) {
				return;
			}

			// The if/else chain below nests three levels. Each else pairs with the nearest open
			// if: null list, then flag 2, then flag 1.
			mProgressDialog.dismiss();
			
			//it is used to show alert where we have display error into server side.
			if(flag!=1)

				//it is used to show alert where we have display comming soon into server side.
				if(flag!=2)

			if(modelList!=null)

			{
		
				list_all_models_list.setAdapter(new ModelListAdapter(getActivity(), modelList));

			list_all_models_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {


				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

						
						// Only keys 0, 3 and 4 are filled, with name, image URL and ID. The
						// profile fragment receives this map as is.
						HashMap<Integer, String> hashmap = new HashMap<Integer, String>();

						hashmap.put(0, modelList.get(position).getModelname());

						hashmap.put(3, modelList.get(position).getModelImageURL());

						hashmap.put(4, modelList.get(position).getModelID());
	
					
					
					Fragment fragment = new ModelProfileInfolFragment(hashmap, getActivity(), 0, "close");
	          
			        
					// Pushed before the replace so a later close can pop back to the entry below
					// this one.
					FragmentStack fragmentStackObject = new FragmentStack();
					
					fragmentStackObject.setFragmentid(R.id.fram_home);
					
					fragmentStackObject.setFragment(fragment);
					
					((ElriToApplication) getActivity().getApplication())
							.fragmentStack.push(fragmentStackObject);
					
					fragmentSet(R.id.fram_home, fragment);
					
					 
				}
			});
			
		}

			
			else
			{
				txt_no_info.setVisibility(View.VISIBLE);
				
				txt_no_info.setText(Html.fromHtml("<font color='#ee529e'> No Information...... </font>"));

				ConnectionDetector.displayDialogueNoInformation(getActivity());

	           } 

			 else
			 {
				    txt_no_info.setVisibility(View.VISIBLE);
					
					txt_no_info.setText(Html.fromHtml("<font color='#ee529e'> Coming Soon....... </font>"));
					
					ConnectionDetector.displayDialogueCoomingSoon(getActivity());
			 }

			else
			{
				
				ConnectionDetector.displaySlowNetworkDialog(getActivity());

		    }

	   }

     }
	
	
	public void fragmentSet(int id, Fragment fragment) {

		FragmentManager fragmentmanager = getFragmentManager();

		FragmentTransaction ft = fragmentmanager.beginTransaction();
		
		ft.replace(id, fragment).commit();

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

}
