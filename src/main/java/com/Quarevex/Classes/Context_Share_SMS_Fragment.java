/*
 * Sends a typed text message to a typed phone number through the device's SIM or, when the SIM
 * state is not READY, shows a blocking alert that leads to the home screen. onCreateView binds the
 * fields, reads the SIM state once, and either attaches the send listener or calls alert. The
 * alert's OK button uses fragmentSet to replace R.id.frame_container with a HomeFragment. A send
 * tap checks that the phone number is not blank, splits the text with SmsManager, and reports the
 * outcome in a dialog.
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.ElriTo.R;
import com.utility.ConnectionDetector;
import com.utility.Utilities;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class Context_Share_SMS_Fragment extends Fragment 
{
	WebView sponser_webview ;
	View rootView;
	Button button_mail_Send,button_SMS_Send ;
	EditText textMessage, textPhoneNo, textSMS ;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		rootView = inflater.inflate(R.layout.frag_share_message, container, false);
		
		setUI();
		try
		{
			// Any exception while reading the SIM state or attaching the listener is caught below
			// and shows a Server Error dialog instead of the SIM alert.
			TelephonyManager tm = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE); 

			int SIMState = tm.getSimState();
	
			// Only READY gives the send button its listener; every other state shows the exit alert.
			switch(SIMState)
			{
			    case TelephonyManager.SIM_STATE_UNKNOWN :
					alert();
			        break;
			    case TelephonyManager.SIM_STATE_ABSENT :
					alert();
			        break;
			    case TelephonyManager.SIM_STATE_NETWORK_LOCKED :
					alert();
			        break;
			    case TelephonyManager.SIM_STATE_PIN_REQUIRED :
					alert();
			        break;
			    case TelephonyManager.SIM_STATE_PUK_REQUIRED :
					alert();
			        break;
			    case TelephonyManager.SIM_STATE_READY :
			    	button_SMS_Send.setOnClickListener(new View.OnClickListener()
					{
						public void onClick(View v)
						{	
							if(isValidate())
							{
								ArrayList<String> parts;
								// Read at tap time, so the latest typed text is sent.
								String phoneNo = textPhoneNo.getText().toString();
								String sms = textSMS.getText().toString();
								try 
								{
									SmsManager smsManager = SmsManager.getDefault();
									// Text longer than one SMS is split into parts; for example,
									// 200 plain GSM characters exceed the 160-character
									// single-message limit and become two parts.
									parts = smsManager.divideMessage(sms);
								    // No sent or delivery intents are passed, so the success
								    // dialog means only that this call returned without throwing,
								    // not that the message arrived.
								    smsManager.sendMultipartTextMessage(phoneNo, null, parts, null, null);
									AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
									builder.setMessage(Html.fromHtml("<font color='#ee529e'>   Message Send Successfuly....</font>"));
									builder.setCancelable(true);
									AlertDialog dialog = builder.create();
		    					    dialog.show();
								} 
								catch (Exception e)
								{
									// Reached on any exception from the send, such as a
									// SecurityException when the SMS permission is not granted.
									AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
							    	 builder.setMessage(Html.fromHtml("<font color='#ee529e'>   SMS faild, please try again later!....</font>"));
								 	  builder.setCancelable(true);
							    	  AlertDialog dialog = builder.create();
	    					    	  dialog.show();
	    					    	   e.printStackTrace();
								}
								 	  
							}
						}
					});

			    	break;
			    default:
					alert();
			    	break;
			}
	   }catch(Exception e)
	   {
		   ConnectionDetector.displayAlreadyVoted(getActivity(),"Server Error");
	   }
		return rootView;
	}
	
	/**
	 * Replaces whatever is in the given container id with the fragment, using the manager this
	 * fragment is attached to; commit takes effect asynchronously.
	 */
	public void fragmentSet(int id,Fragment fragment)
	{
		FragmentManager fragmentmanager = getFragmentManager();
    	FragmentTransaction ft = fragmentmanager.beginTransaction();
    	ft.replace(id,fragment)
    	.commit();
	}
	
	/**
	 * Only a blank phone number is rejected; the number's format and the message text are not
	 * checked.
	 */
	private boolean isValidate()
	{
		boolean flag_result_status;
		if(Utilities.IsNullOrEmptyWhiteSpace(textPhoneNo.getText().toString()))
		{
			flag_result_status = false;
			textPhoneNo.setError(Html.fromHtml("<font color='#ff7519'>Phone should not be blank !</font>"));
		}// phone
		
		else
		{
			flag_result_status = true;
		}
		
		return flag_result_status;
	}// End isValidate...!
	
	private void alert()
	{
		 // Built as not cancelable, so OK is the only way to close it, and OK always swaps in a
		 // HomeFragment.
		 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

		  alertDialogBuilder.setTitle(Html.fromHtml("<font color='#ee529e'>   No Simcard available for sending Messsage!....</font>"));
		 
		  alertDialogBuilder.setMessage(Html.fromHtml("<font color='#ee529e'>  Click OK to Exit....!</font>"))
		    .setCancelable(false)
		    .setPositiveButton(Html.fromHtml("<font color='#ee529e'>  OK</font>"),new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog,int id) {
		    	Fragment fragment = new HomeFragment();
		    	fragmentSet(R.id.frame_container,fragment);
		    }
		  });
		 
		    AlertDialog alertDialog = alertDialogBuilder.create();
		 
		    alertDialog.show();
		
	}
	
	private void setUI()
	{
		button_SMS_Send = (Button) rootView.findViewById(R.id.button_Message_Send);
		textPhoneNo = (EditText) rootView.findViewById(R.id.editTextPhoneNo);
		textSMS = (EditText) rootView.findViewById(R.id.editTextSMS);
	}
}
