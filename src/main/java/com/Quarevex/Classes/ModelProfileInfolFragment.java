/*
 * Shows a model's header, the name and image taken from a map, with four tab buttons that replace
 * a child fragment in frame_model_profile, plus an optional vote button. onCreateView builds the
 * image options, binds the views in setUI, fills the name, image and ID in setValue, and opens the
 * profile tab only on first creation. The vote button is shown only when the flag is 1. If the
 * status is "open" it pushes a vote-detail fragment onto the application's fragment stack and
 * shows it in fram_home; otherwise it opens a dialog.
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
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
 * Built with arguments; the map, vote flag and status are kept in the saved state for a re-created
 * fragment.
 */
@SuppressLint("ValidFragment")
public class ModelProfileInfolFragment extends Fragment implements View.OnClickListener

{
	View rootView;
	DisplayImageOptions option;
	ImageLoader loader;
	ImageView modelImage;
	TextView modelName;
	Button btn_model_profile,btn_model_proinfo,btn_model_video,btn_model_booking,btn_model_vote;
	/**
	 * Keys read here are 0 for the name, 3 for the image URL and 4 for the model ID; the whole map
	 * is also passed to the video, booking and vote fragments.
	 */
	HashMap<Integer, String> hashMap,hashMapVoteDetail;
	String ID;
	/**
	 * A value of 1 shows the vote button; any other value leaves it as the layout defines it.
	 */
	int flag;
	String status;
	TextView modelAddress;
	public ModelProfileInfolFragment(HashMap<Integer, String> map,Context context,int vote_flag,String str_vote_status)
	{
       hashMap=map;
       status=str_vote_status;
       loader=ImageLoader.getInstance();
       flag=vote_flag;
	}

	/**
	 * Used on re-creation; hashMap, flag and status are then filled by onCreate from the saved
	 * bundle.
	 */
	public ModelProfileInfolFragment()
	{
		loader=ImageLoader.getInstance();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if(savedInstanceState!=null)
		{
			// The keys must match those written in onSaveInstanceState.
			hashMap=(HashMap<Integer, String>) savedInstanceState.getSerializable("hashMap");
			flag=savedInstanceState.getInt("flag");
			status=savedInstanceState.getString("status");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putSerializable("hashMap", hashMap);
		outState.putInt("flag", flag);
		outState.putString("status", status);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.frag_model_profile, container, false);
		// The no_image1 drawable shows while loading, for an empty URL and on failure. RGB_565
		// uses 2 bytes per pixel instead of 4, and the fade-in lasts 0 ms.
		option =new DisplayImageOptions.Builder()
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
		// setUI binds the views that setValue uses, and setValue sets the ID before setView(1)
		// passes it to the child.
		setUI();
		setValue();
		// After re-creation no tab is replaced here, so the previously added child fragment stays
		// in place.
		if(savedInstanceState==null)
		{
			setView(1);
		}
		return rootView;
	}
	
	private void setValue() 
	{
		// If key 4 is absent, ID is null and is passed on as null to every child fragment.
		ID=hashMap.get(4);
		modelName.setText(hashMap.get(0)+"");
		loader.displayImage(hashMap.get(3), modelImage, option, null);
		btn_model_profile.setOnClickListener(this);
		btn_model_proinfo.setOnClickListener(this);
		btn_model_video.setOnClickListener(this);
		btn_model_booking.setOnClickListener(this);
	}

	private void setUI() 
	{
		modelImage=(ImageView) rootView.findViewById(R.id.img_model_profile_detail);
		modelName=(TextView) rootView.findViewById(R.id.txt_model_detail_name);
		btn_model_profile=(Button) rootView.findViewById(R.id.btn_model_profile);
		btn_model_proinfo=(Button) rootView.findViewById(R.id.btn_model_profinfo);
		btn_model_video=(Button) rootView.findViewById(R.id.btn_model_video);
		btn_model_booking=(Button) rootView.findViewById(R.id.btn_model_booking);
		btn_model_vote=(Button) rootView.findViewById(R.id.btn_home_model_Profile_vote);
		// The vote listener is attached only in this case.
		if(flag==1)
		{
			btn_model_vote.setVisibility(View.VISIBLE);
			btn_model_vote.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v) 
				{
					// The comparison ignores case, so "OPEN" also opens the vote detail.
					if(status.equalsIgnoreCase("open"))
					{
					// The new fragment is recorded with its container id on the application's
					// fragmentStack before it replaces the content of fram_home.
					ModelVoteDeatialFragment modelVoteDetail = new ModelVoteDeatialFragment(hashMap,getActivity());
					FragmentStack fragmentStackObject=new FragmentStack();
					fragmentStackObject.setFragment(modelVoteDetail);
					fragmentStackObject.setFragmentid(R.id.fram_home);
					((ElriToApplication)getActivity().getApplication()).fragmentStack.push(fragmentStackObject);
					fragmentSet(R.id.fram_home, modelVoteDetail);
					}
					else
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
						builder.setMessage(Html.fromHtml("<font color='#ee529e'> Now Voting is close...</font>"));
						builder.setCancelable(true);
						AlertDialog dialog = builder.create();
						dialog.show();
					}
				}
			});
		}
	}

	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View v) 
	{
		// Each tab button maps to a setView index from 1 to 4; other ids are ignored.
		switch (v.getId()) 
		{
		case R.id.btn_model_profile:
			setView(1);
			break;
		case R.id.btn_model_profinfo:
			setView(2);
			break;
		case R.id.btn_model_video:
			setView(3);
			break;
		case R.id.btn_model_booking:
			setView(4);
			break; 

		default:
			break;
		}
		
	}

	/**
	 * Each call builds a new child fragment and gives one tab its active drawable and the other
	 * three their inactive ones. An id outside 1 to 4 leaves fragment null, so nothing changes.
	 */
	private void setView(int id)
	{
		Fragment fragment = null;
		switch (id)
		{
		case 1:
			fragment = new ModelProfileFragment(ID);
			btn_model_profile.setBackgroundResource(R.drawable.profile_active);
			btn_model_proinfo.setBackgroundResource(R.drawable.portfolio_inactive);
			btn_model_video.setBackgroundResource(R.drawable.video_inactive);
			btn_model_booking.setBackgroundResource(R.drawable.booking_inactive);
			break;
		case 2:
			fragment = new ModelPortFoliolFragment(ID);
			btn_model_profile.setBackgroundResource(R.drawable.profile_inactive);
			btn_model_proinfo.setBackgroundResource(R.drawable.portfolio_active);
			btn_model_video.setBackgroundResource(R.drawable.video_inactive);
			btn_model_booking.setBackgroundResource(R.drawable.booking_inactive);
			break;
		case 3:
			fragment = new ModelVideoFragment(ID,hashMap);
			btn_model_profile.setBackgroundResource(R.drawable.profile_inactive);
			btn_model_proinfo.setBackgroundResource(R.drawable.portfolio_inactive);
			btn_model_video.setBackgroundResource(R.drawable.video_active);
			btn_model_booking.setBackgroundResource(R.drawable.booking_inactive);
			break;
		case 4:
			fragment = new ModelBookingFragment(ID,hashMap);
			btn_model_profile.setBackgroundResource(R.drawable.profile_inactive);
			btn_model_proinfo.setBackgroundResource(R.drawable.portfolio_inactive);
			btn_model_video.setBackgroundResource(R.drawable.video_inactive);
			btn_model_booking.setBackgroundResource(R.drawable.booking_active);
			break;

		default:
			break;
		}
		if (fragment != null)
		{
			fragmentSet(R.id.frame_model_profile,fragment);
		}
		
	}
	/**
	 * Uses this fragment's FragmentManager and commits without adding to the back stack, so Back
	 * does not undo a tab switch.
	 */
	public  void fragmentSet(int id,Fragment fragment)
	{
	FragmentManager fragmentmanager = getFragmentManager();
	FragmentTransaction ft = fragmentmanager.beginTransaction();
	ft.replace(id, fragment).commit();
	}
}
