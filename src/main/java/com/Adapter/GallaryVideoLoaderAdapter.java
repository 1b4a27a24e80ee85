/*
 * Fills a grid with video thumbnails, where each GallryModel entry supplies a thumbnail URL that
 * the shared ImageLoader displays in the cell. getView inflates or reuses a cell, then starts the
 * load with listeners that drive a progress bar: reset and shown on start, set to a percentage
 * while loading, and hidden on completion or failure. getItem returns the GallryModel entry
 * itself, not the thumbnail string.
 */
package com.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.Model.GallryModel;
import com.ElriTo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class GallaryVideoLoaderAdapter extends BaseAdapter {
	DisplayImageOptions op;
	private Context context;
	/**
	 * Holds the GallryModel entries passed in as videoList, kept as the same list object; getView
	 * reads only each entry's thumbnail.
	 */
	private List<GallryModel> imagePaths;
	ImageView imageView;
	ProgressBar progressBar;
	private ImageLoader imageLoader;

	public GallaryVideoLoaderAdapter(Context context, ArrayList<GallryModel> videoList) {
		this.context = context;
		this.imagePaths = videoList;
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		return imagePaths.size();
	}

	@Override
	public Object getItem(int position) {
		return imagePaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// no_video stands in while loading, on failure and for an empty URI. EXACTLY scales the
		// decoded thumbnail to the target view size, and RGB_565 halves the memory per pixel
		// compared with ARGB_8888.
		op = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.no_video).showImageOnFail(R.drawable.no_video)
				.showImageOnLoading(R.drawable.no_video).resetViewBeforeLoading(true).cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).displayer(new FadeInBitmapDisplayer(0)).build();
		LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		/**
		 * The holder pattern
		 */
		final ViewHolder holder;

		// A new cell is inflated and its views are cached in a tagged holder, while a recycled
		// cell gets its holder from the tag. The holder is final because the listeners capture it.
		if (convertView == null) {

			// Passing parent with attachToRoot false applies the layout params of
			// item_gallary_video_image without attaching the view here.
			convertView = inflator.inflate(R.layout.item_gallary_video_image, parent, false);

			holder = new ViewHolder();

			holder.imageView = (ImageView) convertView.findViewById(R.id.video_image);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress);

			convertView.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();
		}
		// getThumbImage must not return null, since trim is called on it before the loader sees
		// the URI.
		imageLoader.displayImage(imagePaths.get(position).getThumbImage().trim(), holder.imageView, op, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				// Resetting to 0 keeps a reused cell from starting at the previous thumbnail's
				// progress.
				holder.progressBar.setProgress(0);
				holder.progressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				// The bar is also hidden on failure, so the no_video placeholder shows without a
				// bar over it.
				holder.progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				holder.progressBar.setVisibility(View.GONE);
			}
		}, new ImageLoadingProgressListener() {
			@Override
			public void onProgressUpdate(String imageUri, View view, int current, int total) {
				// The float multiply comes before the division, so partial loads do not truncate
				// to 0. For example, 512 of 2048 gives 25.0, which rounds to 25.
				holder.progressBar.setProgress(Math.round(100.0f * current / total));
			}
		});
		return convertView;
	}

	/**
	 * Caches the cell's image and progress bar for reuse and for the load callbacks.
	 */
	protected class ViewHolder {

		ImageView imageView;
		ProgressBar progressBar;

	}
}
