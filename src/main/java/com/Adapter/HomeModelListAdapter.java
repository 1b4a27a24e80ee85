/*
 * Lists models with their name, city, state and photo, and gives each row two buttons that open
 * other screens. getView binds a new or reused row from the entry at that position and shows the
 * vote button only when that entry's vote status equals "open". The plus button opens a profile
 * fragment. The vote button opens a vote-detail fragment when the status string given to the
 * constructor is "open" in any letter case, and otherwise shows a dialog saying voting is closed.
 * Both navigations push an entry onto the application-wide fragment stack, replace the fram_home
 * container, and cast the context to Activity.
 */
package com.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.Quarevex.Classes.ModelProfileInfolFragment;
import com.Quarevex.Classes.ModelVoteDeatialFragment;
import com.Model.FragmentStack;
import com.Model.ModelDetaiInformation;
import com.Model.ModelListItem;
import com.ElriTo.ElriToApplication;
import com.ElriTo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeModelListAdapter extends BaseAdapter {

	private Context context;
	FragmentManager fragmentmanager;
	/**
	 * Kept as the list object passed in; counts, items and row contents are read straight from it.
	 */
	private ArrayList<ModelListItem> modelList;
	ModelDetaiInformation modelDetail;
	/**
	 * The adapter-wide vote status comes from the constructor and is checked ignoring case on vote
	 * clicks. It is separate from each item's getVoteStatus, which only decides whether the button
	 * is visible.
	 */
	private String status;
	int position1;

	public HomeModelListAdapter(Context context, ArrayList<ModelListItem> listItem, String str_vote_status) {
		this.context = context;
		modelList = listItem;
		status = str_vote_status;
		loader = ImageLoader.getInstance();
	}

	DisplayImageOptions op;
	ImageLoader loader;

	@Override
	public int getCount() {
		return modelList.size();
	}

	@Override
	public Object getItem(int position) {
		return modelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// no_image1 stands in while loading, on failure and for an empty URI, and resetting the
		// view keeps a recycled row from showing another model's photo.
		op = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.no_image1)
				.showImageOnFail(R.drawable.no_image1).showImageOnLoading(R.drawable.no_image1).resetViewBeforeLoading(true).cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new FadeInBitmapDisplayer(0)).build();

		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		ViewHolder holder;
		// A missing convertView means a row is inflated and its views are cached in a ViewHolder
		// tag; otherwise the cached holder is reused.
		if (convertView == null) {
			// With a null parent, the layout params of the fram_home_list root are not applied.
			convertView = mInflater.inflate(R.layout.fram_home_list, null);
			holder = new ViewHolder();
			holder.txtModeName = (TextView) convertView.findViewById(R.id.txt_home_model_name);
			holder.txtModelCity = (TextView) convertView.findViewById(R.id.txt_home_model_city);
			holder.txtModelState = (TextView) convertView.findViewById(R.id.txt_home_model_state);
			holder.imgModelimage = (ImageView) convertView.findViewById(R.id.img_home_model);
			holder.btn_home_model_plus = (Button) convertView.findViewById(R.id.btn_home_model_plus);
			holder.btn_home_model_vote = (Button) convertView.findViewById(R.id.btn_home_model_vote);
			holder.btn_home_model_plus.setTag(modelList.get(position));
			holder.btn_home_model_vote.setTag(modelList.get(position));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.txtModeName.setText(modelList.get(position).getModelname());
		holder.txtModelCity.setText(modelList.get(position).getModelCity());
		holder.txtModelState.setText(modelList.get(position).getModelState());
		loader.displayImage(modelList.get(position).getModelImageURL(), holder.imgModelimage, op, null);

		// equals is case-sensitive, so "Open" hides the button, and a null status from
		// getVoteStatus would throw. INVISIBLE keeps the button's space, so row layouts line up
		// either way.
		if (modelList.get(position).getVoteStatus().equals("open")) {

			holder.btn_home_model_vote.setVisibility(View.VISIBLE);
		} else {
			holder.btn_home_model_vote.setVisibility(View.INVISIBLE);
		}

		// The listener is replaced on every bind, so it always uses the position of the current
		// binding.
		holder.btn_home_model_plus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only keys 0, 1, 3 and 4 are filled, with name, city, image URL and ID; key 2
				// (state) is not set for the profile screen.
				HashMap<Integer, String> hashmap = new HashMap<Integer, String>();
				hashmap.put(0, modelList.get(position).getModelname());
				hashmap.put(3, modelList.get(position).getModelImageURL());
				hashmap.put(4, modelList.get(position).getModelID());
				hashmap.put(1, modelList.get(position).getModelCity());
				Fragment fragment = new ModelProfileInfolFragment(hashmap, context, 0,
						"close");
				// The stack entry pairs the fragment with fram_home, the same container the
				// transaction replaces.
				FragmentStack fragmentStackObject = new FragmentStack();
				fragmentStackObject.setFragmentid(R.id.fram_home);
				fragmentStackObject.setFragment(fragment);
				((ElriToApplication) ((Activity) context).getApplication()).fragmentStack.push(fragmentStackObject);
				fragmentmanager = ((Activity) context).getFragmentManager();
				FragmentTransaction ft = fragmentmanager.beginTransaction();
				// Without addToBackStack, the system back stack does not hold this change; only
				// the application's fragmentStack records it.
				ft.replace(R.id.fram_home, fragment).commit();
			}
		});

		holder.btn_home_model_vote.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// This checks the adapter-wide status, not the row's own. With status "OPEN" a
				// visible button opens the vote screen. With any other value, even a row whose own
				// status is "open" only gets the dialog.
				if (status.equalsIgnoreCase("open")) {
					// Keys 0 to 4 carry name, city, state, image URL and ID, the numbering passed
					// to ModelVoteDeatialFragment.
					HashMap<Integer, String> hashmap = new HashMap<Integer, String>();
					hashmap.put(0, modelList.get(position).getModelname());
					hashmap.put(1, modelList.get(position).getModelCity());
					hashmap.put(2, modelList.get(position).getModelState());
					hashmap.put(3, modelList.get(position).getModelImageURL());
					hashmap.put(4, modelList.get(position).getModelID());
					Fragment fragment = new ModelVoteDeatialFragment(hashmap, context);
					FragmentStack fragmentStackObject = new FragmentStack();
					fragmentStackObject.setFragmentid(R.id.fram_home);
					fragmentStackObject.setFragment(fragment);
					((ElriToApplication) ((Activity) context).getApplication()).fragmentStack.push(fragmentStackObject);
					fragmentmanager = ((Activity) context).getFragmentManager();
					FragmentTransaction ft = fragmentmanager.beginTransaction();
					ft.replace(R.id.fram_home, fragment).commit();
				} else {
					// The dialog gets no buttons and is cancelable, so the back key dismisses it.
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					// Html.fromHtml turns the font tag into styled text, so the message shows in
					// that color.
					builder.setMessage(Html.fromHtml(
							"<font color='#ee529e'> Now voting is close</font>"));
					builder.setCancelable(true);
					AlertDialog dialog = builder.create();
					dialog.show();
				}
			}
		});
		return convertView;
	}

	/**
	 * Caches the row's text, image and button views so recycled rows skip the findViewById
	 * lookups.
	 */
	protected class ViewHolder {
		TextView txtModeName, txtModelCity, txtModelState;
		ImageView imgModelimage;
		Button btn_home_model_plus, btn_home_model_vote;
	}
}
