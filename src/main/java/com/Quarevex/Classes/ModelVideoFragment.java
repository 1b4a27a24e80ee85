/*
 * Loads up to three video links for one model from the server and shows them as pages of a
 * ViewPager. Each page shows a preview image and opens the linked video in a player activity when
 * tapped. onCreateView checks connectivity and starts ParseModelVideoJSonData: its onPreExecute
 * shows a progress dialog and creates videoList, doInBackground fetches the JSON and flattens it
 * into that list, and onPostExecute shows a dialog or hands the list to
 * FullVideoImagePagerAdapter. The model id and data map come from the constructor or the saved
 * state, and entry 3 of the map is the preview image URL for every page.
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ElriTo.R;
import com.keyes.youtube.OpenYouTubePlayerActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.utility.ConnectionDetector;
import com.utility.JSONfunctions;
import com.utility.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint's fragment check is suppressed because the model id and data map come in through a
 * constructor with arguments rather than a Bundle; the saved state keeps them for a re-created
 * fragment.
 */
@SuppressLint("ValidFragment")
public class ModelVideoFragment extends Fragment {

	View rootView;

	ViewPager pager;

	GridView img_gridView;

	String[] imageUrls;
	DisplayImageOptions op;
	ImageLoader loader;

	ImageView img_sponser_image;
	/**
	 * Model id sent as model_id in the request; it is kept across re-creation together with
	 * hashMap.
	 */
	String ID;
	/**
	 * Data map for the model; in this class only key 3 is read, as the preview image URL.
	 */
	HashMap<Integer, String> hashMap;
	HashMap<Integer, String> hashMap_videoList;

	
	/**
	 * Flat list filled by the background task, three entries per JSON row in Video1, Video2,
	 * Video3 order; the adapter reads it by page position.
	 */
	ArrayList<String> videoList;


	/**
	 * Shared with onDestroyView, which dismisses it if the view goes before the load ends.
	 */
	ProgressDialog mProgressDialog;
	JSONObject jsonobject;
	JSONArray jsonarray;

	/**
	 * JSON keys: the response's array and the three link fields of each object in it.
	 */
	static String TAG_VIDEO = "video";
	static String TAG_VIDEO1 = "Video1";
	static String TAG_VIDEO2 = "Video2";
	static String TAG_VIDEO3 = "Video3";
	

	ViewPager videoPager;
	Button btn_play_video;

	/**
	 * Used to create the fragment with its data; the system re-creates it with the no-argument
	 * constructor, so onCreate restores both values from the saved state.
	 */
	public ModelVideoFragment(String id, HashMap<Integer, String> hashMap) {
		this.ID = id;
		this.hashMap = hashMap;
		
	}

	public ModelVideoFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only set when re-created, otherwise the constructor values stand; the keys must match
		// those written in onSaveInstanceState.
		if (savedInstanceState != null) {
			ID = savedInstanceState.getString("ID");
			hashMap = (HashMap<Integer, String>) savedInstanceState.getSerializable("hashMap");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("ID", ID);
		outState.putSerializable("hashMap", hashMap);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_model_video,
				container, false);

		videoPager = (ViewPager) rootView.findViewById(R.id.pager);

		// Without a network a dialog is shown and no load starts, so the pager gets no adapter.
		if (!ConnectionDetector.networkStatus(getActivity())) {
			ConnectionDetector.displayNoNetworkDialog(getActivity());
		} else {
			new ParseModelVideoJSonData().execute();

		}

		videoPager = (ViewPager) rootView.findViewById(R.id.video_pager);
		btn_play_video = (Button) rootView.findViewById(R.id.btn_close_image);

		return rootView;
	}

	/**
	 * Replaces whatever the container id holds with the given fragment, without adding the change
	 * to the back stack.
	 */
	public void fragmentSet(int id, Fragment fragment) {
		FragmentManager fragmentmanager = getFragmentManager();
		FragmentTransaction ft = fragmentmanager.beginTransaction();
		ft.replace(id, fragment).commit();
	}

	/**
	 * Builds one page per video link; pages with a link show the shared preview image and start
	 * the player when tapped.
	 */
	public class FullVideoImagePagerAdapter extends PagerAdapter {

		Context context;

		LayoutInflater inflator;
		DisplayImageOptions options;
		ImageView imgDisplay;

		private ImageLoader imageLoader;
		private String imageurl;
		private ArrayList<String> videoList;

		public FullVideoImagePagerAdapter(ArrayList<String> videoList,
				String imageurl, Context context) {
			this.context = context;
			this.videoList = videoList;
			this.imageurl = imageurl;
			imageLoader = ImageLoader.getInstance();
		}

		@Override
		public int getCount() {
			// At most three pages, one per Video1/Video2/Video3 field; an empty or short list
			// gives fewer, as instantiateItem reads videoList at each page's position.
			return Math.min(3, videoList.size());
		}

		@Override
		public Object instantiateItem(ViewGroup view, final int position) {
			inflator = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View imageLayout = inflator.inflate(R.layout.item_pager_video_view,
					view, false);

			assert imageLayout != null;
			ImageView imageView = (ImageView) imageLayout
					.findViewById(R.id.image_video);
			Button btn_play = (Button) imageLayout.findViewById(R.id.btn_play);

			final ProgressBar spinner = (ProgressBar) imageLayout
					.findViewById(R.id.progress_video);

			// An empty link means that slot has no video: a fixed image is shown and no click
			// handler is set, so tapping the page does nothing.
			if (videoList.get(position).equals("")) {
				imageView.setImageResource(R.drawable.no_video);
				spinner.setVisibility(View.GONE);

			} else {

				// Every page loads the same image URL; the listener keeps the spinner in step with
				// the load, showing it on start and hiding it on failure or completion.
				imageLoader.displayImage(imageurl, imageView, options,
						new SimpleImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri,
									View view) {
								spinner.setVisibility(View.VISIBLE);
							}

							@Override
							public void onLoadingFailed(String imageUri,
									View view, FailReason failReason) {
								String message = null;
								// Only the failure type is reported, to standard output; a type
								// not listed leaves message null and prints nothing.
								switch (failReason.getType()) {
								case IO_ERROR:
									message = "Input/Output error";
									break;
								case DECODING_ERROR:
									message = "Image can't be decoded";
									break;
								case NETWORK_DENIED:
									message = "Downloads are denied";
									break;
								case OUT_OF_MEMORY:
									message = "Out Of Memory error";
									break;
								case UNKNOWN:
									message = "Unknown error";
									break;
								}
								if (message != null) {
									System.out.println(message);
								}
								spinner.setVisibility(View.GONE);

							}

							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {
								spinner.setVisibility(View.GONE);
							}
						});

				// Tapping the page and tapping its play button do the same thing: the link at this
				// page's position is reduced to a video id and sent to the player as a ytv: URI.
				imageLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String videoId = Utilities
								.getYouTubeVideoId(videoList.get(position));
						System.out.println(videoId
								+ "....videoId");
						// Explicit intent: the action is null, the class picks the activity, and
						// the id travels in the data URI, so an id abc123 gives ytv:abc123.
						Intent videoIntent = new Intent(null, Uri
								.parse("ytv:" + videoId),
								getActivity(), OpenYouTubePlayerActivity.class);
						startActivity(videoIntent);

					}
				});

				btn_play.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String videoId = Utilities
								.getYouTubeVideoId(videoList.get(position));
						Intent videoIntent = new Intent(null, Uri
								.parse("ytv:" + videoId),
								getActivity(), OpenYouTubePlayerActivity.class);
						startActivity(videoIntent);
					}
				});
			}
			// The page view itself is returned as the key object, which isViewFromObject and
			// destroyItem rely on.
			view.addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// No adapter state is kept, and restoreState ignores whatever it is given.
			return null;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	/**
	 * Runs the request for this model: onPreExecute on the UI thread, doInBackground off it, then
	 * onPostExecute back on it.
	 */
	public class ParseModelVideoJSonData extends AsyncTask<Void, Void, Void> {

		// Read on the UI thread, while the fragment is surely attached.
		String base_url;
		/**
		 * 0 means no problem noted, 1 a timeout or an error key, 2 a null key; onPostExecute picks
		 * the dialog from this value.
		 */
		int flag = 0;
		String str_video1, str_video2, str_video3;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			base_url = getResources().getString(R.string.base_url);
			// Create a progressdialog
			mProgressDialog = new ProgressDialog(getActivity());
			// Set progressdialog message
			mProgressDialog.setMessage("Please wait...");
			mProgressDialog.setCancelable(false);
			// Show progressdialog
			mProgressDialog.show();
			// Created fresh on each run, so a repeated load starts from an empty list.
			videoList = new ArrayList<String>();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				try {
					jsonobject = JSONfunctions.getJSONfromURL(base_url.trim()
							+ "GetModelVideos.php?model_id=" + ID);
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (TimeoutException e) {
					e.printStackTrace();
					flag = 1;
				}
				// A null response skips parsing and leads to the "no information" dialog in
				// onPostExecute; a timeout sets flag 1 for the slow-network dialog.
				if (jsonobject != null) {

					// The null check comes after the error check, so a response with both keys
					// ends with flag 2.
					if (jsonobject.has("error")) {
						flag = 1;
					}

					if (jsonobject.has("null")) {
						flag = 2;
					}

					if (jsonobject.has("")) {
						videoList = null;
					} else {
						// Each object in the video array adds three entries; for example, two
						// objects give six entries, of which the pager shows the first three.
						jsonarray = jsonobject.getJSONArray(TAG_VIDEO);
						for (int i = 0; i < jsonarray.length(); i++) {
							// jsonobject is reassigned to each array element, so afterwards it is
							// still not null and onPostExecute treats the load as having data.
							jsonobject = jsonarray.getJSONObject(i);
							str_video1 = jsonobject.getString(TAG_VIDEO1);
							videoList.add(jsonobject
									.getString(TAG_VIDEO1));
							str_video2 = jsonobject.getString(TAG_VIDEO2);
							videoList.add(jsonobject
									.getString(TAG_VIDEO2));
							str_video3 = jsonobject.getString(TAG_VIDEO3);
							videoList.add(jsonobject
									.getString(TAG_VIDEO3));
						}
					}

				}
			} catch (JSONException e) {
				// A missing key or a bad array stops parsing, and any entries added before that
				// stay in videoList.
				Log.e("Error", e.getMessage());
				e.printStackTrace();
				mProgressDialog.dismiss();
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

			mProgressDialog.dismiss();
			// The flag is checked before the data: 1 gives the slow-network dialog, 2 the
			// coming-soon dialog, and only flag 0 with a response sets the adapter.
			if (flag == 1) {
				ConnectionDetector.displaySlowNetworkDialog(getActivity());
			} else {
				if (flag == 2) {
					ConnectionDetector.displayDialogueCoomingSoon(getActivity());
				} else {
					if (jsonobject != null) {

						videoPager
								.setAdapter(new FullVideoImagePagerAdapter(
										videoList, hashMap.get(3),
										getActivity()));

					} else {
						ConnectionDetector
								.displayDialogueNoInformation(
										getActivity());
					}
				}
			}
		}
	}

	/**
	 * Dismisses the dialog of a load still running when the view goes.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

}
