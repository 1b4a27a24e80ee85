/*
 * Fetches a gallery list from the GetGallery.php endpoint in the background and shows it as two
 * swipe pagers, one for images and one for videos. onCreateView checks the network and starts
 * ParseGallaryJSonData, which parses each element of the "gallery" array into a GallryModel. On
 * the main thread it then splits the entries by type into two lists of
 * SponserDetailInformationModel and gives each list to its own adapter. Each page shows a
 * thumbnail loaded through Universal Image Loader and a caption; tapping the caption pushes a
 * detail fragment onto the application's fragment stack and swaps it into the home container.
 * Flags set during parsing choose an error dialog instead.
 */
package com.Quarevex.Classes;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Model.FragmentStack;
import com.Model.GallryModel;
import com.Model.SponserDetailInformationModel;
import com.ElriTo.ElriToApplication;
import com.ElriTo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.utility.ConnectionDetector;
import com.utility.JSONfunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GallaryFragment extends Fragment{
	
	View rootView;
	ViewPager  pager_image , pager_video;
	TextView  txt_gallary_persian_beauty_img;
	/**
	 * Holds the whole reply at first, then is reassigned to each array element inside the parse
	 * loop, so after parsing it no longer refers to the reply.
	 */
	JSONObject jsonobject;
	JSONArray jsonarray;
	/**
	 * Filled on the background thread and read in onPostExecute; it is set to null when the reply
	 * contains an empty-string key.
	 */
	ArrayList<GallryModel> imageList;
	String imageURL , videoURL ;
	String[] imageUrls;
	ProgressDialog mProgressDialog;
	ImageLoader loader;  
	TextView txt_gallary_persian_beauty_video;
	/**
	 * Shared display options that each adapter's instantiateItem rebuilds just before loading, so
	 * the most recently created page decides the current value.
	 */
	DisplayImageOptions op;
	SponserDetailInformationModel  sponserInformationImage;
	/**
	 * Built in onPostExecute from the entries typed image; gallaryVideoList holds the ones typed
	 * video.
	 */
	ArrayList<SponserDetailInformationModel> gallaryImageList;
	SponserDetailInformationModel  sponserInformationVideo;
	ArrayList<SponserDetailInformationModel> gallaryVideoList;
	/**
	 * Key of the array in the reply. The other tags name the fields read from each element, with
	 * TAG_IMAGES reading "Items" into the full item address.
	 */
	static String TAG_GALLARY="gallery";
	static String TAG_TITLE="Title";
	static String TAG_TYPE="Type";
	static String TAG_THUMBIMAGE="ThumbImage";
	static String TAG_IMAGES="Items";
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
			Bundle savedInstanceState) {
		// The adapters use this same singleton instance.
		loader=ImageLoader.getInstance();
		rootView = inflater.inflate(R.layout.fragment_gallary, container, false);
		setUI();
		// Without a connection only a dialog is shown, no request starts and both pagers stay
		// empty.
		if (!ConnectionDetector.networkStatus(getActivity() )) {
			ConnectionDetector.displayNoNetworkDialog(getActivity());
		} else {
			new ParseGallaryJSonData().execute();
		}
		return rootView;
		}
	
	

	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Closes the progress dialog if the view is destroyed while the task is still running.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}






	/**
	 * this function use for initiailize all ui component
	 */
		private void setUI() {
			
			
			// Both pagers must be found here, because onPostExecute sets their adapters directly.
			pager_image=(ViewPager) rootView.findViewById(R.id.gallary_pager_image);
			pager_video=(ViewPager) rootView.findViewById(R.id.gallary_pager_video);
		}

		/**
		 * this function use for set fragment in place of ID.
		 * @PARAM :	fragmentID in whoicj loading fragment , THIS fragment
		 * @RETURN: 	Void
		 */
		public void fragmentSet(int fragmentId, Fragment fragment) {
			// Called from the adapters' caption clicks, which record the new fragment in the
			// application's fragment stack before calling it; the transaction itself is committed
			// at once and not added to the FragmentManager back stack.
			FragmentManager fragmentmanager = getFragmentManager();
			FragmentTransaction ft = fragmentmanager.beginTransaction();
			ft.replace(fragmentId, fragment).commit();
		}
		
		
		
/**
 * Runs in AsyncTask order. onPreExecute on the main thread builds the URL and shows the dialog.
 * doInBackground fills imageList and flag. onPostExecute, back on the main thread, sets the
 * adapters or shows a dialog.
 */
public  class ParseGallaryJSonData extends AsyncTask<Void, Void, Void> {
			
	  /**
	   * Reused as the parse loop's current entry; a new object is created for each element.
	   */
	  GallryModel gallaryItem;
	  /**
	   * 0 means a normal reply, 1 a timeout or a reply with an "error" key and 2 one with a "null"
	   * key; when both keys appear 2 wins, and onPostExecute picks the dialog from it.
	   */
	  int flag =0;
	  /** Read in onPreExecute, while the fragment is still attached. */
	  String url;
	  @Override	
	  protected void onPreExecute() {
		  super.onPreExecute();
		  // Spaces around the base_url string are trimmed before the endpoint name is appended, so
		  // the base must already end with its own separator.
		  url = getResources().getString(R.string.base_url).trim()+"GetGallery.php";
		  // Not cancelable, so the user waits until onPostExecute (or onDestroyView) dismisses it.
		  mProgressDialog = new ProgressDialog(getActivity());
		  mProgressDialog.setMessage("Please wait...");
		  mProgressDialog.setCancelable(false);
		  mProgressDialog.show();
	  }
		
	  @Override
	  protected Void doInBackground(Void... params) {
		  // A new list for each run; when the fetch returns null without a timeout it stays empty,
		  // flag stays 0, and both pagers end up with no pages.
		  imageList =new ArrayList<GallryModel>();
		  try { 
			  
			  try {
				jsonobject = JSONfunctions.getJSONfromURL(url);
			} catch (Resources.NotFoundException e) {
		
				e.printStackTrace();
			} catch (TimeoutException e) {
		
				e.printStackTrace();
				// A timeout sets flag 1 and clears the reply, so nothing is parsed and
				// onPostExecute shows the slow-network dialog.
				flag = 1;
				jsonobject = null;
			}
			  if (jsonobject != null) {
				  // These two checks only set flag; parsing still goes on, and a reply with no
				  // "gallery" array ends in the JSONException handler with the list left empty.
				  if(jsonobject.has("error")){flag=1;}
				  if(jsonobject.has("null")){flag=2;}
				  // A key that is the empty string makes the list null, which onPostExecute turns
				  // into the no-information dialog when flag is 0.
				  if(jsonobject.has("")){imageList =null;}else{
				  jsonarray = jsonobject.getJSONArray(TAG_GALLARY);
				  for (int i = 0; i < jsonarray.length(); i++) {
					  gallaryItem = new GallryModel();
					  // Each element needs all four string fields; a missing one throws
					  // JSONException, which ends the loop with the entries parsed so far kept in
					  // the list.
					  jsonobject = jsonarray.getJSONObject(i);
					  
				
					// Retrive JSON Objects
					  gallaryItem.setTitle(jsonobject.getString(TAG_TITLE));
					  gallaryItem.setType(jsonobject.getString(TAG_TYPE));
					  gallaryItem.setThumbImage(jsonobject.getString(TAG_THUMBIMAGE));
					  gallaryItem.setImage(jsonobject.getString(TAG_IMAGES));
					  imageList.add(gallaryItem);
				  }
				  
			}}

		} catch (JSONException e) {
			
			// Only logged; flag is unchanged, so onPostExecute can still show whatever part of the
			// gallery was parsed.
			Log.e("Error", e.getMessage());
			e.printStackTrace();
		}
		return null;
	  }
		
	  @Override
	  protected void onPostExecute(Void args) {
		  // The fragment was detached while loading (e.g. rotation); its dialog went in
		  // onDestroyView.
		  if (getActivity() == null) {
			  return;
		  }
		  // An error reply or a timeout shows the slow-network dialog, a null reply or null list the
		  // no-information dialog; in every case the progress dialog is dismissed at the end (or,
		  // when detached, already in onDestroyView).
		  if (flag != 1) { 
			  if (flag != 2) {
				  if (imageList != null) {
					  // Both lists are rebuilt on each run, so a new load replaces the pagers'
					  // data rather than adding to it.
					  gallaryVideoList = new ArrayList<SponserDetailInformationModel>();
					  gallaryImageList =new ArrayList<SponserDetailInformationModel>();
					  for (int i = 0; i < imageList.size(); i++) {
						  // Type matching ignores case, so "Image" goes to the image list; an
						  // entry of any other type, such as "audio", appears in neither pager.
						  if(imageList.get(i).getType().equalsIgnoreCase("image")){
							  sponserInformationImage =new SponserDetailInformationModel();
							  sponserInformationImage.setSponserName(imageList.get(i).getTitle());
							  // The title becomes the name, the full item address goes into
							  // imageURL and the thumbnail into image, which is what the adapters
							  // display.
							  sponserInformationImage.setImageURL(imageList.get(i).getImage());
							  sponserInformationImage.setImage(imageList.get(i).getThumbImage());
							  gallaryImageList.add(sponserInformationImage);
						  }
						  if(imageList.get(i).getType().equalsIgnoreCase("video")){
							  sponserInformationVideo=new SponserDetailInformationModel();
							  sponserInformationVideo.setSponserName(imageList.get(i).getTitle());
							  sponserInformationVideo.setImageURL(imageList.get(i).getImage());
							  sponserInformationVideo.setImage(imageList.get(i).getThumbImage());
							  gallaryVideoList.add(sponserInformationVideo);
						  }
					  }
					  
									
					// Each adapter keeps the list it is given, and its page count is that list's
					// size.
					pager_image.setAdapter(new PagerGallaryAdapter(gallaryImageList,getActivity()));
					pager_video.setAdapter(new PagerGallaryVideoAdapter(gallaryVideoList,getActivity()));
				  } else {
					  ConnectionDetector.displayDialogueNoInformation(getActivity()); }
			  } else { 
				  ConnectionDetector.displayDialogueNoInformation(getActivity()); 
			  } 
		  }
		  else{
			  ConnectionDetector.displaySlowNetworkDialog(getActivity());
		  }
		  mProgressDialog.dismiss(); 
	  }
  }
	
	
	/** ImageAdapter class for image paging */
	
	
	public class PagerGallaryAdapter extends PagerAdapter {
		    Context context;
		    ImageView imgDisplay;
		    /**
		     * The entries to page through; getCount returns its size and each position indexes
		     * into it.
		     */
		    private ArrayList<SponserDetailInformationModel>  imageList ;
		    private String imageurl;
		    LayoutInflater inflator;
		    private ImageLoader imageLoader;
		    private HashMap<Integer,String> hashMap_videoList;
		    DisplayImageOptions options ;

		    public  PagerGallaryAdapter(ArrayList<SponserDetailInformationModel>  gallaryImageList ,Context context){
		            this.context = context;
		            this.imageList = gallaryImageList;
		            this.imageLoader = ImageLoader.getInstance();
		    }

		    @Override
		    public int getCount() {
		    	
		        return imageList.size();
		    }

		    @Override
		    public Object instantiateItem(ViewGroup view, final int position) {
		    	// Rebuilt for every page. One placeholder covers an empty address, a failure and
		    	// the loading state. The view is cleared before each load, results are cached on
		    	// disk, images are decoded as RGB_565, and a 0 ms fade shows the bitmap without
		    	// animation.
		    	op=new DisplayImageOptions.Builder()
	               .showImageForEmptyUri(R.drawable.no_image2)
	               .showImageOnFail(R.drawable.no_image2)
	               .showImageOnLoading(R.drawable.no_image2)
	               .resetViewBeforeLoading(true)
	               .cacheOnDisc(true)
	               .imageScaleType(ImageScaleType.EXACTLY)
	               .bitmapConfig(Bitmap.Config.RGB_565)
	               .considerExifParams(true)
	               .displayer(new FadeInBitmapDisplayer(0))
	               .build();
		    	
                    inflator= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated without attaching, because the page is added to the pager
                    // explicitly further down.
                    View imageLayout = inflator.inflate(R.layout.item_gallary_image, view, false);
                    assert imageLayout != null;
                    ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image_gallary_adapter);
                    TextView txt_imageDetail =(TextView) imageLayout.findViewById(R.id.txt_gallary_persian_beautyavards_sponsers_img);
                    final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.progress_imgae);
                    // Loads the trimmed thumbnail address; the spinner shows while loading and
                    // hides on success or on any failure reason.
                    imageLoader.displayImage(imageList.get(position).getImage().trim(), imageView,op, new SimpleImageLoadingListener() {
                    	
        				@Override
        				public void onLoadingStarted(String imageUri, View view) {
        					spinner.setVisibility(View.VISIBLE);
        				}

        				@Override
        				public void onLoadingFailed(String imageUri, View view,FailReason failReason) {
        					switch (failReason.getType()) {
        					default:
        						spinner.setVisibility(View.GONE);
        						break;
        					}
        				}

        				@Override
        				public void onLoadingComplete(String imageUri, View view,
        						Bitmap loadedImage) {
        					spinner.setVisibility(View.GONE);
        				}
        			});
                    // The hint follows the title with no space between them, e.g. "Sunset(Click
                    // Here for View)".
                    txt_imageDetail.setText(imageList.get(position).getSponserName()+"(Click Here for View)");
                    txt_imageDetail.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// The detail fragment receives the whole entry, and the stack entry
							// records the home container and the fragment before the replace.
							Fragment fragment =new Gallary_Image_Fragment(imageList.get(position));
							FragmentStack fragmentStackObject=new FragmentStack();
							fragmentStackObject.setFragmentid(R.id.fram_home);
							fragmentStackObject.setFragment(fragment);
							((ElriToApplication) getActivity().getApplication()).fragmentStack.push(fragmentStackObject);
							
							fragmentSet(R.id.fram_home, fragment);
						}
					});
                    
                   // Added at index 0 and returned as the page key, so isViewFromObject can match
                   // it against the view itself.
                   view.addView(imageLayout, 0);
                return imageLayout;
            }

         @Override
         public boolean isViewFromObject(View view, Object object) {
            // Each page view is its own key, as returned by instantiateItem.
            return view.equals(object);
         }

         @Override
       public void restoreState(Parcelable state, ClassLoader loader) {
       }

       /**
        * No pager state is saved or restored, so a recreated pager rebuilds its pages from the
        * list its new adapter receives.
        */
       @Override
       public Parcelable saveState() {  
      return null;
    }

        @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        	 // The object is the view that instantiateItem added, so it can be removed directly.
        	 container.removeView((View) object);
      }

	}

	
	/** ImageAdapter class for video paging */
	
	public class PagerGallaryVideoAdapter extends PagerAdapter {
		    Context context;
		    ImageView imgDisplay;
		    private ArrayList<SponserDetailInformationModel>  imageList ;
		    private String imageurl;
		    LayoutInflater inflator;
		    private ImageLoader imageLoader;
		    private HashMap<Integer,String> hashMap_videoList;
		    DisplayImageOptions options ;

		    public  PagerGallaryVideoAdapter(ArrayList<SponserDetailInformationModel>  gallaryImageList ,Context context){
		            this.context = context;
		            this.imageList = gallaryImageList;
		            this.imageLoader = ImageLoader.getInstance();
		    }

		    @Override
		    public int getCount() {
		    	
		        return imageList.size();
		    }

		    @Override
		    public Object instantiateItem(ViewGroup view, final int position) {
		    	// Matches the image adapter's options, except that the fallback is the video
		    	// placeholder and no loading image is set, so the view stays blank while a
		    	// thumbnail loads.
		    	op=new DisplayImageOptions.Builder()
	               .showImageForEmptyUri(R.drawable.no_video)
	               .showImageOnFail(R.drawable.no_video)
	               .resetViewBeforeLoading(true)
	               .cacheOnDisc(true)
	               .imageScaleType(ImageScaleType.EXACTLY)
	               .bitmapConfig(Bitmap.Config.RGB_565)
	               .considerExifParams(true)
	               .displayer(new FadeInBitmapDisplayer(0))
	               .build();
		    	
                    inflator= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View imageLayout = inflator.inflate(R.layout.item_gallary_video, view, false);
                    assert imageLayout != null;
                    ImageView imageView = (ImageView) imageLayout.findViewById(R.id.video_gallary_adapter);
                    TextView txt_imageDetail =(TextView) imageLayout.findViewById(R.id.txt_gallary_persian_beautyavards_sponsers_video);
                    final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.progress_video);
                    // Only the thumbnail is loaded here; the entry, including its imageURL, is
                    // handed whole to the detail fragment when the caption is tapped.
                    imageLoader.displayImage(imageList.get(position).getImage().trim(), imageView,op, new SimpleImageLoadingListener() {
                    	
        				@Override
        				public void onLoadingStarted(String imageUri, View view) {
        					spinner.setVisibility(View.VISIBLE);
        				}

        				@Override
        				public void onLoadingFailed(String imageUri, View view,FailReason failReason) {
        					switch (failReason.getType()) {
        					default:
        						spinner.setVisibility(View.GONE);
        						break;
        					}
        				}

        				@Override
        				public void onLoadingComplete(String imageUri, View view,
        						Bitmap loadedImage) {
        					spinner.setVisibility(View.GONE);
        				}
        			});
                    txt_imageDetail.setText(imageList.get(position).getSponserName()+"(Click Here for View)");
                    txt_imageDetail.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Opens the video detail fragment for the tapped entry, recorded in
							// the fragment stack the same way as image taps.
							Fragment fragment =new Gallary_Video_Fragment(imageList.get(position));
							FragmentStack fragmentStackObject=new FragmentStack();
							fragmentStackObject.setFragmentid(R.id.fram_home);
							fragmentStackObject.setFragment(fragment);
							((ElriToApplication) getActivity().getApplication()).fragmentStack.push(fragmentStackObject);
							fragmentSet(R.id.fram_home, fragment);
							
						}
					});
                    
                    // Same page-key scheme as the image adapter: the view added here is returned
                    // as its own key.
                    view.addView(imageLayout, 0);
                    return imageLayout;
            }

         @Override
         public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
         }

         @Override
       public void restoreState(Parcelable state, ClassLoader loader) {
       }

       /**
        * Returning null means the pager keeps no adapter state across recreation.
        */
       @Override
       public Parcelable saveState() {  
      return null;
    }

        @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        	 // Removes the same view that instantiateItem added for this position.
        	 container.removeView((View) object);
      }

	}
}
