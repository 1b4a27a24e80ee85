/*
 * Hosts four share options (email, SMS, Facebook and Twitter) as buttons above a container that
 * shows one child fragment at a time in R.id.frame_share. Each tap goes through onClick to setView
 * with a code from 1 to 4. setView creates the matching fragment, swaps the four button
 * backgrounds so only the chosen one uses its active drawable, and replaces the container
 * contents. The Facebook option is shown first.
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.ElriTo.R;

@SuppressLint("ValidFragment")
public class Context_Share_Fragment extends Fragment implements View.OnClickListener
{
	Button button_mail_Send,button_SMS_Send,button_facebook_share,button_twiter_share;
	EditText textSubject, textTo, textMessage ;
	View rootView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		rootView = inflater.inflate(R.layout.frag_share, container, false);
		setUI();
		// Runs only on first creation; after recreation, the fragment manager restores the
		// previous child, and a replace here would discard it.
		if(savedInstanceState == null)
		{
			setView(3);
		}
		
		button_facebook_share.setOnClickListener(this);
		button_mail_Send.setOnClickListener(this);
		button_twiter_share.setOnClickListener(this);
		button_SMS_Send.setOnClickListener(this);
		
		
		return rootView;
	}
	
	private void setUI()
	{
		button_mail_Send = (Button) rootView.findViewById(R.id.button_mail_Send);
		button_SMS_Send = (Button) rootView.findViewById(R.id.button_sms_Send);
		button_facebook_share = (Button) rootView.findViewById(R.id.button_facebook_sharing);
		button_twiter_share = (Button) rootView.findViewById(R.id.button_twitter);
	}

	@Override
	public void onClick(View view) 
	{
		// A view id outside the four cases matches no branch, so nothing happens.
		int id = view.getId();
        switch(id) 
        {
        case R.id.button_mail_Send:
           
        	setView(1);
        	
        	
            break; 
        case R.id.button_sms_Send:
          
        	setView(2);
        	
        	
            break;    
        case R.id.button_facebook_sharing:
         
        	setView(3);
        	
        	
            break;
        case R.id.button_twitter:
			
        	setView(4);
        	
        	
		}
		
	}
	
	/**
	 * Codes are 1 mail, 2 SMS, 3 Facebook and 4 Twitter. For example, setView(2) sets
	 * message_active and the other three to inactive. Any other code leaves fragment null, so
	 * backgrounds and container stay unchanged.
	 */
	private void setView(int id) 
	{
		Fragment fragment = null;
		
		switch(id)
		{
		case 1:
			fragment = new Context_Share_Mail_Fragment();
			button_mail_Send.setBackgroundResource(R.drawable.email_active);
			button_facebook_share.setBackgroundResource(R.drawable.facebook_inactive);
			button_SMS_Send.setBackgroundResource(R.drawable.message_inactive);
			button_twiter_share.setBackgroundResource(R.drawable.twitter_inactive);
		break;

		case 2:
			fragment = new Context_Share_SMS_Fragment();
			button_mail_Send.setBackgroundResource(R.drawable.email_inactive);
			button_facebook_share.setBackgroundResource(R.drawable.facebook_inactive);
			button_SMS_Send.setBackgroundResource(R.drawable.message_active);
			button_twiter_share.setBackgroundResource(R.drawable.twitter_inactive);
		break;
			
		case 3:
			fragment = new Context_Sare_Facebook_Fragment();
			button_mail_Send.setBackgroundResource(R.drawable.email_inactive);
			button_facebook_share.setBackgroundResource(R.drawable.facebook_active);
			button_SMS_Send.setBackgroundResource(R.drawable.message_inactive);
			button_twiter_share.setBackgroundResource(R.drawable.twitter_inactive);
		break;
			
		case 4:
			fragment = new Context_Share_Twitter_Fragment();
			button_mail_Send.setBackgroundResource(R.drawable.email_inactive);
			button_facebook_share.setBackgroundResource(R.drawable.facebook_inactive);
			button_SMS_Send.setBackgroundResource(R.drawable.message_inactive);
			button_twiter_share.setBackgroundResource(R.drawable.twitter_active);
		break;
		}
		
		if(fragment != null)
		{
			FragmentManager fragmentmanager = getFragmentManager();
			// commit is asynchronous, so the new child appears when the manager runs its pending
			// transactions.
			fragmentmanager.beginTransaction()
			.replace(R.id.frame_share, fragment).commit() ;
		}
		
		
	}
	
}
