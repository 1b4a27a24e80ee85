/*
 * Composes an email from recipient, subject and message fields and hands it to an email app that
 * the user picks. A send tap first copies the three fields into strings through setValue, and then
 * isValidate checks only the recipient; subject and message may be empty. A valid recipient goes
 * into an ACTION_SEND intent as a one-element EXTRA_EMAIL array, shown through a chooser.
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.ElriTo.R;
import com.utility.Utilities;

@SuppressLint("ValidFragment")
public class Context_Share_Mail_Fragment extends Fragment 
{
	View rootView;
	Button buttonSend;
	EditText textSubject, textTo, textMessage ;
	WebView sponser_webview ;
	String to , subject , message ;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		rootView = inflater.inflate(R.layout.frag_share_email, container, false);
		
		setUI();
		buttonSend.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				setValue();
				if(isValidate())
				{
					Intent email = new Intent(Intent.ACTION_SEND);
					// The whole field text is passed as a single address.
					email.putExtra(Intent.EXTRA_EMAIL, new String[]{to});      
					email.putExtra(Intent.EXTRA_SUBJECT, subject);
					email.putExtra(Intent.EXTRA_TEXT, message);

					//need this to prompts email client only
					email.setType("message/rfc822");

					// createChooser asks for an app on every send instead of using a remembered
					// default.
					startActivity(Intent.createChooser(email, "Choose an Email client :"));
				}
			}
		});
		
	return rootView;
	}
	
	private void setValue()
	{
		to = textTo.getText().toString() ;
		subject =  textSubject.getText().toString() ; 
		message = textMessage.getText().toString() ;
	}
	
	/**
	 * The blank check comes first, so an empty field gets the recipient message rather than the
	 * format message; both checks read the field itself, not the copied `to` value.
	 */
	private boolean isValidate()
	{
		boolean flag_result_status;

		if(Utilities.IsNullOrEmptyWhiteSpace(textTo.getText().toString()))
		{
			flag_result_status = false;
			textTo.setError(Html.fromHtml("<font color='#ff7519'>Please specify at least one recipient..!</font>"));
		}// recipient
		
	
		else if(!Utilities.validateEmail(textTo.getText().toString()))
		{
			flag_result_status = false;
			textTo.setError(Html.fromHtml("<font color='#ff7519'>Please Enter Valid Email ID !</font>"));
		}// email check
		
		else
		{
			flag_result_status = true;
		}
		return flag_result_status;
	}// End isValidate...!
	
	private void setUI() 
	{
		buttonSend = (Button) rootView.findViewById(R.id.button_Mail_Send);
	    textMessage = (EditText) rootView.findViewById(R.id.editTextMessage);
	    textSubject = (EditText) rootView.findViewById(R.id.editTextSubject);
	    textTo = (EditText) rootView.findViewById(R.id.editTextTo);
	}
}
