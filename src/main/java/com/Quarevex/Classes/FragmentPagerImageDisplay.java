/*
 * Shows a list of image URLs full screen in a swipeable pager, opening at a given index, with a
 * close button that goes back to the previous screen on the application's fragment stack. The
 * index and list come from the constructor, or from the saved state when the system re-creates the
 * fragment, so onCreateView sees them in both cases. onCreateView builds the display options,
 * finds the views, then sets the inner adapter, which inflates one page per URL and loads it
 * through the shared ImageLoader.
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.Model.FragmentStack;
import com.ElriTo.ElriToApplication;
import com.ElriTo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

/**
 * The lint check is silenced because the position, list and context arrive through the
 * constructor, not a Bundle; the position and list are kept across re-creation in the saved
 * state, and the context is then taken from the new activity.
 */
@SuppressLint("ValidFragment")
public class FragmentPagerImageDisplay extends Fragment {

	/**
	 * The adapter gets its LayoutInflater from this for each page; after re-creation it is the new
	 * activity, set in onCreate.
	 */
	private Context context;

	/**
	 * Index of the page shown first, passed to setCurrentItem in onCreateView.
	 */
	private int position;
	
	/**
	 * Image URLs, one page each, in page order.
	 */
	private ArrayList<String> imageList;

	ViewPager pager;
	
	DisplayImageOptions options;
	
	Button btn_close;
	
	View rootView;

	public FragmentPagerImageDisplay(int position,
			ArrayList<String> imageList, Context context) {

		this.position = position;
		this.imageList = imageList;
		this.context = context;

	}

	/**
	 * Used when the system re-creates the fragment; the fields are then filled from the saved
	 * state in onCreate.
	 */
	public FragmentPagerImageDisplay() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only a re-created fragment has saved state; a fresh one keeps the constructor's values.
		if (savedInstanceState != null) {
			position = savedInstanceState.getInt("position");
			imageList = savedInstanceState.getStringArrayList("imageList");
			context = getActivity();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("position", position);
		outState.putStringArrayList("imageList", imageList);
	}
 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		rootView = inflater.inflate(R.layout.fragment_model_portfolio,
				container, false);
		
		// Built before the adapter is set, because each page reads this field when it loads; the
		// same placeholder shows while loading, for an empty URI and on failure, and RGB_565 takes
		// 2 bytes per pixel instead of 4.
		options = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.no_image2)
		.showImageOnFail(R.drawable.no_image2)
		.showImageOnLoading(R.drawable.no_image2)
		.resetViewBeforeLoading(true).cacheOnDisc(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
		.displayer(new FadeInBitmapDisplayer(300)).build();
		
		setUI();

		pager.setAdapter(new FullImagePagerAdapter(imageList));

		// Example: position 2 with five URLs opens on the third image.
		pager.setCurrentItem(position);

		btn_close.setOnClickListener(new View.OnClickListener() {

			// Pops the top entry of the application-wide fragment stack, then puts the fragment of
			// the entry now on top into that entry's container; the stack needs at least two
			// entries when the button is tapped.
			@Override
			public void onClick(View v) {
				


				((ElriToApplication)getActivity().getApplication()).fragmentStack.pop();

				int i = ((ElriToApplication)getActivity().getApplication()).fragmentStack.size() - 1;

				FragmentStack f= ((ElriToApplication)getActivity().getApplication()).fragmentStack.elementAt(i);
				
				int id = f.getFragmentid();
				
				Fragment fragment = f.getFragment();

				fragmentSet(id, fragment);

			}
		});

		return rootView;
	}

	private void setUI() {

		pager = (ViewPager)rootView. findViewById(R.id.pager);
		
		btn_close = (Button) rootView.findViewById(R.id.btn_close_image);

	}

	/**
	 * The object returned for each page is its inflated layout, so isViewFromObject can compare
	 * the two directly.
	 */
	private class FullImagePagerAdapter extends PagerAdapter {

		private LayoutInflater inflater;
		
		private ArrayList<String> imageList;
		
		private ImageLoader imageLoader;

		public FullImagePagerAdapter(ArrayList<String> imageList) {
			
			
			this.imageList = imageList;
			imageLoader = ImageLoader.getInstance();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			
			container.removeView((View) object);
			
		}

		@Override
		public int getCount() {

			return imageList.size();
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {

			
			// Taken from the outer context each time a page is built.
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View imageLayout = inflater.inflate(R.layout.item_pager_view, view, false);
			
			assert imageLayout != null;
			
			ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
			
			final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.progress);

			
			// The URL is trimmed before loading; the listener shows this page's spinner on start
			// and hides it when loading ends either way.
			imageLoader.displayImage(imageList.get(position).trim(), imageView, options,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							spinner.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							// Every failure type ends the same way, with the spinner hidden below.
							switch (failReason.getType()) {
							case IO_ERROR:
								 
								break;
							case DECODING_ERROR:
								  
								break;
							case NETWORK_DENIED:
								  
								break;
							case OUT_OF_MEMORY:
								  
								break;
							case UNKNOWN:
								  
								break;
							}

							spinner.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view,
								Bitmap loadedImage) {
							spinner.setVisibility(View.GONE);
						}
					});
			
			
			// The page view is added to the pager and also returned as the key that
			// isViewFromObject matches.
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
		 * Nothing is saved, so a restored pager opens at the position field set in onCreateView.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}

	}

	/**
	 * Replaces whatever fragment is in the container with this id; commit schedules the change
	 * rather than running it at once.
	 */
	public void fragmentSet(int id, Fragment fragment) {

		FragmentManager fragmentmanager = getFragmentManager();
		
		FragmentTransaction ft = fragmentmanager.beginTransaction();
		
		ft.replace(id, fragment).commit();

	}

}
