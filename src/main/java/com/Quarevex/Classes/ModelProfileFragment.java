/*
 * Loads one model's profile details from the server and shows them as labelled text rows.
 * onCreateView inflates the layout and binds the views with setUI, then either shows a no-network
 * dialog or starts ParseModelProfilDetailJSonData. The task shows a blocking progress dialog,
 * fetches the JSON for ID on a background thread and copies the fields of the "model" entries into
 * its own strings, then fills the views or shows a slow-network dialog. The fragment fields
 * jsonobject, jsonarray and mProgressDialog are shared by the task and the fragment, and
 * onDestroyView dismisses the dialog if the screen goes away first.
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ElriTo.R;
import com.utility.ConnectionDetector;
import com.utility.JSONfunctions;

import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The model ID is set by the constructor and kept in the saved state for a re-created fragment.
 */
@SuppressLint("ValidFragment")
public class ModelProfileFragment  extends Fragment
{

	View rootView;
	ProgressDialog mProgressDialog;
	TextView txt_model_about_me, txt_model_education, txt_model_about_hobbies,txt_model_age,txt_model_hight,txt_model_weight,txt_model_eyecolor,txt_model_haircolor;
	TextView txt_model_city;
	/**
	 * Written from doInBackground on a worker thread and read by nothing else shown here.
	 */
	JSONObject jsonobject;
	JSONArray jsonarray;
    String ID;
    /**
     * JSON keys: TAG_MODEL names the array in the response, and the others name the fields read
     * from each of its entries.
     */
    static String TAG_MODEL = "model";
    static String TAG_MODELID="ModelID";
	static String TAG_MODEL_AGE="ModelAge";
	static String TAG_MODEL_CITY="ModelCity";
	static String TAG_MODEL_ABOUT="ModelAbout";
	static String TAG_MODEL_EDUCATION="ModelEducation";
	static String TAG_MODEL_HOBIES="ModelHobbies";
	static String TAG_MODEL_HEIGHT="ModelHeight";
	static String TAG_MODEL_WEIGHT="ModelWeight";
	static String TAG_MODEL_HAIRCOLOR="ModelHairColor";
	static String TAG_MODEL_EYECOLOR="ModelEyeColor";

	/**
	 * The ID passed here is the model_id sent in the request URL.
	 */
	public ModelProfileFragment(String model_id)
	{
		ID=model_id;
	}

	/**
	 * Used when the system re-creates the fragment; ID stays null until onCreate reads it back
	 * from the bundle.
	 */
	public ModelProfileFragment()
	{
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// On first creation the bundle is null and the value from the constructor is kept.
		if(savedInstanceState!=null)
		{
			ID=savedInstanceState.getString("ModelID");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// The key "ModelID" must match the one read in onCreate.
		outState.putString("ModelID", ID);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_model_profile, container, false);
		// rootView must be inflated before setUI, and setUI must run before the task starts,
		// because onPostExecute writes into the views it binds.
		setUI();
		// Without a network no task runs, so no progress dialog is created and the views keep
		// their layout text.
		if (!ConnectionDetector.networkStatus(getActivity())) 
		{
			ConnectionDetector.displayNoNetworkDialog(getActivity());
		}
		else
		{
			new ParseModelProfilDetailJSonData().execute();
		}
		return rootView;
	}
	private void setUI()
	{
		txt_model_about_me = (TextView) rootView.findViewById(R.id.model_detail_about_me);
		txt_model_education = (TextView) rootView.findViewById(R.id.model_detail_education);
		txt_model_about_hobbies = (TextView) rootView.findViewById(R.id.model_detail_hobbies);
		txt_model_age = (TextView) rootView.findViewById(R.id.model_detail_age);
		txt_model_hight = (TextView) rootView.findViewById(R.id.model_detail_hight);
		txt_model_weight = (TextView) rootView.findViewById(R.id.model_detail_weight);
		txt_model_haircolor = (TextView) rootView.findViewById(R.id.model_detail_Haircolr);
		txt_model_eyecolor = (TextView) rootView.findViewById(R.id.model_detail_eyecolor);
		// The city view is looked up in the hosting activity's view hierarchy, not in rootView, so
		// it must exist there.
		txt_model_city=(TextView) getActivity().findViewById(R.id.txt_model_detail_adress);
	}
	public class ParseModelProfilDetailJSonData extends AsyncTask<Void, Void, Void>
	{

		// Read on the UI thread, while the fragment is surely attached.
		String base_url;
	
		String str_model_id,str_model_city,str_model_age,str_model_about,str_model_education,str_model_hobbies,str_model_eyecolor,str_model_haircolor,str_model_hight,str_model_weight;
		/**
		 * 1 means a timeout or an "error" key and shows the slow-network dialog; 0 or 2 lets
		 * onPostExecute fill the fields.
		 */
		int flag=0;
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// The progress dialog cannot be cancelled; only onPostExecute or onDestroyView
			// dismisses it.
			base_url = getResources().getString(R.string.base_url);
			mProgressDialog = new ProgressDialog(getActivity());
	        mProgressDialog.setMessage("Please wait...");
	        mProgressDialog.setCancelable(false);
	        mProgressDialog.show();
		 }
		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
					try
					{
						// For ID "42" the request is base_url with its outer whitespace trimmed,
						// followed by "GetModelProfile.php?model_id=42".
						jsonobject = JSONfunctions.getJSONfromURL(base_url.trim() + "GetModelProfile.php?model_id=" + ID);
					}
					catch (Resources.NotFoundException e)
					{
						e.printStackTrace();
					}
					catch (TimeoutException e)
					{
						e.printStackTrace();
						flag=1;
					}
					// If the fetch threw, jsonobject keeps whatever it held before; while it is
					// null nothing is parsed and str_model_id stays null. A timeout sets flag 1.
					if(jsonobject != null)
					{
						// The "null" check below runs after this one, so a response that has both
						// keys ends with flag 2 and shows placeholders, not the slow-network
						// dialog. A response with "error" but no "null" key is still parsed.
						if (jsonobject.has("error"))
						{
							flag=1;
						}
						// A "null" key skips parsing, so str_model_id stays null and onPostExecute
						// shows the all-placeholder branch.
						if (jsonobject.has("null"))
						{
							flag=2;
						}
						else
						{
							// If "model" is missing or is not an array, getJSONArray throws a
							// JSONException. It is caught below and flag is left unchanged.
							jsonarray = jsonobject.getJSONArray(TAG_MODEL);
							// Each pass overwrites the strings, so with three entries only the
							// third entry's values survive; an empty array leaves str_model_id
							// null.
							for (int i = 0; i < jsonarray.length(); i++)
							{
								// Reuses jsonobject, so the outer response object is gone after
								// the loop. A missing detail reads as "" and shows the placeholder.
								jsonobject = jsonarray.getJSONObject(i);
								// getString throws if ModelID is missing, which ends the loop in
								// the catch below. Values from earlier entries remain.
								str_model_id = jsonobject.getString(TAG_MODELID);
								str_model_age = jsonobject.optString(TAG_MODEL_AGE);
								str_model_city= jsonobject.optString(TAG_MODEL_CITY);
								str_model_about = jsonobject.optString(TAG_MODEL_ABOUT);
								str_model_education = jsonobject.optString(TAG_MODEL_EDUCATION);
								str_model_hobbies = jsonobject.optString(TAG_MODEL_HOBIES);
								str_model_eyecolor = jsonobject.optString(TAG_MODEL_EYECOLOR);
								str_model_haircolor = jsonobject.optString(TAG_MODEL_HAIRCOLOR);
								str_model_hight = jsonobject.optString(TAG_MODEL_HEIGHT);
								str_model_weight = jsonobject.optString(TAG_MODEL_WEIGHT);
							}
						}
					}
			}
			catch (JSONException e)
			{
				// Any parse failure ends the background work here, with the strings holding
				// whatever was set before the failure.
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			// The screen may be gone, rotated or left, before the load ends; its dialog went
			// with it in onDestroyView.
			if (getActivity() == null)
			{
				return;
			}
			// Both 0 and 2 reach this branch; with 2 str_model_id is always null, so the
			// placeholders are shown.
			if (flag!=1)
			{
				// A non-null str_model_id means the optString calls for that entry also ran, and
				// they return text rather than null, so the equalsIgnoreCase calls below have a
				// non-null receiver.
				if(str_model_id!=null)
				{
				// The city is shown as it is, with no placeholder, so an empty value leaves the
				// row blank.
				txt_model_city.setText(str_model_city + "");
				// Empty text or the text "null" in any case, such as "NULL", counts as no data and
				// shows the coloured placeholder instead.
				if (str_model_about.equalsIgnoreCase("") || str_model_about.equalsIgnoreCase(null)|| str_model_about.equalsIgnoreCase("null"))
				{
					txt_model_about_me.setText(Html.fromHtml("<font color='#ff7519'>No information !</font>"));
				}
				else
				{
					txt_model_about_me.setText(str_model_about + "");
				}
                
				if (str_model_education.equalsIgnoreCase("") || str_model_education.equalsIgnoreCase(null)|| str_model_education.equalsIgnoreCase("null"))
				{
					txt_model_education.setText(Html.fromHtml("<font color='#ff7519'>No information !</font>"));
				}
				else
				{
					txt_model_education.setText(str_model_education + "");
				}
                
				if (str_model_hobbies.equalsIgnoreCase("") || str_model_hobbies.equalsIgnoreCase(null)|| str_model_hobbies.equalsIgnoreCase("null"))
				{
					txt_model_about_hobbies.setText(Html.fromHtml("<font color='#ff7519'>No information !</font>"));
				}
				else
				{
					txt_model_about_hobbies.setText(str_model_hobbies + "");
				}
                
				// The label rows below are built with Html.fromHtml only in the placeholder case,
				// so only "No information !" is coloured.
				if (str_model_age.equalsIgnoreCase("") || str_model_age.equalsIgnoreCase(null)|| str_model_age.equalsIgnoreCase("null"))
				{
					txt_model_age.setText(Html.fromHtml("Age            : <font color='#ff7519'>No information !</font>"));
				}
				else
				{
					txt_model_age.setText("Age             : " + str_model_age);
				}
                
				if (str_model_weight.equalsIgnoreCase("") || str_model_weight.equalsIgnoreCase(null)|| str_model_weight.equalsIgnoreCase("null"))
				{
					txt_model_weight.setText(Html.fromHtml("Weight       : <font color='#ff7519'>No information !</font>"));
				}
				else
				{
					txt_model_weight.setText("Weight       : " + str_model_weight);
				}
                
				if (str_model_hight.equalsIgnoreCase("") || str_model_hight.equalsIgnoreCase(null)|| str_model_hight.equalsIgnoreCase("null"))
				{
					txt_model_hight.setText(Html.fromHtml("Hight         : <font color='#ff7519'>No information !</font>"));
				}
				else
				{
					txt_model_hight.setText("Hight          : " + str_model_hight);
				}
                
				if (str_model_eyecolor.equalsIgnoreCase("") || str_model_eyecolor.equalsIgnoreCase(null)|| str_model_eyecolor.equalsIgnoreCase("null"))
				{
					txt_model_eyecolor.setText(Html.fromHtml("Eyecolor    : <font color='#ff7519'>No information !</font>"));
				}
				else
				{
					txt_model_eyecolor.setText("Eyecolor    : " + str_model_eyecolor);
				}
                
				if (str_model_haircolor.equalsIgnoreCase("") || str_model_haircolor.equalsIgnoreCase(null)|| str_model_haircolor.equalsIgnoreCase("null"))
				{
					txt_model_haircolor.setText(Html.fromHtml("HairColor   : <font color='#ff7519'>No information !</font>"));
				}
				else
				{
					txt_model_haircolor.setText("HairColor  : " + str_model_haircolor);
				}
				}
				else
				{
					// No parsed entry, so all eight detail views get placeholders; the city view
					// is left as it was.
					txt_model_haircolor.setText(Html.fromHtml("HairColor: <font color='#ff7519'>No information !</font>"));
					txt_model_eyecolor.setText(Html.fromHtml("Eyecolor : <font color='#ff7519'>No information !</font>"));
					txt_model_hight.setText(Html.fromHtml("Hieght    : <font color='#ff7519'>  No information !</font>"));
					txt_model_weight.setText(Html.fromHtml("Weight   : <font color='#ff7519'> No information !</font>"));
					txt_model_age.setText(Html.fromHtml("Age      : <font color='#ff7519'>    No information !</font>"));
					txt_model_about_me.setText(Html.fromHtml("<font color='#ff7519'>No information !</font>"));
					txt_model_education.setText(Html.fromHtml("<font color='#ff7519'>No information !</font>"));
					txt_model_about_hobbies.setText(Html.fromHtml("<font color='#ff7519'>No information !</font>"));
				}
			}
			else
			{
				// With flag 1 the views keep their current text and only the dialog is shown.
				ConnectionDetector.displaySlowNetworkDialog(getActivity());
			}
			// Reached on every path past the activity check; the early return leaves the dismissal
			// to onDestroyView.
			mProgressDialog.dismiss();
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// The field is null when no task has started, for example when there was no network.
		if (mProgressDialog != null)
		{
			mProgressDialog.dismiss();
		}
	}

}
