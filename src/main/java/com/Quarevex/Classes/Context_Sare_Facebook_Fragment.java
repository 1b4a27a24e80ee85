/*
 * Shows a share-to-Facebook panel whose whole root view acts as a button that opens
 * HelloFacebookSampleActivity. Connectivity is checked once, when the view is created. If the
 * device is offline, the no-network dialog is shown and the view gets no click listener, so taps
 * do nothing until the view is created again.
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ElriTo.HelloFacebookSampleActivity;
import com.ElriTo.R;
import com.utility.ConnectionDetector;

@SuppressLint("ValidFragment")
public class Context_Sare_Facebook_Fragment extends Fragment
{
	View rootView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView =  inflater.inflate(R.layout.fragment_context_share_facebook, container, false);
		
		if (!ConnectionDetector.networkStatus(getActivity()))
		{
			ConnectionDetector.displayNoNetworkDialog(getActivity());
		}
		else 
		{
			rootView.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					Intent myIntent = new Intent(getActivity(), HelloFacebookSampleActivity.class);
	                startActivity(myIntent);
				}
			});	
		}
		return rootView;
	}
	
}
