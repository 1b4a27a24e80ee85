/*
 * Shows sponsors grouped in four tiers (official, silver, gold, bronze) in an expandable list, and
 * opens a web view fragment for a tapped sponsor. onCreateView inflates the layout and, if the
 * network check passes, starts ParseSponserJsonData; otherwise it shows a no-network dialog and
 * the list stays empty. The task fetches each tier from base_url on a background thread and stores
 * the parsed lists in the fragment's fields. Then, on the UI thread, it builds the header list and
 * header-to-list map that the adapter and the child click listener share. mProgressDialog is
 * shared by the task and onDestroyView, so the dialog is closed if the view goes away mid-load.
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
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.Adapter.ExpandableListAdapter;
import com.Model.EventListItem;
import com.Model.FragmentStack;
import com.Model.ModelListItem;
import com.ElriTo.ElriToApplication;
import com.ElriTo.R;
import com.utility.ConnectionDetector;
import com.utility.JSONfunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SponsersFragment extends Fragment {

	View rootView;
	ListView list_sponser_official,list_sponser_gold,list_sponser_silver,list_sponser_bronze;
	ExpandableListView expListView;
	ModelListItem modelItem;
	EventListItem eventItem;
	/**
	 * JSON keys read from each tier's response. The sponsor web address is stored in the item's
	 * city field, and the child click reads it back from there.
	 */
	static String TAG_SPONSER="sponsor",TAG_SPONSER_ID="SponsorID",TAG_SPONSER_NAME="SponsorName",TAG_SPONSER_IMAGE="SponsorImage",
			TAG_SPONSER_URL="SponsorWebURL";
	JSONArray jsonarrayofficial,jsonarraysilver,jsonarraybronze,jsonarraygold;
	JSONObject jsonobjectofficial,jsonobjectbronze,jsonobjectgold,jsonobjectsilver;
	Button btn_applicants,btn_nominiees,btn_semifinalist,btn_all,btn_winners;
	ExpandableListAdapter listAdapter;
	/**
	 * Keyed by the header strings in listDataHeader, so a group position is turned into its list
	 * by looking up the header first.
	 */
	HashMap<String,List<ModelListItem>> listDataChild;
	ProgressDialog mProgressDialog;
	List<String> listDataHeader;

	Button btn_home_model_plus;
	ArrayList<ModelListItem> modelListofficial,modellistsilver,modellistbronze,modelListgold;



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		rootView = inflater.inflate(R.layout.fragment_sponsers, container, false);

		setUI();
		// The task starts only when a network is present. Each creation of the view starts a new
		// task with its own progress dialog.
		if (!ConnectionDetector.networkStatus(getActivity()))
		{
			ConnectionDetector.displayNoNetworkDialog(getActivity());
		}
		else 
		{

			new ParseSponserJsonData().execute();
		}


		return rootView;

	}


	private void setUI() 
	{


		// Must be found before the task finishes, since onPostExecute sets its adapter and
		// listeners.
		expListView = (ExpandableListView) rootView.findViewById(R.id.lvExp);


	}



	@Override
	public void onActivityCreated(Bundle savedInstanceState) {


		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Closes the dialog if the view goes while the task still runs. The task itself keeps
		// going, and onPostExecute returns early only when the fragment has no activity.
		if (mProgressDialog != null)
		{
			mProgressDialog.dismiss();
		}
	}




	/**
	 * Replaces the content of the container with this id without adding a back stack entry. The
	 * child click uses it to show the sponsor page in fram_home.
	 */
	public void fragmentSet(int id,Fragment fragment)
	{
		FragmentManager fragmentmanager=getFragmentManager();
		FragmentTransaction ft=fragmentmanager.beginTransaction();
		ft.replace(id, fragment).commit();
	}




	/**
	 * Downloads and parses the four tiers off the main thread. flag is set to 1 when a request
	 * times out or a response has an "error" key and to 2 when it has a "null" key. A later tier
	 * overwrites the value an earlier tier set, and onPostExecute decides what to show from flag.
	 */
	public class ParseSponserJsonData extends AsyncTask<Void, Void, Void> 
	{
		/**
		 * flag carries the outcome to onPostExecute: 0 shows the list, 1 the slow-network dialog,
		 * 2 the coming-soon dialog.
		 */
		int flag=0,flag1=0;
		String base_url;



		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			// read here, on the UI thread, as the fragment may be detached by the time doInBackground runs
			base_url=getResources().getString(R.string.base_url);
			// Create a progressdialog
			mProgressDialog = new ProgressDialog(getActivity());
			// Set progressdialog message
			mProgressDialog.setMessage("Please wait...");
			// The dialog cannot be cancelled, so the screen stays blocked until onPostExecute
			// or onDestroyView dismisses it.
			mProgressDialog.setCancelable(false);
			// Show progressdialog
			mProgressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) 
		{


			// Tiers are fetched one after another. A TimeoutException on any call skips the calls
			// after it, leaving those tier objects unchanged.
			try 
			{
				
					jsonobjectofficial=JSONfunctions.getJSONfromURL(base_url.trim()+"GetSponsors.php?type=official");
					jsonobjectsilver=JSONfunctions.getJSONfromURL(base_url.trim()+"GetSponsors.php?type=silver");
					jsonobjectgold=JSONfunctions.getJSONfromURL(base_url.trim()+"GetSponsors.php?type=gold");
					jsonobjectbronze=JSONfunctions.getJSONfromURL(base_url.trim()+"GetSponsors.php?type=bronze");


			}

			catch (Resources.NotFoundException e) 
			{
				e.printStackTrace();
			} 
			catch (TimeoutException e)
			{
				flag=1;
				e.printStackTrace();
			}

			// Parsing of silver, gold and bronze is nested inside the official check. If the
			// official response is null, no tier is parsed, and unless a timeout set flag,
			// onPostExecute shows the no-information dialog. A JSONException in any tier, for
			// instance a missing key, ends parsing at that point, and lists already built are
			// kept.
			try {
				if (jsonobjectofficial!=null) 
				{
					if (jsonobjectofficial.has("error")) 
					{
						flag=1;
					}
					if (jsonobjectofficial.has("null")) 
					{
						flag=2;
					}
					// A response containing an empty key becomes a single placeholder item with
					// status "null" instead of parsed sponsors. Any other response must hold the
					// "sponsor" array, or getJSONArray throws.
					if (jsonobjectofficial.has("")) 
					{
						ModelListItem gettingModelList_Obj=new ModelListItem();
						gettingModelList_Obj.setJsonstatus("null");
						modelListofficial=new ArrayList<ModelListItem>();
						modelListofficial.add(gettingModelList_Obj);
					}
					else 
					{
						jsonarrayofficial=jsonobjectofficial.getJSONArray(TAG_SPONSER);
						modelListofficial=new ArrayList<ModelListItem>();

						// Each array element becomes one item with status "notnull". All four
						// string fields are required, and the loop overwrites jsonobjectofficial
						// with each element in turn.
						for (int i = 0; i < jsonarrayofficial.length(); i++) 
						{
							ModelListItem gettingModelList_Obj=new ModelListItem();
							jsonobjectofficial = jsonarrayofficial.getJSONObject(i);
							String str_sponser_id=jsonobjectofficial.getString(TAG_SPONSER_ID);
							String str_sponser_name=jsonobjectofficial.getString(TAG_SPONSER_NAME);
							String str_sponser_imageURL=jsonobjectofficial.getString(TAG_SPONSER_IMAGE);
							String str_sponser_url=jsonobjectofficial.getString(TAG_SPONSER_URL);
							gettingModelList_Obj.setJsonstatus("notnull");
							gettingModelList_Obj.setModelID(str_sponser_id);
							gettingModelList_Obj.setModelname(str_sponser_name);
							gettingModelList_Obj.setModelImageURL(str_sponser_imageURL);
							gettingModelList_Obj.setModelCity(str_sponser_url);
							modelListofficial.add(gettingModelList_Obj);
						}
					}
					// Silver follows the same rules as official: flag is set from an "error" or
					// "null" key, then either a placeholder or a parsed list is built.
					if (jsonobjectsilver!=null)
					{	
						if (jsonobjectsilver.has("error")) 
						{
							flag=1;
						}
						if (jsonobjectsilver.has("null")) 
						{
							flag=2;
						}
						if (jsonobjectsilver.has("")) 
						{
							ModelListItem gettingModelList_Obj=new ModelListItem();
							gettingModelList_Obj.setJsonstatus("null");
							modellistsilver=new ArrayList<ModelListItem>();
							modellistsilver.add(gettingModelList_Obj);
						}
						else 
						{
							modellistsilver=new ArrayList<ModelListItem>();
							jsonarraysilver=jsonobjectsilver.getJSONArray(TAG_SPONSER);
							for (int i = 0; i < jsonarraysilver.length(); i++) 
							{
								ModelListItem gettingModelList_Obj=new ModelListItem();
								jsonobjectsilver = jsonarraysilver.getJSONObject(i);
								String str_sponser_id=jsonobjectsilver.getString(TAG_SPONSER_ID);
								String str_sponser_name=jsonobjectsilver.getString(TAG_SPONSER_NAME);
								String str_sponser_imageURL=jsonobjectsilver.getString(TAG_SPONSER_IMAGE);
								String str_sponser_url=jsonobjectsilver.getString(TAG_SPONSER_URL);
								gettingModelList_Obj.setJsonstatus("notnull");
								gettingModelList_Obj.setModelID(str_sponser_id);
								gettingModelList_Obj.setModelname(str_sponser_name);
								gettingModelList_Obj.setModelImageURL(str_sponser_imageURL);
								gettingModelList_Obj.setModelCity(str_sponser_url);
								modellistsilver.add(gettingModelList_Obj);
							}
						}
					}

					// Gold is parsed with the same rules, except that its placeholder branch ends
					// with modelListgold set to null rather than holding the placeholder.
					if (jsonobjectgold!=null) 
					{
						if (jsonobjectgold.has("error")) 
						{
							flag=1;
						}
						if (jsonobjectgold.has("null")) 
						{
							flag=2;
						}
						if (jsonobjectgold.has("")) 
						{
							ModelListItem gettingModelList_Obj=new ModelListItem();
							gettingModelList_Obj.setJsonstatus("null");
							modelListgold=new ArrayList<ModelListItem>();
							modelListgold.add(gettingModelList_Obj);

							modelListgold=null;

						}
						else 
						{
							jsonarraygold=jsonobjectgold.getJSONArray(TAG_SPONSER);
							modelListgold=new ArrayList<ModelListItem>();

							for (int i = 0; i < jsonarraygold.length(); i++) 
							{
								ModelListItem gettingModelList_Obj=new ModelListItem();
								jsonobjectgold = jsonarraygold.getJSONObject(i);
								String str_sponser_id=jsonobjectgold.getString(TAG_SPONSER_ID);
								String str_sponser_name=jsonobjectgold.getString(TAG_SPONSER_NAME);
								String str_sponser_imageURL=jsonobjectgold.getString(TAG_SPONSER_IMAGE);
								String str_sponser_url=jsonobjectgold.getString(TAG_SPONSER_URL);
								gettingModelList_Obj.setJsonstatus("notnull");

								gettingModelList_Obj.setModelID(str_sponser_id);

								gettingModelList_Obj.setModelname(str_sponser_name);
								gettingModelList_Obj.setModelImageURL(str_sponser_imageURL);
								gettingModelList_Obj.setModelCity(str_sponser_url);

								modelListgold.add(gettingModelList_Obj);

							}
						}
						
					}
					// Bronze uses the same placeholder and parse rules as official and is handled
					// last.
					if (jsonobjectbronze!=null)
					{
						if (jsonobjectbronze.has("error")) 
						{
							flag=1;
						}
						if (jsonobjectbronze.has("null")) 
						{
							flag=2;
						}
						if (jsonobjectbronze.has("")) 
						{
							ModelListItem gettingModelList_Obj=new ModelListItem();
							gettingModelList_Obj.setJsonstatus("null");
							modellistbronze=new ArrayList<ModelListItem>();
							modellistbronze.add(gettingModelList_Obj);

						}
						else 
						{

							jsonarraybronze=jsonobjectbronze.getJSONArray(TAG_SPONSER);
							modellistbronze=new ArrayList<ModelListItem>();

							for (int i = 0; i < jsonarraybronze.length(); i++) 
							{
								ModelListItem gettingModelList_Obj=new ModelListItem();
								jsonobjectbronze = jsonarraybronze.getJSONObject(i);
								String str_sponser_id=jsonobjectbronze.getString(TAG_SPONSER_ID);
								String str_sponser_name=jsonobjectbronze.getString(TAG_SPONSER_NAME);
								String str_sponser_imageURL=jsonobjectbronze.getString(TAG_SPONSER_IMAGE);
								String str_sponser_url=jsonobjectbronze.getString(TAG_SPONSER_URL);
								gettingModelList_Obj.setJsonstatus("notnull");

								gettingModelList_Obj.setModelID(str_sponser_id);

								gettingModelList_Obj.setModelname(str_sponser_name);
								gettingModelList_Obj.setModelImageURL(str_sponser_imageURL);
								gettingModelList_Obj.setModelCity(str_sponser_url);

								modellistbronze.add(gettingModelList_Obj);

							}
						}
						
					}



				}
			} 


			catch (JSONException e) 
			{
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}
			return null;
		}


		@Override
		protected void onPostExecute(Void args) 
		{
			// the user left the screen or it was re-created while loading: nothing to show on
			if (getActivity() == null)
			{
				return;
			}
			// Close the progressdialog
			mProgressDialog.dismiss();

			// These checks read flag's final value. 1 gives the slow-network dialog and 2 the
			// coming-soon dialog. 0 gives the list, or the no-information dialog when official
			// produced nothing.
			if (flag!=1) 
			{
				if (flag!=2) 
				{ 

					// Only the official list is checked. The other three may still be null and go
					// into the map as they are.
					if (modelListofficial!=null)
					{
						// preparing list data
						listDataHeader =new ArrayList<String>();
						listDataChild = new HashMap<String, List<ModelListItem>>();
						// Groups appear on screen as Silver, Official, Bronze, Gold. Each header
						// string is also the map key for its tier's list, so reordering must keep
						// both in step.
						listDataHeader.add("Silver");
						listDataHeader.add("Official");
						listDataHeader.add("Bronze");
						listDataHeader.add("Gold");                            

						// Adding child data

						listDataChild.put(listDataHeader.get(0), modellistsilver);// Header, Child data
						listDataChild.put(listDataHeader.get(1), modelListofficial);
						listDataChild.put(listDataHeader.get(2), modellistbronze);
						listDataChild.put(listDataHeader.get(3), modelListgold);

						listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);

						// setting list adapter
						expListView.setAdapter(listAdapter);

						// Listview Group click listener
						expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

							@Override
							public boolean onGroupClick(ExpandableListView parent, View v,
									int groupPosition, long id) {
								// Returning false lets the list expand or collapse the group
								// itself.
								return false;
							}
						});

						// Listview Group expanded listener
						expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

							@Override
							public void onGroupExpand(int groupPosition) {
							}
						});

						// Listview Group collasped listener
						expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

							@Override
							public void onGroupCollapse(int groupPosition) {

							}
						});

						// Listview on child click listener
						expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

							@Override
							public boolean onChildClick(ExpandableListView parent, View v,
									int groupPosition, int childPosition, long id) {
								// the clicked sponsor belongs to the list of the clicked group
								ModelListItem sponser=listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
								// Passes the sponsor in slots 0 id, 1 web address (kept in the
								// city field), 2 name, and 3 the fixed label "Sponser".
								HashMap<Integer, String> hashmap=new HashMap<Integer, String>();
								hashmap.put(0,sponser.getModelID());
								hashmap.put(1,sponser.getModelCity());
								hashmap.put(2,sponser.getModelname());
								hashmap.put(3, "Sponser");

								Fragment fragment=new Fragment_WebView_Sponser(hashmap,getActivity());
								// The new page is recorded with its container id on the
								// application's fragmentStack before it is shown. fragmentSet adds
								// no back stack entry, so this stack is the only record of the
								// opened page.
								FragmentStack fragmentStackObject=new FragmentStack();
								fragmentStackObject.setFragmentid(R.id.fram_home);
								fragmentStackObject.setFragment(fragment);
								((ElriToApplication)getActivity().getApplication()).fragmentStack.push(fragmentStackObject);
								fragmentSet(R.id.fram_home, fragment);


								// Returning false reports the click as not handled by this
								// listener.
								return false;
							}
						});
					}
					else 
					{
						// Reached when the official request returned null or timed out, or when
						// parsing stopped before the official list was built.
						ConnectionDetector.displayDialogueNoInformation(getActivity());	
					}



				}


				else 
				{
					ConnectionDetector.displayDialogueCoomingSoon(getActivity());
				}
			}
			else  {
				ConnectionDetector.displaySlowNetworkDialog(getActivity());

			}
		}
	}
}
