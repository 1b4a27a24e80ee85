/*
 * Supplies a pager with one page per string in the slideshow list, each page inflated from
 * item_pager_view and filled in the background by the shared Universal Image Loader instance. The
 * constructor builds the display options once and keeps them for every page. instantiateItem
 * inflates a page, starts the image load, adds the page to the container and returns the page view
 * itself as its key. isViewFromObject compares against that key and destroyItem removes it, while
 * no pager state is saved or restored.
 */
package com.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ElriTo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

	Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	LayoutInflater inflator;
	ImageView imgDisplay;
	ArrayList<String> slideShowImages;
	DisplayImageOptions options;
	
	public ImagePagerAdapter(ArrayList<String> slideShowImages,Context context) {
		this.context = context;
		this.slideShowImages = slideShowImages;
		imageLoader = ImageLoader.getInstance();
		
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Every page reuses these options: no_image1 shows while loading and on failure, no_image2
		// for an empty URI, images are cached on disk, scaled exactly to the view and decoded as
		// RGB_565, and a fade duration of 0 shows the bitmap without animation.
		options = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.no_image2)
		.showImageOnFail(R.drawable.no_image1)
		.showImageOnLoading(R.drawable.no_image1)
		.resetViewBeforeLoading(true)
		.cacheOnDisc(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.displayer(new FadeInBitmapDisplayer(0))
		.build();
	
	
	
	}

	

	@Override
	public int getCount() {
		return slideShowImages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The key is the page view returned by instantiateItem, so this matches only that same
		// view.
		return view.equals(object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	
	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		
		
		// Passing false returns the page unattached; it is added to the container explicitly
		// below.
		View imageLayout = inflator.inflate(R.layout.item_pager_view, view, false);
		assert imageLayout != null;
		ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
		
		

		imageLoader.displayImage(slideShowImages.get(position).toString(),imageView, options,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
				
					}

					// Each failure type is matched but no action is taken, so what the user sees
					// on error comes only from the showImageOnFail option.
					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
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
						
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
					
					}
				});

		
		// Index 0 places the new page first among the container's children; the same layout is
		// returned as the key destroyItem later receives.
		view.addView(imageLayout, 0);
		return imageLayout;
	}

	

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		// Returning null gives the pager nothing to hand back, in line with the empty
		// restoreState.
		return null;
	}

}
