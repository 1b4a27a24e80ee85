/*
 * Shows one sponsor's picture gallery: the sponsor's picture and name come from the
 * SponserDetailInformationModel given to the fragment, and the picture URLs come from a JSON
 * document fetched from that model's image URL. onCreateView inflates the layout and runs setUI,
 * then starts ParseGallaryImageJSonData only when ConnectionDetector reports a network. The task
 * shows a blocking dialog and parses the response off the main thread into shared fields. Back on
 * the main thread it either shows an error dialog or fills the grid. Tapping a grid cell pushes a
 * FragmentPagerImageDisplay onto the application's fragment stack and shows it in the fram_home
 * container.
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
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
import com.Model.SponserDetailInformationModel;
import com.ElriTo.ElriToApplication;
import com.ElriTo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.utility.ConnectionDetector;
import com.utility.JSONfunctions;

import java.util.ArrayList;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Note This is the Gallary detail image list class through Sponcer item.
 * @Method onCreateView():- @Note It's the Main method of fragment to render the UI of fragment.
 * @Method setUI():- @Note For setUI related to fragment to show on UI.
 * @class ParseGallaryImageJSonData :-@Note For get detail information from server in background mode.
 * 
 */

@SuppressLint("ValidFragment")
public class Gallary_Image_Fragment extends Fragment {
	View rootView;
	/**
	 * Keys read from the server JSON: TAG_GALLARY names the array, and TAG_IMAGES names the field
	 * in each array element that holds comma-separated picture URLs.
	 */
	static String TAG_GALLARY = "gallery";
	static String TAG_TITLE = "Title";
	static String TAG_TYPE = "Type";
	static String TAG_IMAGES = "Item";
	GridView img_gridView;
	TextView txt_imageName;
	ImageView img_sponser_image;
	ProgressDialog mProgressDialog;
	/**
	 * jsonobject is reused: it first holds the whole response, then each array element in turn
	 * while the loop runs.
	 */
	JSONArray jsonarray;
	JSONObject jsonobject;
	DisplayImageOptions op;
	/**
	 * Created in doInBackground, set to null when the response has an empty-named key, and filled
	 * from str_images in onPostExecute; the same list goes to the grid adapter and to the pager
	 * fragment on a tap.
	 */
	ArrayList<String> imageList;
	ViewPager pager;
	ImageLoader loader;
	TextView txt_Title;
	FrameLayout gallary_frameLayout;
	String[] imageUrls;
	@SuppressLint("ValidFragment")
	private SponserDetailInformationModel sponserInformation;

	/**
	 * The model must be set before onCreateView, because setUI and the background task both read
	 * it without a null check.
	 */
	public Gallary_Image_Fragment(
			SponserDetailInformationModel sponserInformation) {
		this.sponserInformation = sponserInformation;
	}

	/**
	 * The system uses this no-argument form when it recreates the fragment; sponserInformation
	 * then comes back from the saved bundle in onCreate.
	 */
	public Gallary_Image_Fragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		loader = ImageLoader.getInstance();
		rootView = inflater.inflate(R.layout.frag_gallary_image_detail,
				container, false);
		setUI();
		// With no network the task never starts, so the grid stays empty and only the no-network
		// dialog appears.
		if (!ConnectionDetector.networkStatus(getActivity())) {
			ConnectionDetector.displayNoNetworkDialog(getActivity());
		} else {
			new ParseGallaryImageJSonData().execute();
		}
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Closes the dialog if the view goes away before the task finishes, so the dialog does not
		// outlive its window.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	private void setUI() {
		// Every image state (empty URI, failure, loading) shows no_image1. RGB_565 uses two bytes
		// per pixel instead of four, and the zero-length fade shows the bitmap at once.
		op = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.no_image1)
				.showImageOnFail(R.drawable.no_image1)
				.showImageOnLoading(R.drawable.no_image1)
				.resetViewBeforeLoading(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(0)).build();
		img_sponser_image = (ImageView) rootView
				.findViewById(R.id.img_sponser_detail);
		loader.displayImage(sponserInformation.getImage(), img_sponser_image,
				op, null);
		img_gridView = (GridView) rootView
				.findViewById(R.id.gallary_img_grid_view);
		txt_imageName = (TextView) rootView
				.findViewById(R.id.txt_gallary_detail_name);
		// Appending an empty string makes a null name show as the text "null" instead of passing
		// null to setText.
		txt_imageName.setText(sponserInformation.getSponserName() + "");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the model stored by onSaveInstanceState; onCreate runs before onCreateView, so
		// setUI sees the model after recreation.
		if (savedInstanceState != null) {
			sponserInformation = (SponserDetailInformationModel) savedInstanceState
					.getSerializable("sponserInformation");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("sponserInformation", sponserInformation);
	}

	// / REPLACES THE FRAGMENT IN THE GIVEN CONTAINER /////
	public void fragmentSet(int id, Fragment fragment) {
		// Uses the activity's FragmentManager and does not add the transaction to its back stack;
		// the application's fragmentStack is the record of what was opened.
		FragmentManager fragmentmanager = getFragmentManager();
		FragmentTransaction ft = fragmentmanager.beginTransaction();
		ft.replace(id, fragment).commit();
	}

	// ///// ASYNCTASK CLASS TO GET JSON BY PASSING MAIN SERVER LINK /////

	public class ParseGallaryImageJSonData extends AsyncTask<Void, Void, Void> {
		/**
		 * 0 means the parse went ahead, 1 means a timeout or an error key, 2 means a null key;
		 * onPostExecute picks its dialog from this value.
		 */
		int flag = 0;
		String str_images;
		GallryModel gallaryItem;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The dialog cannot be cancelled by the user; it stays up until onPostExecute, or
			// onDestroyView if the view goes first, dismisses it.
			mProgressDialog = new ProgressDialog(getActivity());
			mProgressDialog.setMessage("Please wait...");
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			imageList = new ArrayList<String>();
			try {
				// The model's image URL serves as the address of the JSON gallery document.
				String imageurl = sponserInformation.getImageURL().toString();

				try {
					jsonobject = JSONfunctions.getJSONfromURL(imageurl);
				} catch (TimeoutException e) {
					e.printStackTrace();
					flag = 1;
					jsonobject = null;
				}

				// A timeout sets flag 1, so onPostExecute shows the slow-network dialog. If the
				// request returns null, flag stays 0 and str_images stays null, so onPostExecute
				// shows the no-information dialog.
				if (jsonobject != null) {
					// The checks run in order, so a response with both an error key and a null key
					// ends with flag 2.
					if (jsonobject.has("error")) {
						flag = 1;
					}
					if (jsonobject.has("null")) {
						flag = 2;
					}
					// With flag 0, an empty-named key sends onPostExecute to the no-information
					// dialog. A missing gallery array throws JSONException, which is logged and
					// leaves str_images null, with the same result.
					if (jsonobject.has("")) {
						imageList = null;
					} else {

						jsonarray = jsonobject
								.getJSONArray(TAG_GALLARY);

						// Each pass overwrites str_images, so only the last element's Item string
						// is kept; for elements "a.jpg" and "b.jpg,c.jpg" the grid later gets
						// b.jpg and c.jpg.
						for (int i = 0; i < jsonarray.length(); i++) {
							jsonobject = jsonarray.getJSONObject(i);
							str_images = jsonobject
									.getString(TAG_IMAGES);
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
			// The fragment was detached while loading (e.g. rotation); its dialog went in
			// onDestroyView.
			if (getActivity() == null) {
				return;
			}
			if (flag == 1) {
				ConnectionDetector.displaySlowNetworkDialog(getActivity());
			} else if (flag == 2) {
				ConnectionDetector.displayDialogueCoomingSoon(getActivity());
			} else {
				if (imageList != null && str_images != null) {
					// Splits on commas without trimming: "x.jpg,y.jpg" gives two URLs, while
					// "x.jpg, y.jpg" keeps the leading space on the second.
					String[] imgStr = str_images.split(",");
					for (int i = 0; i < imgStr.length; i++) {
						imageList.add(imgStr[i]);
					}
					img_gridView.setAdapter(new GallaryImageLoaderAdapter(
							getActivity(), imageList));
					img_gridView
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(
										AdapterView<?> parent,
										final View view, int position, long id) {
									// The pager fragment receives the tapped position together
									// with the whole URL list.
									Fragment fragment = new FragmentPagerImageDisplay(
											position, imageList, getActivity());
									// The entry records fram_home and the new fragment on the
									// application-wide stack before the replace.
									FragmentStack fragmentStackObject = new FragmentStack();
									fragmentStackObject
											.setFragmentid(R.id.fram_home);
									fragmentStackObject.setFragment(fragment);
									((ElriToApplication) getActivity()
											.getApplication()).fragmentStack
											.push(fragmentStackObject);
									fragmentSet(R.id.fram_home, fragment);
								}
							});
				} else {
					ConnectionDetector.displayDialogueNoInformation(getActivity());
				}
			}
			// Reached after every branch, including the two error dialogs, so the dialog always
			// closes once the activity is still attached.
			mProgressDialog.dismiss();
		}
	}
}
