/*
 * Collects a name, email, subject and comment from a contact form, checks them, and sends them as
 * encoded query parameters of a ContactUs.php URL fetched through JSONfunctions, then shows a
 * dialog for the outcome. onCreateView binds the fields through setUI, and on a submit tap it
 * checks connectivity before isValidate; only a form that passes starts ParseContactUsJSonData.
 * That task copies the field text into the str_ fields on the UI thread in onPreExecute and builds
 * and fetches the URL on a background thread. It then picks a dialog in onPostExecute, sharing the
 * progress dialog and parsed JSON with the outer fragment through its fields.
 */
package com.Quarevex.Classes;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.ElriTo.R;
import com.utility.ConnectionDetector;
import com.utility.JSONfunctions;
import com.utility.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Context_ContactUs_Fragment extends Fragment
{
	View rootView;
	
	ProgressDialog mProgressDialog;
	
	EditText edt_name,edt_email,edt_subjet,edt_comment;
	
	Button btn_submit;
	
	/**
	 * doInBackground overwrites this with the nested "result" object once it is found, so after a
	 * run it no longer holds the whole response.
	 */
	JSONObject jsonobject;
	JSONArray jsonarray;
	
	String str_Name,str_email,str_comment,str_subject;
	
	/**
	 * The response is read as {"result":{"msg":...}}, and only a msg of "success" counts as a sent
	 * message.
	 */
	static String TAG_RESULT = "result";
    static String TAG_MESSAGE = "msg";
	
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
    	rootView = inflater.inflate(R.layout.fragment_contact_us, container, false);
    	
    	setUI();
    	
    	btn_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				// When offline, only the no-network dialog appears and validation is skipped, so
				// no field errors are shown.
				if (!ConnectionDetector.networkStatus(getActivity()))
				{
					ConnectionDetector.displayNoNetworkDialog(getActivity());
		        }
				else if(isValidate())
				{
					// Each tap creates a new task because an AsyncTask instance can be executed
					// only once.
					new ParseContactUsJSonData().execute();
				}
			}
		}); 
    	
    	return rootView;
	}
    
    /**
     * Called from onPreExecute on the UI thread, so the background thread reads plain strings
     * instead of touching the EditText views.
     */
    private void getValue()
	{
		str_Name = edt_name.getText().toString();
		str_email = edt_email.getText().toString();
		str_comment = edt_comment.getText().toString();
		str_subject = edt_subjet.getText().toString();
	}
	
	private void setUI()
	{
		edt_name = (EditText) rootView.findViewById(R.id.edt_contactus_context_name_frm);
		edt_email = (EditText) rootView.findViewById(R.id.edt_contactus_email);
		edt_subjet = (EditText) rootView.findViewById(R.id.edt_contactus_subject);
		edt_comment = (EditText) rootView.findViewById(R.id.edt_contactus_comment);
		btn_submit = (Button) rootView.findViewById(R.id.btn_contactus_submit);
	}
	
	// Percent-encodes a query value so spaces and '&' in user input keep the URL intact
	private String encodeParam(String value)
	{
		// String.valueOf(Object) turns a null into the four-letter text "null".
		if(value == null)
		{
			return String.valueOf(value);
		}
		try
		{
			// For example, "a b&c" becomes "a+b%26c", so the '&' cannot start a new parameter.
			return URLEncoder.encode(value, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			// Every Java platform must support UTF-8, so in practice this raw-value fallback is
			// not reached.
			return value;
		}
	}
	
	/**
	 * Checks in this order: name blank, email blank, email format, subject blank, comment blank.
	 * It stops at the first failure and sets an error only on that field, so a blank name together
	 * with a bad email shows just the name error.
	 */
	private boolean isValidate()
	{
		boolean flag_result_status;

		if(Utilities.IsNullOrEmptyWhiteSpace(edt_name.getText().toString()))
		{
			flag_result_status = false;
			edt_name.setError(Html.fromHtml("<font color='#ff7519'>Name should not be blank !</font>"));
		}// name
		else if(Utilities.IsNullOrEmptyWhiteSpace(edt_email.getText().toString()))
		{
			flag_result_status = false;
			edt_email.setError(Html.fromHtml("<font color='#ff7519'>Email should not be blank !</font>"));
		}// email
		else if(!Utilities.validateEmail(edt_email.getText().toString()))
		{
			flag_result_status = false;
			edt_email.setError(Html.fromHtml("<font color='#ff7519'>Please Enter Valid Email ID !</font>"));
		}// email check
		else if(Utilities.IsNullOrEmptyWhiteSpace(edt_subjet.getText().toString()))
		{
			flag_result_status = false;
			edt_subjet.setError(Html.fromHtml("<font color='#ff7519'>Subject should not be blank !</font>"));
		}// subject
		else if(Utilities.IsNullOrEmptyWhiteSpace(edt_comment.getText().toString()))
		{
			flag_result_status = false;
			edt_comment.setError(Html.fromHtml("<font color='#ff7519'>Comment should not be blank !</font>"));
		}// comment
				
		else
		{
			flag_result_status = true;
		}
		
		return flag_result_status;
	}// End isValidate...!
	
	

/**
 * An inner, non-static class, so it can read the fragment's fields and call getActivity and
 * getResources.
 */
public class ParseContactUsJSonData extends AsyncTask<Void, Void, Void>
{
	String str_Message,str_Result;

	/**
	 * 0 selects the message-based result in onPostExecute, and 1 is set when the response has an
	 * "error" key.
	 */
	int flag = 0;

	@Override
	protected void onPreExecute() 
	{
		super.onPreExecute();

		mProgressDialog = new ProgressDialog(getActivity());
		mProgressDialog.setMessage("Please wait...");
		// Not cancelable, so the dialog stays up until onPostExecute dismisses it.
		mProgressDialog.setCancelable(false);
		
		getValue();

		mProgressDialog.show();

	}// end of onPreExecute...!

	@Override
	protected Void doInBackground(Void... params)
	{
		System.out.println(str_Name+"..");
		System.out.println(str_email+"..");
		System.out.println(str_comment+"..");
		System.out.println(str_subject+"..");
		// The base_url resource is trimmed before ContactUs.php and the four encoded values are
		// appended.
		String URL = getResources().getString(R.string.base_url).trim() 
				+ "ContactUs.php?name="+encodeParam(str_Name)+"&email="+encodeParam(str_email)+"&subject="+encodeParam(str_subject)+"&comment="+encodeParam(str_comment);
		try
		{
			jsonobject = JSONfunctions.getJSONfromURL(URL);
			if(jsonobject != null)
			{
				// An "error" key only sets the flag; parsing below still runs, but the
				// slow-network dialog wins in onPostExecute.
				if(jsonobject.has("error"))
				{
					flag = 1;
				}

				if(jsonobject.has("null"))
				{
					str_Message = null;
				}

				if(jsonobject.has(""))
				{
					str_Message = null;
				}

				else
				{
					try
					{
						// A missing "result" object or "msg" key throws a JSONException that is
						// caught here, leaving str_Message null, which leads to the Error dialog.
						jsonobject = jsonobject.getJSONObject(TAG_RESULT);
						str_Message = jsonobject.getString(TAG_MESSAGE);
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}

			}
			
		}// try
		catch(Exception e)
		{
			// Any other failure, including one inside getJSONfromURL, also leaves str_Message
			// null.
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result)
	{
		// Flag 1 shows the slow-network dialog. Otherwise "success" in any letter case shows the
		// success dialog, a null message shows "Error", and any other non-null message shows no
		// dialog.
		switch(flag)
		{
			case 1:
				ConnectionDetector.displaySlowNetworkDialog(getActivity());
				break;

			case 2:
				ConnectionDetector.displayDialogueNoInformation(getActivity());
				break;

			default :

				if(null != str_Message )
				{
					if(str_Message.equalsIgnoreCase("success"))
					{
						ConnectionDetector.displaySuccess(getActivity());
					}
				}
				else
				{
					ConnectionDetector.displayAlreadyVoted(getActivity(),"Error");
				}
				break;
		}

		// Dismissed after the result dialog is chosen, on every path through the switch.
		mProgressDialog.dismiss();
	}
}
}
