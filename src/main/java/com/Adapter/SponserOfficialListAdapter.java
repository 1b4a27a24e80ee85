/*
 * Binds ModelListItem records to the same frag_model_list rows as the model list, recycling rows
 * through a ViewHolder tag and loading each image in the background with the shared ImageLoader.
 * The row's button opens a Fragment_WebView_Sponser in fram_home, handing it the item's ID, city
 * and name plus a "Sponser" marker in an integer-keyed map. Before the replace is committed, a
 * matching FragmentStack entry is pushed onto the application-wide stack. The context must be an
 * Activity whose Application is an ElriToApplication for the casts in the click handler to
 * succeed.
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

import com.Quarevex.Classes.Fragment_WebView_Sponser;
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

public class SponserOfficialListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ModelListItem> modelList;
	FragmentManager fragmentmanager;

	
	ModelDetaiInformation modelDetail;

	
	int position1;
	
	DisplayImageOptions op;
	
	ImageLoader loader;
	
	public SponserOfficialListAdapter(Context context, ArrayList<ModelListItem> modelList) {

		this.context = context;
		this.modelList = modelList;
		loader = ImageLoader.getInstance();
	}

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
		// The position doubles as the ID, so an ID stays tied to an item only while the list keeps
		// its order.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	
		// Rebuilt on every getView call with identical settings: no_image1 for an empty URI,
		// failure and loading, disk caching, exact scaling, RGB_565 and a zero-length fade.
		op = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.no_image1)
		.showImageOnFail(R.drawable.no_image1)
		.showImageOnLoading(R.drawable.no_image1)
		.resetViewBeforeLoading(true)
		.cacheOnDisc(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.displayer(new FadeInBitmapDisplayer(0))
		.build();
	
		
		
		LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
		ViewHolder holder;
		
		if(convertView==null){
			convertView = mInflater.inflate(R.layout.frag_model_list, null);
			
			holder = new ViewHolder();
			
		holder.txtModeName = (TextView) convertView.findViewById(R.id.txt_models_name);
		holder.imgModelimage = (ImageView) convertView.findViewById(R.id.img_models_image);	
		holder.btn_model_plus = (Button) convertView.findViewById(R.id.btn_models_plus);
		// Set only when the row is created, so on a recycled row this tag still refers to the item
		// the row was first built for.
		holder.btn_model_plus.setTag(modelList.get(position));
		convertView.setTag(holder);
		
		}else{
			// A recycled row reuses the holder it was given at creation.
			holder = (ViewHolder) convertView.getTag();
			
			
		}
		// Unlike the model list, the name is passed without concatenation, so a null name reaches
		// setText as null.
		holder.txtModeName.setText(modelList.get(position).getModelname());
		loader.displayImage(modelList.get(position).getModelImageURL(), holder.imgModelimage,op,null);
		// A fresh listener replaces the previous one on each bind, so a click always uses the
		// position this row was last bound to.
		holder.btn_model_plus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				HashMap<Integer, String> hashmap = new HashMap<Integer, String>();
				
				// Keys 0 to 3 hold ID, city, name and the "Sponser" marker, a layout that differs
				// from the keys ModelListAdapter sends to its fragment.
				hashmap.put(0, modelList.get(position).getModelID());
				hashmap.put(1, modelList.get(position).getModelCity());
				hashmap.put(2, modelList.get(position).getModelname());
				hashmap.put(3,"Sponser");
				
				
				Fragment fragment = new Fragment_WebView_Sponser(hashmap, context);
					
				FragmentStack fragmentStackObject = new FragmentStack();
				fragmentStackObject.setFragmentid(R.id.fram_home);
				// No set_Is_new call is made here, so the entry keeps whatever value FragmentStack
				// starts with.
				fragmentStackObject.setFragment(fragment);
				((ElriToApplication) ((Activity) context).getApplication()).fragmentStack.push(fragmentStackObject);
				// The stack entry is pushed before the replace is committed.
				fragmentmanager =((Activity) context).getFragmentManager();
				FragmentTransaction ft = fragmentmanager.beginTransaction();
				ft.replace(R.id.fram_home, fragment).commit();
				
			
			}
		});
		
		
		return convertView;
	}

	/**
	 * Holds a row's child views so rebinding skips findViewById.
	 */
	protected class ViewHolder{
		TextView txtModeName;
		ImageView imgModelimage;
		Button  btn_model_plus;
	}

}
