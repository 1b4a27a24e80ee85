/*
 * Feeds a list view with event rows, each showing an event's title, start date and image, with the
 * image loaded through the shared ImageLoader singleton. getView inflates a new row or reuses one,
 * then binds it from the list entry at that position. Tapping a row's plus button packs that
 * event's fields into an integer-keyed map and builds a detail fragment from it. It pushes the
 * fragment onto the application-wide fragment stack and swaps it into the fram_home container, so
 * the context must be an Activity, because the click handler casts it to one.
 */
package com.Adapter;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.Quarevex.Classes.EventDetailFragment;
import com.Model.EventListItem;
import com.Model.FragmentStack;
import com.ElriTo.ElriToApplication;
import com.ElriTo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;

public class EventListAdapter extends BaseAdapter {
	/**
	 * Display options for row images, rebuilt at the start of each getView call and handed to the
	 * loader for that row.
	 */
	DisplayImageOptions op;
	ImageLoader loader;
	private Context context;
	FragmentManager fragmentmanager;
	/**
	 * Kept as the same list object that was passed in, not copied; getCount, getItem and getView
	 * all read it directly.
	 */
	private ArrayList<EventListItem> eventLisItem;

	public EventListAdapter(Context context, ArrayList<EventListItem> eventLisItem) {
		this.context = context;
		this.eventLisItem = eventLisItem;
		loader = ImageLoader.getInstance();

	}

	@Override
	public int getCount() {
		return eventLisItem.size();
	}

	@Override
	public Object getItem(int position) {
		return eventLisItem.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an entry's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// no_image1 shows while loading, on failure and for an empty URI. Resetting the view first
		// keeps a recycled row from showing the previous event's image. RGB_565 takes 2 bytes per
		// pixel instead of 4, and a fade of 0 ms shows the bitmap at once.
		op = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.no_image1)
				.showImageOnFail(R.drawable.no_image1).showImageOnLoading(R.drawable.no_image1).resetViewBeforeLoading(true).cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new FadeInBitmapDisplayer(0)).build();
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		ViewHolder holder;
		// A null convertView means there is no recycled row, so one is inflated and its child
		// views are looked up once and cached in a ViewHolder tag; recycled rows take the holder
		// back from the tag.
		if (convertView == null) {
			// With a null parent, the layout params of the row's XML root are not applied.
			convertView = mInflater.inflate(R.layout.fragment_event_list, null);
			holder = new ViewHolder();
			holder.txtEventName = (TextView) convertView.findViewById(R.id.txt_events_sponsers_name);
			holder.txteventDate = (TextView) convertView.findViewById(R.id.txt_events_sponsers_date);
			holder.imgEventimage = (ImageView) convertView.findViewById(R.id.img_event);
			holder.btn_event_plus = (Button) convertView.findViewById(R.id.btn_event_plus);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Get the item for the position
		holder.txtEventName.setText(eventLisItem.get(position).getEventTitle());
		holder.txteventDate.setText(eventLisItem.get(position).getEventStartDate());

		// The null listener means no load callbacks are used here; the placeholders in op cover
		// the time before the image arrives.
		loader.displayImage(eventLisItem.get(position).getEventUrl(), holder.imgEventimage, op, null);

		// A new listener replaces the old one on each bind, so a recycled button acts on the
		// position captured by this call.
		holder.btn_event_plus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Keys 0 to 5 hold title, image URL, start date, end date, address and ID, which
				// is the numbering EventDetailFragment receives.
				HashMap<Integer, String> hashMap = new HashMap<Integer, String>();
				hashMap.put(0, eventLisItem.get(position).getEventTitle());
				hashMap.put(1, eventLisItem.get(position).getEventUrl());
				hashMap.put(2, eventLisItem.get(position).getEventStartDate());
				hashMap.put(3, eventLisItem.get(position).getEventEndDate());
				hashMap.put(4, eventLisItem.get(position).getEventAdress());
				hashMap.put(5, eventLisItem.get(position).getID());

				Fragment fragment = new EventDetailFragment(hashMap, context);
				// The stack entry pairs the new fragment with fram_home, the same container the
				// transaction below replaces.
				FragmentStack fragmentStackObject = new FragmentStack();
				fragmentStackObject.setFragmentid(R.id.fram_home);
				fragmentStackObject.setFragment(fragment);
				((ElriToApplication) ((Activity) context).getApplication()).fragmentStack.push(fragmentStackObject);
				fragmentmanager = ((Activity) context).getFragmentManager();
				FragmentTransaction ft = fragmentmanager.beginTransaction();
				// No addToBackStack is called, so the system back stack does not record this
				// replace; the application's fragmentStack holds the entry instead.
				ft.replace(R.id.fram_home, fragment).commit();
			}
		});
		return convertView;
	}

	/**
	 * Caches the row's four child views so recycled rows skip the findViewById lookups.
	 */
	protected class ViewHolder {

		TextView txtEventName, txteventDate;
		ImageView imgEventimage;
		Button btn_event_plus;

	}

}
