/*
 * Lists an event's sponsors. On view creation, if the network is up, an AsyncTask requests the
 * sponsors for the event ID in the passed map, turns each element of the "sponsor" array into a
 * ModelListItem and fills a list with them. Tapping a row builds a new map from that sponsor and
 * opens a web-view fragment with it, pushing it onto the application's fragment stack and
 * replacing the home frame. The flag set on the background thread picks what onPostExecute shows:
 * the slow-network dialog, the coming-soon dialog, the no-information dialog or the filled list.
 * The passed map is saved and restored through the instance state bundle, so a re-created fragment
 * still has the event ID.
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.ListView;

import com.Adapter.SponserOfficialListAdapter;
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

@SuppressLint("ValidFragment")
public class Event_Media_Sponsers_Fragment extends Fragment
{
	JSONArray jsonarrayofficial;
	JSONArray jsonarraysilver;
	ProgressDialog mProgressDialog;
	JSONObject jsonobjectofficial;
	JSONObject jsonobjectsilver;
	View rootView;
	ListView list_sponser_official;
	ListView list_sponser_silver;
	
	static String TAG_SPONSER="sponsor";
	static String TAG_SPONSER_ID="SponsorID";
	static String TAG_SPONSER_NAME="SponsorName";
	static String TAG_SPONSER_IMAGE="SponsorImage";
	static String TAG_SPONSER_URL="SponsorWebURL";
	Button btn_applicants;
	Button btn_semifinalist;
	Button btn_nominiees;
	Button btn_winners;
	Button btn_all;
	Button btn_home_model_plus;
	EventListItem eventItem;
	ModelListItem modelItem;
	/**
	 * One entry per sponsor. The sponsor's web URL is stored through setModelCity and read back
	 * with getModelCity.
	 */
	ArrayList<ModelListItem> modelListofficial;
	ArrayList<ModelListItem> modellistsilver;
    private HashMap<Integer, String> hashMap;
	/**
	 * hashMap must hold key 5, the event ID, before the task runs. It is kept across re-creation
	 * in the saved state.
	 */
	public Event_Media_Sponsers_Fragment(HashMap<Integer, String> hashMap)
	{
		this.hashMap=hashMap;
	}
	public Event_Media_Sponsers_Fragment()
	{
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if(savedInstanceState!=null)
		{
			// Replaces the null map that the no-argument constructor leaves on re-creation.
			hashMap=(HashMap<Integer, String>) savedInstanceState.getSerializable("hashMap");
		}
	}
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// HashMap is Serializable, and so are its Integer keys and String values.
		outState.putSerializable("hashMap", hashMap);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		rootView=inflater.inflate(R.layout.fragment_media_sponsers, container,false);
		setUI();
		// Without a network no task runs, so the list stays empty and no progress dialog is
		// created.
		if(!ConnectionDetector.networkStatus(getActivity()))
			ConnectionDetector.displayNoNetworkDialog(getActivity());
		else
			new ParseMediaSponserJsonData().execute();
		return rootView;
	}
	public class ParseMediaSponserJsonData extends AsyncTask<Void, Void, Void>
	{
		// 1 when the server answered with an error or the request timed out, 2 when it has no
		// sponsors yet
		int flag=0;
		// Read in onPreExecute, while the fragment is attached
		String base_url;
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			base_url=getResources().getString(R.string.base_url);
			mProgressDialog = new ProgressDialog(getActivity());
			mProgressDialog.setMessage("Please wait...");
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			// Runs on the background thread. It needs the map from the constructor or from the
			// restored state.
			String ID=hashMap.get(5).toString();
			try
				{
			try
			{
				jsonobjectofficial=JSONfunctions.getJSONfromURL(base_url.trim()+"GetEventSponsors.php?EventID="+ID);
			}
			catch (Resources.NotFoundException e) 
			{
				// Leaves jsonobjectofficial and flag unchanged.
				e.printStackTrace();
			}
			catch (TimeoutException e)
			{
				e.printStackTrace();
				// Clearing the object skips all parsing below, so the list keeps its earlier
				// value.
				flag=1;
				jsonobjectofficial=null;
			}
			//Parsing for official sponser
					if(jsonobjectofficial!=null)
					{
						if(jsonobjectofficial.has("error"))
						{
							flag=1;
						}
						// Parsing still goes on after either key is found. onPostExecute tests
						// flag 1 before flag 2, and the later assignment wins, so a reply with
						// both "error" and "null" ends with flag 2 and shows the coming-soon
						// dialog.
						if(jsonobjectofficial.has("null"))
						{
						flag=2;
						}
						if(jsonobjectofficial.has(""))
						{
							modelListofficial=null;
						}
						else
						{
						 // A missing "sponsor" array throws JSONException, caught below. The list
						 // is then not reassigned, so on a first run it stays null and, with flag
						 // 0, the no-information dialog appears.
						 jsonarrayofficial=jsonobjectofficial.getJSONArray(TAG_SPONSER);
						 // Created only after the array is found, so a failed lookup never leaves
						 // an empty list in its place.
						 modelListofficial=new ArrayList<ModelListItem>();	 
						 for(int i=0;i<jsonarrayofficial.length();i++)
						 {
							 ModelListItem gettingModelList_Obj=new ModelListItem();
							 // The field is reused for each element, so after the loop it holds
							 // the last sponsor and not the response.
							 jsonobjectofficial=jsonarrayofficial.getJSONObject(i);
							 String str_sponser_id=jsonobjectofficial.getString(TAG_SPONSER_ID);
							 String str_sponser_name=jsonobjectofficial.getString(TAG_SPONSER_NAME);
							 String str_sponser_imageURL=jsonobjectofficial.getString(TAG_SPONSER_IMAGE);
							 String str_sponser_url=jsonobjectofficial.getString(TAG_SPONSER_URL);

							 gettingModelList_Obj.setModelID(str_sponser_id);
							 gettingModelList_Obj.setModelname(str_sponser_name);
							 gettingModelList_Obj.setModelImageURL(str_sponser_imageURL);
							 // The web URL goes into the city field; the click handler reads it
							 // back from there.
							 gettingModelList_Obj.setModelCity(str_sponser_url);
							 modelListofficial.add(gettingModelList_Obj);
						 }
						}
					}
				} catch (JSONException e)
				{
					Log.e("Error", e.getMessage());
					e.printStackTrace();
				}
			

			return null;
		}
		@Override
		protected void onPostExecute(Void result)
		{
			// The fragment left its activity (e.g. on rotation) while loading.
			if(getActivity()==null)
			{
				return;
			}
			// Dismissed before the outcome is chosen, on every path past the attachment check.
			mProgressDialog.dismiss();	
			// Flag 1 comes first, then flag 2, then a null list; only after all three is the list
			// filled.
			if(flag!=1)
			{
			if(flag!=2)
			{
			//For official sponser in ListView
			if(modelListofficial!=null)
			{
			list_sponser_official.setAdapter(new SponserOfficialListAdapter(getActivity(), modelListofficial));
			list_sponser_official.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) 
				{
					// The map for the web view: key 0 is the sponsor ID, 1 the web URL, 2 the name
					// and 3 the fixed text "Sponser".
					HashMap<Integer, String> hashmap=new HashMap<Integer, String>();
					
					hashmap.put(0, modelListofficial.get(position).getModelID());
					hashmap.put(1, modelListofficial.get(position).getModelCity());
					System.out.println(hashmap.get(3)+",,,,,,,,,");
					hashmap.put(2, modelListofficial.get(position).getModelname());
					System.out.println(hashmap.get(1)+",,,,,,,,,");
					
					hashmap.put(3, "Sponser");
					
					System.out.println(hashmap.get(1)+",,,,,,,,,");
					
					System.out.println("Hi................."+position);
					// Gets the map built above together with the current activity.
					Fragment fragment=new Fragment_WebView_Sponser(hashmap, getActivity());
					FragmentStack fragmentStackObject=new FragmentStack();
					fragmentStackObject.setFragmentid(R.id.fram_home);
					fragmentStackObject.setFragment(fragment);
					((ElriToApplication)getActivity().getApplication()).fragmentStack.push(fragmentStackObject);
					fragmentSet(R.id.fram_home, fragment);
				}
			});
			}
			else
				ConnectionDetector.displayDialogueNoInformation(getActivity());
			}
			else
				ConnectionDetector.displayDialogueCoomingSoon(getActivity());
			
			}
			else
				ConnectionDetector.displaySlowNetworkDialog(getActivity());
		}	
	}
	public void fragmentSet(int id,Fragment fragment)
	{
		FragmentManager fragmentmanager = getFragmentManager();
		FragmentTransaction ft = fragmentmanager.beginTransaction();
		// Replaces whatever the container holds. addToBackStack is not called, so the new fragment
		// is recorded only on the application's own stack.
		ft.replace(id,fragment).commit();

	}
	private void setUI()
	{
	// Only the official list is looked up; the adapter and click listener are set on it alone.
	list_sponser_official=(ListView)rootView.findViewById(R.id.list_media_sponser_official_list);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	
	}
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Null if the task never started.
		if(mProgressDialog!=null)
		{
			mProgressDialog.dismiss();
		}
	}
 
	
	
}
