/*
 * Binds a list of ModelListItem records to frag_model_list rows, each showing a name, an image
 * loaded in the background by the shared ImageLoader, and a button. getView recycles rows through
 * a ViewHolder stored as the row's tag, then rebinds the text, the image and a fresh click
 * listener for the current position. A click builds an integer-keyed map from that item, creates a
 * ModelProfileInfolFragment, pushes a FragmentStack entry onto the application-wide stack and
 * replaces the fram_home container with the fragment. The context must be an Activity whose
 * Application is an ElriToApplication, or the casts in the click handler fail.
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

import com.Quarevex.Classes.ModelProfileInfolFragment;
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

public class ModelListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ModelListItem> modelList;
	FragmentManager fragmentmanager;

	
	ModelDetaiInformation modelDetail;

	
	int position1;
	
	DisplayImageOptions op;
	
	ImageLoader loader;
	
	public ModelListAdapter(Context context, ArrayList<ModelListItem> modelList) {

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
	
		// These options are rebuilt on every getView call and overwrite the field, yet each build
		// has the same settings: no_image1 for an empty URI, failure and loading, disk caching,
		// exact scaling, RGB_565 and no fade time.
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
			// With a null parent the row's root layout parameters are not resolved against the
			// list.
			convertView = mInflater.inflate(R.layout.frag_model_list, null);
			
			holder = new ViewHolder();
			
		holder.txtModeName = (TextView) convertView.findViewById(R.id.txt_models_name);
		holder.imgModelimage = (ImageView) convertView.findViewById(R.id.img_models_image);	
		holder.btn_model_plus = (Button) convertView.findViewById(R.id.btn_models_plus);
		// This tag is set only when a row is first created, so a recycled row keeps the item it
		// was first built for; the click handler reads from position instead.
		holder.btn_model_plus.setTag(modelList.get(position));
		convertView.setTag(holder);
		
		}else{
			// A recycled row already carries the holder stored at creation, so no lookups are
			// repeated.
			holder = (ViewHolder) convertView.getTag();
			
			
		}
		// Concatenating with an empty string turns a null name into the text "null".
		holder.txtModeName.setText(modelList.get(position).getModelname() + "");
		loader.displayImage(modelList.get(position).getModelImageURL(), holder.imgModelimage,op,null);
		// Each bind sets a new listener in place of the previous one, so a click acts on the
		// position this row was last bound to, captured through the final parameter.
		holder.btn_model_plus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Keys 0, 3, 4 and 6 carry the name, image URL, ID and the source marker
				// "allmodellist" to the fragment.
				HashMap<Integer, String> hashmap = new HashMap<Integer, String>();
				hashmap.put(0, modelList.get(position).getModelname());
				hashmap.put(3, modelList.get(position).getModelImageURL());
				hashmap.put(4, modelList.get(position).getModelID() );
				hashmap.put(6,"allmodellist");
				Fragment fragment = new ModelProfileInfolFragment(hashmap, (Activity) context, 0, "close");
				FragmentStack fragmentStackObject = new FragmentStack();
				fragmentStackObject.setFragmentid(R.id.fram_home);
				fragmentStackObject.setFragment(fragment);
				fragmentStackObject.set_Is_new(true);
				
				((ElriToApplication) ((Activity) context).getApplication()).fragmentStack.push(fragmentStackObject);
				// The stack entry is pushed before the transaction is committed, so the
				// application's stack already holds the new fragment when the replace runs.
				fragmentmanager =((Activity) context).getFragmentManager();
				FragmentTransaction fragmenttransaction = fragmentmanager.beginTransaction();
				fragmenttransaction.replace(R.id.fram_home, fragment).commit();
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
