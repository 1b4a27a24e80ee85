/*
 * Shows one sponsor's video gallery: the sponsor's picture and name from the
 * SponserDetailInformationModel, plus a grid of video links fetched as JSON from the model's image
 * URL. onCreateView inflates the layout and runs setUI, then starts ParseGallaryVideoJSonData only
 * when ConnectionDetector reports a network. The task blocks the screen with a dialog and parses
 * the response off the main thread. Back on the main thread it builds one GallryModel per
 * comma-separated link, each with the sponsor's picture as its thumbnail. Tapping a cell extracts
 * a YouTube id from the link and starts OpenYouTubePlayerActivity with it, or shows a toast when
 * the link is empty or "null".
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import android.widget.Toast;

import com.Adapter.GallaryVideoLoaderAdapter;
import com.Model.GallryModel;
import com.Model.SponserDetailInformationModel;
import com.ElriTo.R;
import com.keyes.youtube.OpenYouTubePlayerActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.utility.ConnectionDetector;
import com.utility.JSONfunctions;
import com.utility.Utilities;

import java.util.ArrayList;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Note This is the Gallary detail video list class through Sponcer item.
 * @Method onCreateView():- @Note It's the Main method of fragment to render the UI of fragment.
 * @Method setUI():- @Note For setUI related to fragment to show on UI.
 * @class ParseGallaryVideoJSonData :-@Note For get detail information from server in background mode.
 *
 */

@SuppressLint("ValidFragment")
public class Gallary_Video_Fragment extends Fragment {
	View rootView;
	/**
	 * Keys read from the server JSON: TAG_GALLARY names the array, and TAG_IMAGES names the field
	 * in each element that holds comma-separated video links.
	 */
	static String TAG_GALLARY = "gallery";
	static String TAG_TITLE = "Title";
	static String TAG_TYPE = "Type";
	static String TAG_IMAGES = "Item";
	GridView img_gridView;
	TextView txt_imageName;
	ImageView img_sponser_image;
	ProgressDialog mProgressDialog;
	JSONArray jsonarray;
	JSONObject jsonobject;
	DisplayImageOptions op;
	/**
	 * Here only its nullness matters: it is created in doInBackground and set to null on an
	 * empty-named key, which decides whether the grid is built; the links themselves go into
	 * videoList.
	 */
	ArrayList<String> imageList;
	ViewPager pager;
	ImageLoader loader;
	TextView txt_Title;
	FrameLayout gallary_frameLayout;
	String[] imageUrls;
	/**
	 * Built fresh in onPostExecute; the click listener reads this same list, so a grid position
	 * indexes into it.
	 */
	ArrayList<GallryModel> videoList;
	private SponserDetailInformationModel sponserInformation;

	/**
	 * The model must be set before onCreateView, because setUI and the task both read it without a
	 * null check.
	 */
	@SuppressLint("ValidFragment")
	public Gallary_Video_Fragment(SponserDetailInformationModel sponserInformation) {
		this.sponserInformation = sponserInformation;
	}

	/**
	 * The system uses this form when it recreates the fragment; onCreate then restores
	 * sponserInformation from the saved bundle.
	 */
	public Gallary_Video_Fragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		loader = ImageLoader.getInstance();
		rootView = inflater.inflate(R.layout.frag_gallary_video_detail,
				container, false);
		setUI();
		// Without a network the task never runs, so the grid stays empty and only the no-network
		// dialog appears.
		if (!ConnectionDetector.networkStatus(getActivity())) {
			ConnectionDetector.displayNoNetworkDialog(getActivity());
		} else {
			new ParseGallaryVideoJSonData().execute();
		}
		return rootView;
	}

	// / REPLACES THE FRAGMENT IN THE GIVEN CONTAINER /////
	public void fragmentSet(int id, Fragment fragment) {
		FragmentManager fragmentmanager = getFragmentManager();
		FragmentTransaction ft = fragmentmanager.beginTransaction();
		ft.replace(id, fragment).commit();
	}

	private void setUI() {
		// no_video stands in for empty and failed URIs; no loading placeholder is set here, unlike
		// the picture gallery.
		op = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.no_video)
				.showImageOnFail(R.drawable.no_video).resetViewBeforeLoading(true)
				.cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(0)).build();

		img_sponser_image = (ImageView) rootView
				.findViewById(R.id.vidio_sponser_detail);
		loader.displayImage(sponserInformation.getImage(), img_sponser_image,
				op, null);
		img_gridView = (GridView) rootView
				.findViewById(R.id.gallary_video_grid_view);
		txt_imageName = (TextView) rootView
				.findViewById(R.id.txt_gallary_video_detail_name);
		// The empty-string append turns a null name into the text "null".
		txt_imageName.setText(sponserInformation.getSponserName() + "");
	}

	@Override
	public View getView() {
		return super.getView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs before onCreateView, so the restored model is in place when setUI reads
		// it.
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

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Closes a dialog that is still showing if the view is destroyed before the task ends.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	// ///// ASYNCTASK CLASS TO GET JSON BY PASSING MAIN SERVER LINK /////

	public class ParseGallaryVideoJSonData extends AsyncTask<Void, Void, Void> {
		/**
		 * 0 means the parse went ahead, 1 a timeout or an error key, 2 a null key. Here flag 2
		 * leads to the no-information dialog, not the coming-soon dialog used by the picture
		 * gallery.
		 */
		int flag = 0;
		String str_images;
		GallryModel gallaryItem;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The user cannot dismiss the dialog; only onPostExecute or onDestroyView closes it.
			mProgressDialog = new ProgressDialog(getActivity());
			mProgressDialog.setMessage("Please wait...");
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();

			// Replaces op with options built the same way as in setUI.
			op = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.no_video)
					.showImageOnFail(R.drawable.no_video)
					.resetViewBeforeLoading(true).cacheOnDisc(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
					.displayer(new FadeInBitmapDisplayer(0)).build();
		}

		@Override
		protected Void doInBackground(Void... params) {
			imageList = new ArrayList<String>();
			try {

				try {
					System.out.println(sponserInformation.getImageURL()
							+ "......video Url");
					// The URL is trimmed so whitespace around the model's value is not sent with
					// the request.
					jsonobject = JSONfunctions
							.getJSONfromURL(sponserInformation
									.getImageURL().trim());
				} catch (TimeoutException e) {
					e.printStackTrace();
					flag = 1;
					jsonobject = null;
				}

				// A timeout sets flag 1, which leads to the slow-network dialog. A null response
				// leaves flag 0 and str_images null, which leads to the no-information dialog.
				if (jsonobject != null) {
					// The checks run in order, so a response with both an error key and a null key
					// ends with flag 2.
					if (jsonobject.has("error")) {
						flag = 1;
					}
					if (jsonobject.has("null")) {
						flag = 2;
					}
					// With flag 0, an empty-named key nulls imageList and leads to the
					// no-information dialog. A missing gallery array throws JSONException, which
					// is logged, and leaves str_images null.
					if (jsonobject.has("")) {
						imageList = null;
					} else {
						jsonarray = jsonobject
								.getJSONArray(TAG_GALLARY);
						// Each pass overwrites str_images, so only the last element's Item string
						// survives; elements "v1" and "v2,v3" leave "v2,v3".
						for (int i = 0; i < jsonarray.length(); i++) {
							jsonobject = jsonarray.getJSONObject(i);
							str_images = jsonobject.getString(TAG_IMAGES);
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
				ConnectionDetector.displayDialogueNoInformation(getActivity());
			} else {
				if (imageList != null && str_images != null) {
					videoList = new ArrayList<GallryModel>();
					// Each comma-separated piece, not trimmed, becomes one GallryModel with the
					// sponsor picture as thumbnail and the link as image; "u1,u2" gives two cells
					// that share the same thumbnail.
					String[] videoStr = str_images.split(",");
					for (int i = 0; i < videoStr.length; i++) {
						gallaryItem = new GallryModel();
						gallaryItem.setThumbImage(sponserInformation.getImage());
						gallaryItem.setImage(videoStr[i]);
						videoList.add(gallaryItem);
					}
					img_gridView.setAdapter(new GallaryVideoLoaderAdapter(getActivity(), videoList));
					img_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
							System.out.println(videoList.get(position)
									.getImage()
									+ "..................Image VideoList");

							// A link equal to "null" or "" in any letter case is rejected with a
							// toast, and no player is started.
							if (videoList.get(position).getImage()
									.equalsIgnoreCase("null")
									|| videoList.get(position).getImage()
											.equalsIgnoreCase("")
									|| videoList.get(position).getImage()
											.equalsIgnoreCase(null)) {
								Toast.makeText(getActivity(),
										"No valid url found", Toast.LENGTH_SHORT)
										.show();
							} else {
								// Utilities.getYouTubeVideoId turns the stored link into an id.
								// The id is sent as a ytv: URI in an explicit intent with no
								// action to OpenYouTubePlayerActivity.
								String videoId = Utilities
										.getYouTubeVideoId(videoList
												.get(position).getImage());
								System.out.println(videoId
										+ "....videoId");

								Intent videoIntent = new Intent(null, Uri
										.parse("ytv:" + videoId),
										getActivity(),
										OpenYouTubePlayerActivity.class);

								startActivity(videoIntent);
							}
							// Logged on every tap, including taps that only showed the toast.
							Log.i("Video", "Video Playing....");
						}
					});
				} else {
					ConnectionDetector.displayDialogueNoInformation(getActivity());
				}
			}

			// Reached after every branch, so the dialog closes whether the grid was filled or an
			// error dialog was shown.
			mProgressDialog.dismiss();
		}

	}
}
