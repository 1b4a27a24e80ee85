/*
 * Fills a grid with images given as path or URI strings, showing each in an ImageView with a
 * progress bar. getView inflates or reuses a cell, then asks the shared ImageLoader to display the
 * trimmed string at that position. The load callbacks drive the cell's progress bar: it is reset
 * and shown when loading starts, set to a percentage as data arrives, and hidden on completion or
 * failure.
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

import com.ElriTo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

public class GallaryImageLoaderAdapter extends BaseAdapter {
	DisplayImageOptions op;
	private Context context;
	/**
	 * Kept as the list object passed in; getCount, getItem and getView read it directly.
	 */
	private List<String> imagePaths;
	ImageView imageView;
	ProgressBar progressBar;
	private ImageLoader imageLoader;

	public GallaryImageLoaderAdapter(Context context, List<String> imagePaths) {
		this.context = context;
		this.imagePaths = imagePaths;
		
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
		
		// no_image1 stands in while loading, on failure and for an empty URI, and
		// resetViewBeforeLoading clears a reused cell's old image before the new load starts.
		op = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.no_image1)
				.showImageOnFail(R.drawable.no_image1).showImageOnLoading(R.drawable.no_image1).resetViewBeforeLoading(true).cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new FadeInBitmapDisplayer(0)).build();
		LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		/**
		 * The holder pattern
		 */
		final ViewHolder holder;

		// The holder is final so the anonymous listeners below can capture it. It is either built
		// with a newly inflated cell or taken from a recycled cell's tag.
		if (convertView == null) {

			// Passing parent with attachToRoot false applies the layout params of
			// item_pager_grid_view but leaves attaching the view to the grid.
			convertView = inflator.inflate(R.layout.item_pager_grid_view, parent, false);

			holder = new ViewHolder();

			holder.imageView = (ImageView) convertView.findViewById(R.id.image_grid);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress_grid);

			convertView.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();
		}
		// trim strips leading and trailing whitespace before the string is used as the image URI;
		// a null entry would throw here.
		imageLoader.displayImage(imagePaths.get(position).trim(), holder.imageView, op, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				// Starting at 0 keeps a reused cell from showing the previous image's progress.
				holder.progressBar.setProgress(0);
				holder.progressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				holder.progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				holder.progressBar.setVisibility(View.GONE);
			}
		}, new ImageLoadingProgressListener() {
			@Override
			public void onProgressUpdate(String imageUri, View view, int current, int total) {
				// Multiplying by 100.0f first makes the division run in float, because integer
				// current / total would give 0 for any partial load. For example, 300 of 1200
				// gives 25.0, which rounds to 25.
				holder.progressBar.setProgress(Math.round(100.0f * current / total));
			}
		});
		return convertView;
	}

	/**
	 * Holds the cell's image and progress bar, which the load callbacks of the current bind
	 * update.
	 */
	protected class ViewHolder {

		ImageView imageView;
		ProgressBar progressBar;

	}
}
