/*
 * Gives the Twitter tab its view. Only when a network is connected at creation time does it also
 * add a tap handler, which opens the tweet page with the shared status text.
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ElriTo.HelloFacebookSampleActivity;
import com.ElriTo.R;
import com.utility.ConnectionDetector;

/**
 * The Twitter tab of Context_Share_Fragment: a tap hands the share text to Twitter through an
 * Intent for its tweet page (no Twitter SDK is part of the app).
 */
@SuppressLint("ValidFragment")
public class Context_Share_Twitter_Fragment extends Fragment
{
	View rootView;

	static String TWEET_URL = "https://twitter.com/intent/tweet?text=";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.frag_context_share_twitter, container, false);

		// The check runs once per view creation. When offline, the dialog shows and the text gets
		// no listener, so taps do nothing until the view is created again.
		if (!ConnectionDetector.networkStatus(getActivity()))
		{
			ConnectionDetector.displayNoNetworkDialog(getActivity());
		}
		else
		{
			rootView.findViewById(R.id.txt_click_for_Twitter).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Twitter's tweet page, in its app or the browser, with the text filled in
					Intent tweet = new Intent(Intent.ACTION_VIEW, Uri.parse(TWEET_URL
							+ Uri.encode(HelloFacebookSampleActivity.STATUS_TEXT)));
					startActivity(Intent.createChooser(tweet, "Share on Twitter"));
				}
			});
		}
		return rootView;
	}
}
