/*
 * Fills the event detail layout from the map passed to the constructor and loads the event image
 * through the shared ImageLoader. Each button pushes its screen onto the application's stack for
 * fram_home before showing it, so MainActivity's Back can pop it again.
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.Model.FragmentStack;
import com.ElriTo.ElriToApplication;
import com.ElriTo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.HashMap;

/**
 * Shows one event. The map's keys are those EventsFragment and EventListAdapter put: 0 title, 1
 * image URL, 2 start date, 3 end date, 4 address, 5 ID. Its two buttons open the event's image
 * gallery and media sponsors with the same map.
 */
@SuppressLint("ValidFragment")
public class EventDetailFragment extends Fragment implements View.OnClickListener {

	View rootView;
	ImageView img_event;
	TextView txt_event_name, txt_start_date, txt_end_date, txt_address;
	Button btn_image_gallary, btn_media_sponsers;
	DisplayImageOptions option;
	ImageLoader loader;
	private HashMap<Integer, String> hashMap;

	/**
	 * The map is kept by reference and passed unchanged to both button screens. The context
	 * argument is not stored.
	 */
	public EventDetailFragment(HashMap<Integer, String> hashMap, Context context) {
		this.hashMap = hashMap;
		loader = ImageLoader.getInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_event_detail_list, container, false);
		// Built for each view. The no_image1 placeholder shows while loading, after a failed load
		// and for a null or empty URL. RGB_565 uses two bytes per pixel where ARGB_8888 uses four,
		// and a fade of 0 ms shows the image at once.
		option = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.no_image1)
				.showImageOnFail(R.drawable.no_image1)
				.showImageOnLoading(R.drawable.no_image1)
				.resetViewBeforeLoading(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(0)).build();
		// setUI must run first, because the setText and displayImage calls below use the views it
		// looks up.
		setUI();
		// Appending an empty string makes each value a String, so a missing key shows as the word
		// null.
		txt_event_name.setText(hashMap.get(0) + "");
		txt_start_date.setText(hashMap.get(2) + "");
		txt_end_date.setText(hashMap.get(3) + "");
		txt_address.setText(hashMap.get(4) + "");
		loader.displayImage(hashMap.get(1), img_event, option, null);
		btn_image_gallary.setOnClickListener(this);
		btn_media_sponsers.setOnClickListener(this);
		return rootView;
	}

	private void setUI() {
		img_event = (ImageView) rootView.findViewById(R.id.img_event_detail);
		txt_event_name = (TextView) rootView.findViewById(R.id.txt_events_detail_name);
		txt_start_date = (TextView) rootView.findViewById(R.id.event_start_date);
		txt_end_date = (TextView) rootView.findViewById(R.id.event_end_date);
		txt_address = (TextView) rootView.findViewById(R.id.txt_event_detail_adress);
		btn_image_gallary = (Button) rootView.findViewById(R.id.btn_model_detail_imagegallary);
		btn_media_sponsers = (Button) rootView.findViewById(R.id.btn_model_detail_mediasponses);
	}

	@Override
	public void onClick(View v) {
		Fragment fragment = null;
		switch (v.getId()) {
		case R.id.btn_model_detail_imagegallary:
			fragment = new Event_Media_Gallary_Image_Fragment(hashMap);
			break;
		case R.id.btn_model_detail_mediasponses:
			fragment = new Event_Media_Sponsers_Fragment(hashMap);
			break;
		default:
			break;
		}
		if (fragment != null) {
			// The entry is pushed before the transaction, so the stack's top names the screen
			// fram_home is about to show.
			FragmentStack fragmentStackObject = new FragmentStack();
			fragmentStackObject.setFragmentid(R.id.fram_home);
			fragmentStackObject.setFragment(fragment);
			((ElriToApplication) getActivity().getApplication()).fragmentStack
					.push(fragmentStackObject);
			fragmentSet(R.id.fram_home, fragment);
		}
	}

	public void fragmentSet(int id, Fragment fragment) {
		FragmentManager fragmentmanager = getFragmentManager();
		FragmentTransaction ft = fragmentmanager.beginTransaction();
		// commit schedules the replace on the main thread rather than running it at once. No back
		// stack entry is added, because Back relies on the application stack instead.
		ft.replace(id, fragment).commit();
	}
}
