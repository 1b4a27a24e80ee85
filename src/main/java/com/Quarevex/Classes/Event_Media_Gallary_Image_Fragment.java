/*
 * Shows an event's image gallery. On view creation it shows a sponsor image and a name from the
 * passed map, and if the network is up an AsyncTask fetches the event's image URLs and fills a
 * grid with them. Tapping a cell opens a pager fragment at that position, pushes it onto the
 * application's fragment stack and replaces the home frame with it. hashMap is the state that
 * creation, setUI and the task all read, so it is saved and restored through the instance state
 * bundle. The progress dialog is shown before loading and dismissed after the result is shown, and
 * onDestroyView also dismisses it.
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.Adapter.GallaryImageLoaderAdapter;
import com.Model.FragmentStack;
import com.Model.GallryModel;
import com.ElriTo.ElriToApplication;
import com.ElriTo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.utility.ConnectionDetector;
import com.utility.JSONfunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class Event_Media_Gallary_Image_Fragment extends Fragment
{
	HashMap<Integer, String> hashMap;
	ImageLoader loader;
	FrameLayout gallary_frameLayout;
	GridView img_gridView;
	ViewPager pager;
	JSONObject jsonobject;
	JSONArray jsonarray;
	static String TAG_GALLARY="images";
	static String TAG_TITLE="Title";
	static String TAG_TYPE="Type";
	static String TAG_IMAGE="Image";
	ProgressDialog mProgressDialog;
	/**
	 * URLs from the last response, or null when the reply has a "null" key. The click listener
	 * passes this same list to the pager.
	 */
	ArrayList<String> imageList;
	ImageView img_sponser_image;
	TextView txt_imageName;
	DisplayImageOptions op;
	TextView txt_Title;
	String ID;
	View rootView;
	/**
	 * The data arrives through this constructor and is kept across re-creation in the saved
	 * state. hashMap must be non-null before onCreateView, since keys 0, 1 and 5 are read there.
	 */
	@SuppressLint("ValidFragment")
	public Event_Media_Gallary_Image_Fragment(HashMap<Integer, String> hashMap)
	{
		this.hashMap=hashMap;
	}
	public Event_Media_Gallary_Image_Fragment()
	{
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// Must be set before setUI, which calls displayImage on it.
		loader=ImageLoader.getInstance();
		rootView=inflater.inflate(R.layout.frag_gallary_image_detail, container,false);
		// setUI fills ID from hashMap, so it has to run before the task, which puts ID into the
		// request URL.
		setUI();
		// With no network no task runs, so the grid stays empty and no progress dialog is created.
		if(!ConnectionDetector.networkStatus(getActivity()))
			ConnectionDetector.displayNoNetworkDialog(getActivity());
		else
			new ParseMediaGallaryImageJSonData().execute();
		return rootView;
	}
	private void setUI()
	{
		// Uses the same placeholder for an empty URI, a failed load and a load in progress, and
		// caches on disk. RGB_565 takes 2 bytes per pixel instead of the 4 of ARGB_8888, and a 0
		// ms fade shows the image at once.
		op=new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.no_image1).showImageOnFail(R.drawable.no_image1)
				.showImageOnLoading(R.drawable.no_image1).resetViewBeforeLoading(true).cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new FadeInBitmapDisplayer(0)).build();
		img_sponser_image=(ImageView)rootView.findViewById(R.id.img_sponser_detail);
		loader.displayImage(hashMap.get(1),img_sponser_image, op,null);
		img_gridView=(GridView)rootView.findViewById(R.id.gallary_img_grid_view);
		txt_imageName=(TextView)rootView.findViewById(R.id.txt_gallary_detail_name);
		// Concatenating with "" turns a missing key into the text "null" rather than passing null
		// to setText.
		txt_imageName.setText(hashMap.get(0)+"");	
		ID=hashMap.get(5);
	}
	
	public class ParseMediaGallaryImageJSonData extends AsyncTask<Void, Void, Void>
	{
		// 1 when the server answered with an error or the request timed out
		int flag=0; 
		GallryModel gallaryItem;
		String str_images;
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
			// A new list on each run, so URLs from an earlier run are not kept.
			imageList=new ArrayList<String>();
		
			try
				{
				try
				{
					// A null ID becomes the text "null" in the query string.
					jsonobject=JSONfunctions.getJSONfromURL(base_url.trim()+"GetEventImageGallery.php?EventID="+ID);
				}
				catch (Resources.NotFoundException e) 
				{
					// Leaves jsonobject and flag unchanged.
					e.printStackTrace();
				} catch (TimeoutException e)
				{
					e.printStackTrace();
					flag=1;
					jsonobject=null;
				}
		
					// A timeout clears jsonobject, so nothing is parsed.
					if(jsonobject!=null)
					{
						// Parsing still goes on after this; onPostExecute checks flag first, so
						// the images are then not shown.
						if(jsonobject.has("error"))
						{
							flag=1;
						}
						if(jsonobject.has("null"))
						{
							imageList=null; 
						}
						else
						{
						 // Each element needs an "Image" string. A missing one throws
						 // JSONException, which is caught below and keeps the URLs read before it.
						 jsonarray=jsonobject.getJSONArray(TAG_GALLARY); 
						 for(int i=0;i<jsonarray.length();i++)
						 {
							 // jsonobject is reused for each element, so after the loop it holds
							 // the last element and not the response.
							 jsonobject=jsonarray.getJSONObject(i);
							 str_images=jsonobject.getString(TAG_IMAGE);
							 imageList.add(str_images);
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
			// Flag 1 shows the slow-network dialog; otherwise a null list shows the no-information
			// dialog; otherwise the grid is filled. An empty "images" array still gets an adapter,
			// with no cells.
			if(flag!=1)
			{
			if(imageList!=null)
			{
			img_gridView.setAdapter(new GallaryImageLoaderAdapter(getActivity(), imageList));	
			img_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					// position is the grid index and becomes the pager's starting page over the
					// same list.
					Fragment fragment=new FragmentPagerImageDisplay(position, imageList, getActivity());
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
				ConnectionDetector.displaySlowNetworkDialog(getActivity());	
			
			// Reached on all three outcomes, but not after the early return above.
			mProgressDialog.dismiss();
		}	
	}
	public void fragmentSet(int id,Fragment fragment)
	{
		FragmentManager fragmentmanager = getFragmentManager();
		FragmentTransaction ft = fragmentmanager.beginTransaction();
		// Removes whatever fragment that container holds. addToBackStack is not called, so the
		// FragmentManager back stack does not record this change.
		ft.replace(id,fragment).commit();

	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if(savedInstanceState!=null)
		{
			// Only on re-creation, when the no-argument constructor leaves hashMap null.
			hashMap=(HashMap<Integer, String>) savedInstanceState.getSerializable("hashMap");
		}
	}	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putSerializable("hashMap", hashMap);
	}
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Null if the task never started, for example without a network.
		if(mProgressDialog!=null)
		{
			mProgressDialog.dismiss();
		}
	}
}
