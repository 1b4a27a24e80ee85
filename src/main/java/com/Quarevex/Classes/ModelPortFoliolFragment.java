/*
 * Fetches the image URLs of one model's portfolio and shows them in a swipeable pager, one image
 * per page. onCreateView checks connectivity and starts ParseModelPortFolioJSonData, whose
 * background step reads the "model" array and collects three URLs per entry into imageList.
 * onPostExecute then builds a ModelImagePagerAdapter over that list, or shows a slow-network,
 * coming-soon or no-information dialog chosen by the task's flag. The model ID comes through the
 * constructor and is kept in the instance-state bundle across recreation.
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
import android.app.Fragment;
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
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class ModelPortFoliolFragment extends Fragment {

	ProgressDialog mProgressDialog;
	JSONObject jsonobject;

	JSONArray jsonarray;

	String[] imageUrls;
    ArrayList<String> imageList;
	static String TAG_MODEL = "model", TAG_MODEL_IMAGE1 = "ModelImage",
			TAG_MODEL_IMAGE2 = "ModelImage_2", TAG_MODEL_IMAGE3 = "ModelImage_3";

	View rootView;
	ViewPager pager;
	DisplayImageOptions options;

	ModelImagePagerAdapter pagerAdapter;

	View btn_close;

    String ID;

	public ModelPortFoliolFragment(String ID) {
		this.ID = ID;
	}

	public ModelPortFoliolFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			ID = savedInstanceState.getString("ID");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("ID", ID);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_model_portfolio,
				container, false);

		btn_close = rootView.findViewById(R.id.btn_close_image);

		// The close button is hidden and gets no click handler in this fragment.
		btn_close.setVisibility(View.GONE);

		if (!ConnectionDetector.networkStatus(getActivity())) {
			ConnectionDetector.displayNoNetworkDialog(getActivity());
		} else {
			// A new task starts every time the view is created, so coming back to this fragment
			// fetches the portfolio again.
			new ParseModelPortFolioJSonData().execute();
		}

		return rootView;
	}

	public class ParseModelPortFolioJSonData extends AsyncTask<Void, Void, Void> {

		// Read on the UI thread, while the fragment is surely attached.
		String base_url;

		/**
		 * 0 is a normal reply, 1 a timeout or an "error" key, 2 a "null" key. The keys are checked
		 * in that order, so a reply with both ends as 2. Held per task, so each fetch starts from
		 * 0.
		 */
		int flag = 0;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			base_url = getResources().getString(R.string.base_url);

			mProgressDialog = new ProgressDialog(getActivity());
			mProgressDialog.setMessage("Please wait...");
			mProgressDialog.setCancelable(false);

			mProgressDialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {

            // Starts empty, so a null reply or one without the "model" array still leaves a
            // non-null list, and the pager is built with no pages.
            imageList = new ArrayList<>();

			try {
				try {
					jsonobject = JSONfunctions.getJSONfromURL(base_url.trim()
							+ "GetModelPortfolio.php?model_id=" + ID);
				} catch (TimeoutException e) {
					e.printStackTrace();
					flag = 1;
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				}

				if (jsonobject != null) {

					if (jsonobject.has("error")) {
						flag = 1;
					}
					if (jsonobject.has("null")) {
						flag = 2;
					}
					if (jsonobject.has("")) {

	                   imageList = null;

					} else {
							// Each element adds its URLs in the order ModelImage, ModelImage_2,
							// ModelImage_3, so element i fills pages 3i to 3i+2; two elements give
							// six pages. jsonobject is reused for each element and ends holding
							// the last one. If a key is missing, the loop stops with a
							// JSONException, and the URLs already added are still shown because
							// flag stays 0.
							jsonarray = jsonobject.getJSONArray(TAG_MODEL);

							for (int i = 0; i < jsonarray.length(); i++) {
								jsonobject = jsonarray.getJSONObject(i);

	                            imageList.add(jsonobject.getString(TAG_MODEL_IMAGE1));

	                            imageList.add(jsonobject.getString(TAG_MODEL_IMAGE2));

	                            imageList.add(jsonobject.getString(TAG_MODEL_IMAGE3));

							}
	                    }
	                }
			} catch (JSONException e) {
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

			// flag 1 gives the slow-network dialog, flag 2 the coming-soon dialog, and flag 0 the
			// pager.
			if (flag != 1) {
				if (flag != 2) {
					if (imageList != null) {
						pager = (ViewPager) rootView.findViewById(R.id.pager);


						pagerAdapter = new ModelImagePagerAdapter(imageList,
								getActivity());

						pager.setAdapter(pagerAdapter);
						pager.setCurrentItem(0);
					} else {
						ConnectionDetector
								.displayDialogueNoInformation(getActivity());
					}

				}

				else {
					ConnectionDetector
							.displayDialogueCoomingSoon(getActivity());
				}

			} else {
				ConnectionDetector
						.displaySlowNetworkDialog(getActivity());
			}

		}
	}

	/**
	 * One page per URL, each filled asynchronously by the shared ImageLoader.
	 */
	public class ModelImagePagerAdapter extends PagerAdapter {

		ArrayList<String> slideShowImages;
		Context context;
		LayoutInflater inflator;
		DisplayImageOptions options;

		ImageView imgDisplay;
		private ImageLoader imageLoader;

		public ModelImagePagerAdapter(ArrayList<String> slideShowImages,
				Context context) {

			this.context = context;
			this.slideShowImages = slideShowImages;
			imageLoader = ImageLoader.getInstance();

		}

		@Override
		public int getCount() {

			// Equals the list size, three per "model" element.
			return slideShowImages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so the key and the view are
			// compared directly, and destroyItem casts the key back to a view to remove it.
			return view.equals(object);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);

		}

		@Override
		public Object instantiateItem(ViewGroup view, final int position) {
			// The no_image2 drawable stands in while loading, for an empty URL and on failure.
			// Images are cached on disk and decoded as RGB_565, two bytes per pixel against four
			// for ARGB_8888. A fade of 0 ms shows them at once.
			options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.no_image2).showImageOnFail(R.drawable.no_image2)
					.showImageOnLoading(R.drawable.no_image2).resetViewBeforeLoading(true)
					.cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
					.displayer(new FadeInBitmapDisplayer(0)).build();

			inflator = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View imageLayout = inflator.inflate(R.layout.item_pager_view, view,
					false);
			assert imageLayout != null;
			ImageView imageView = (ImageView) imageLayout
					.findViewById(R.id.image);

			final ProgressBar spinner = (ProgressBar) imageLayout
					.findViewById(R.id.progress);

			// The URL is trimmed first. The page's progress bar shows while loading and is hidden
			// on failure or completion.
			imageLoader.displayImage(
					slideShowImages.get(position).trim(),
					imageView,
					options,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							spinner.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							spinner.setVisibility(View.GONE);

						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							spinner.setVisibility(View.GONE);
						}
					});

			view.addView(imageLayout, 0);

			return imageLayout;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dismissing here stops the progress dialog from outliving the fragment's views when the
		// screen is left mid-fetch; the null check covers a view destroyed before any task began.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

}
