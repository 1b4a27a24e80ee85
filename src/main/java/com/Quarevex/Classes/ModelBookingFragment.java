/*
 * Shows a booking form for one model, checks its fields on submit, sends them as a GET request and
 * reports the server's answer in a dialog. The model ID and a map whose entry under key 0 names
 * the model come in through the constructor and are kept across recreation in the instance-state
 * bundle. Submit checks connectivity, then the form, then starts ParseModelBookingJSonData. Its
 * onPreExecute copies the fields, doInBackground fetches and parses the reply, and onPostExecute
 * picks the dialog from the shared flag and message. onDestroyView dismisses any progress dialog
 * still open.
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.ElriTo.R;
import com.utility.ConnectionDetector;
import com.utility.JSONfunctions;
import com.utility.Utilities;

import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class ModelBookingFragment extends Fragment {

	View rootView;
	EditText edt_model_name, edt_name, edt_email, edt_phone, edt_required_date,
			edt_company_name, edt_comment;
	Button btn_submit;
	Spinner spinner_purpose;
	/**
	 * Copies of the form text, taken by getValue on the UI thread so doInBackground never reads
	 * the views; model_purpose is set instead by the spinner listener.
	 */
	String model_Name, model_email, model_phone, model_required_date,
			model_company_name, model_comment, model_purpose;

	ProgressDialog mProgressDialog;

	JSONObject jsonobject;

	JSONArray jsonarray;

	int lastDiff = 0;

	/**
	 * 0 means the last request gave a usable reply; 1 means a timeout, an "error" key or a
	 * malformed reply, and makes onPostExecute show the slow-network dialog.
	 */
	int flag = 0;

	static String TAG_RESULT = "result", TAG_MESSAGE = "msg";

	ArrayAdapter<String> array_adapter;

	private HashMap hashMap;

	private String ID;

	/**
	 * The lint check above is silenced because of this constructor with arguments. The framework
	 * uses the no-argument one when it recreates the fragment, so ID and hashMap are also saved to
	 * and restored from the bundle.
	 */
	public ModelBookingFragment(String model_id, HashMap hashMap) {
		this.ID = model_id;
		this.hashMap = hashMap;
	}

	public ModelBookingFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only non-null when the fragment is being recreated; the saved values then replace the
		// empty fields left by the no-argument constructor.
		if (savedInstanceState != null) {
			ID = savedInstanceState.getString("ID");
			hashMap = (HashMap) savedInstanceState.getSerializable("hashMap");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("ID", ID);
		outState.putSerializable("hashMap", hashMap);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_model_booking, container,
				false);

		// setUI has to run before the listener is attached, since it assigns btn_submit and the
		// edit fields the listener reads.
		setUI();

		btn_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Connectivity is checked before validation, so with no network the form errors
				// are not shown.
				if (!ConnectionDetector
						.networkStatus(getActivity())) {
					ConnectionDetector
							.displayNoNetworkDialog(getActivity());
				} else {
					if (isValidate()) {
						new ParseModelBookingJSonData().execute();
					}

				}

			}

			// The else-if chain checks name, blank email, email format, phone, company, date and
			// comment in that order, and marks only the first failing field; a blank name with a
			// bad email shows just the name error. The purpose spinner is not checked.
			private boolean isValidate() {

                boolean flag_result_status = true;

                if (Utilities.IsNullOrEmptyWhiteSpace(edt_name.getText()
                                .toString())) {
                    flag_result_status = false;
                    edt_name.setError(Html
                            .fromHtml("<font color='#ff7519'>Name should not be blank !</font>"));
                }


                else if (Utilities.IsNullOrEmptyWhiteSpace(edt_email.getText()
                        .toString())) {
                    flag_result_status = false;
                    edt_email.setError(Html
                            .fromHtml("<font color='#ff7519'>Email should not be blank !</font>"));
                }

                else if (!Utilities.validateEmail(edt_email.getText()
                        .toString())) {
                    flag_result_status = false;

                    edt_email
                            .setError(Html
                                    .fromHtml("<font color='#ff7519'>Please Enter Valid Email ID !</font>"));
                }

                else if (Utilities.IsNullOrEmptyWhiteSpace(edt_phone.getText()
                        .toString())) {
                        flag_result_status = false;
                    edt_phone.setError(Html
                            .fromHtml("<font color='#ff7519'>Phone should not be blank !</font>"));
                }

                else if (Utilities.IsNullOrEmptyWhiteSpace(edt_company_name.getText()
                        .toString())) {
                        flag_result_status = false;
                    edt_company_name.setError(Html
                            .fromHtml("<font color='#ff7519'>Company name should not be blank !</font>"));
                }

                else if (Utilities.IsNullOrEmptyWhiteSpace(edt_required_date.getText()
                        .toString())) {
                        flag_result_status = false;
                    edt_required_date.setError(Html
                            .fromHtml("<font color='#ff7519'>Date should not be blank !</font>"));
                }

                else if (Utilities.IsNullOrEmptyWhiteSpace(edt_comment.getText()
                        .toString())) {
                        flag_result_status = false;
                    edt_comment.setError(Html
                            .fromHtml("<font color='#ff7519'>Comment should not be blank !</font>"));
                }

                return flag_result_status;
            }


		});
		return rootView;
	}

	/**
	 * Replaces whatever is in the container with the given id by the given fragment and commits at
	 * once, without adding to the back stack.
	 */
	public void fragmentSet(int int_content_id, Fragment fragment) {
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.replace(int_content_id, fragment).commit();

	}

	private void getValue() {

		model_Name = edt_name.getText().toString();
		model_email = edt_email.getText().toString();
		model_phone = edt_phone.getText().toString();
		model_required_date = edt_required_date.getText().toString();
		model_company_name = edt_company_name.getText().toString();
		model_comment = edt_comment.getText().toString();
	}

	private void setUI() {

		edt_model_name = (EditText) rootView
				.findViewById(R.id.edttxt_model_booking_select_model);

		edt_name = (EditText) rootView
				.findViewById(R.id.edttxt_model_booking_name);

		edt_email = (EditText) rootView
				.findViewById(R.id.edttxt_model_booking_email);

		edt_phone = (EditText) rootView
				.findViewById(R.id.edttxt_model_booking_phone);

		edt_company_name = (EditText) rootView
				.findViewById(R.id.edttxt_model_booking_company_name);

		edt_required_date = (EditText) rootView
				.findViewById(R.id.edttxt_model_booking_required_date);

		spinner_purpose = (Spinner) rootView
				.findViewById(R.id.spinner_model_booking_purpose);

		// The choices come from the booking_spinner_item string array; the selected text, not its
		// position, is what is sent as purpose.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter
				.createFromResource(getActivity(),
						R.array.booking_spinner_item,
						android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinner_purpose.setAdapter(adapter);

		spinner_purpose
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(
							AdapterView<?> parent, View view, int position,
							long id) {

						model_purpose = spinner_purpose
								.getItemAtPosition(position)
								.toString();
					}

					@Override
					public void onNothingSelected(
							AdapterView<?> parent) {
					}
				});

		edt_comment = (EditText) rootView
				.findViewById(R.id.edttxt_model_booking_comment);

		btn_submit = (Button) rootView.findViewById(R.id.btn_model_booking_submit);

		// The value under the Integer key 0 of the raw map is shown as the model name;
		// concatenating it with an empty string turns it into text, and a missing entry becomes
		// the text null.
		edt_model_name.setText(hashMap.get(0) + "");
	}

	public class ParseModelBookingJSonData extends AsyncTask<Void, Void, Void> {

		// Read on the UI thread, while the fragment is surely attached.
		String base_url;

		String str_Result, str_Message;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			base_url = getResources().getString(R.string.base_url);

			mProgressDialog = new ProgressDialog(getActivity());

			mProgressDialog.setMessage("Please wait...");
			mProgressDialog.setCancelable(false);

			// getValue must run before doInBackground, which builds the URL from the fields it
			// fills. flag starts at 0 on every submit, so an earlier failure shows only once.
			flag = 0;
			getValue();

			mProgressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Each field value is percent-encoded, so spaces and '&' in what was typed keep the
			// query string intact.
			String URL = base_url.trim()
					+ "GetModelBooking.php" + "?"
					+ "model=" + ID + "&"
					+ "name=" + Uri.encode(model_Name) + "&"
					+ "email=" + Uri.encode(model_email) + "&"
					+ "phone=" + Uri.encode(model_phone) + "&"
					+ "company_name=" + Uri.encode(model_company_name) + "&"
					+ "body=" + Uri.encode(model_comment) + "&"
					+ "rdate=" + Uri.encode(model_required_date) + "&"
					+ "purpose=" + Uri.encode(model_purpose);

			try {
				try {

					// On a timeout, flag 1 shows the slow-network dialog, whatever jsonobject
					// kept from an earlier response.
					jsonobject = JSONfunctions.getJSONfromURL(URL);

				} catch (TimeoutException e) {
					e.printStackTrace();
					flag = 1;
				}

				// A null reply without a timeout leaves flag at 0 and str_Message null, which ends
				// in the displayAlready dialog.
				if (jsonobject != null) {

					// An "error" key sets flag 1 but parsing goes on; onPostExecute checks the
					// flag first, so any message read afterwards is ignored.
					if (jsonobject.has("error")) {
						flag = 1;
					}
					if (jsonobject.has("")) {

						str_Message = null;

					} else {

						// If "result" or "msg" is missing, a JSONException is thrown and caught
						// below, which sets flag 1.
						JSONObject jsonObj = jsonobject
								.getJSONObject(TAG_RESULT);

						str_Message = jsonObj.getString(TAG_MESSAGE);

					}
				}
			} catch (JSONException e) {
				Log.e("Error", e.getMessage());
				e.printStackTrace();
				flag = 1;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The screen may be gone, rotated or left, before the load ends; its dialog went
			// with it in onDestroyView.
			if (getActivity() == null) {
				return;
			}

			// flag 0 with message "Success" shows the success dialog, since the match ignores
			// case; flag 0 with any other message or none shows displayAlready; flag 1 shows the
			// slow-network dialog whatever the message.
			if (flag != 1) {
				if (str_Message != null) {

					if (str_Message.equalsIgnoreCase("success")) {
						ConnectionDetector
								.displaySuccess(getActivity());
					}

					else {
						ConnectionDetector
								.displayAlready(getActivity());
					}

				} else {
					ConnectionDetector
							.displayAlready(getActivity());
				}
			}

			else {
				ConnectionDetector
						.displaySlowNetworkDialog(getActivity());
			}

			// Dismissed only after the result dialog is shown; the early return above skips this
			// and leaves the dismissal to onDestroyView.
			mProgressDialog.dismiss();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The null check covers a view destroyed before any submit created a dialog.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

}
