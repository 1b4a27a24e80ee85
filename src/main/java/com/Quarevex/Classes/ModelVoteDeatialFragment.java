/*
 * Shows one model's name, address and image from the data map and lets the user vote for it with
 * an email address. onCreateView finds the views, fills them and wires two buttons. The vote
 * button checks the network and the email, then runs ParseVoteJSonData, which sends the vote and
 * shows the outcome in a dialog. The profile button pushes the profile fragment onto the
 * application's fragment stack and swaps it into the home frame. Map keys 0, 1 and 3 feed the
 * name, address and image, key 4 is the model id sent with the vote, and the map survives
 * re-creation through the saved state.
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.Model.FragmentStack;
import com.ElriTo.ElriToApplication;
import com.ElriTo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.utility.ConnectionDetector;
import com.utility.JSONfunctions;
import com.utility.Utilities;

import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint's fragment check is suppressed because the data map is handed in through the constructor
 * instead of a Bundle; the saved state keeps it when the fragment is re-created.
 */
@SuppressLint("ValidFragment")
public class ModelVoteDeatialFragment extends Fragment {

	View rootView;
	ImageView modelImage;
	TextView modelName, modelAddress,modelfrmName;
	Button btn_modelProfile;
	EditText edt_email,edt_comment;
	Button btn_vote;
	ProgressDialog mProgressDialog;
	JSONObject jsonobject;
	JSONArray jsonarray;

	HashMap<Integer, String> hashMap;
	ImageLoader imageLoader;
	DisplayImageOptions op;
	/**
	 * ID and EMAIL are filled in by the vote task, from key 4 and the email field, just before
	 * each request.
	 */
	private String ID = null;
	private String COMMENT = "";
	private String EMAIL = null;

	/**
	 * Keys of the vote response: the result object and its notice and msg strings.
	 */
	static String TAG_RESULT = "result";
	static String TAG_NOTICE = "notice";
	static String TAG_MESSAGE = "msg";

	/**
	 * The image loader is taken in both constructors, so setValue finds it whichever one the
	 * system used.
	 */
	public ModelVoteDeatialFragment(HashMap<Integer, String> hashMap,
			Context context) {
		this.hashMap = hashMap;
		imageLoader = ImageLoader.getInstance();
	}

	public ModelVoteDeatialFragment() {
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			hashMap = (HashMap<Integer, String>) savedInstanceState.getSerializable("hashMap");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("hashMap", hashMap);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// setUI has to run before setValue and before the listeners are set, since both use the
		// views it looks up.
		rootView = inflater.inflate(R.layout.fragment_vote_detail, container,
				false);
		setUI();
		setValue();

		btn_vote.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Network first, then the email; the vote is sent only when both pass, and a
				// failed email check shows its error on the field.
				if (!ConnectionDetector.networkStatus(getActivity())) {
					ConnectionDetector.displayNoNetworkDialog(getActivity());
				} else {
					if (isValidate()) {
						new ParseVoteJSonData().execute();
					}
				}
			}
		});
		
		btn_modelProfile.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			// The entry is pushed onto the application's stack before the transaction, so it is
			// already there when the profile fragment appears.
			Fragment fragmentPro = new ModelProfileInfolFragment(hashMap, getActivity(), 0,"close");
			FragmentStack fragmentStackObject = new FragmentStack();
			fragmentStackObject.setFragmentid(R.id.fram_home);
			fragmentStackObject.setFragment(fragmentPro);
			((ElriToApplication) getActivity().getApplication()).fragmentStack
					.push(fragmentStackObject);

			fragmentSet(R.id.fram_home, fragmentPro);
			
			}
		});
		return rootView;
	}

	/**
	 * Returns false and sets a field error for a blank email or one that fails the format check;
	 * otherwise returns true.
	 */
	private boolean isValidate() {
		boolean flag_result_status = true;

		if (Utilities.IsNullOrEmptyWhiteSpace(edt_email.getText()
				.toString())) {
			flag_result_status = false;
			edt_email.setError(Html
					.fromHtml("<font color='#ff7519'>Email should not be blank !</font>"));
		} else {
			if (!Utilities.validateEmail(edt_email
					.getText().toString())) {
				flag_result_status = false;
				edt_email.setError(Html
						.fromHtml("<font color='#ff7519'>Please Enter Valid Email ID !</font>"));
			} else {
				flag_result_status = true;
			}
		}

		return flag_result_status;
	}

	private void setValue() {

		// One placeholder covers a missing URL, a failed load and the wait; RGB_565 uses two bytes
		// per pixel instead of four, and a 0 ms fade shows the image at once.
		op = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.no_image1)
				.showImageOnFail(R.drawable.no_image1)
				.showImageOnLoading(R.drawable.no_image1)
				.resetViewBeforeLoading(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(0)).build();

		// Concatenation makes a missing entry show as the text null.
		modelName.setText(hashMap.get(0) + "");
		modelAddress.setText(hashMap.get(1) + "");

		imageLoader.displayImage(hashMap.get(3), modelImage, op, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Runs after onCreateView, so the views are filled a second time from the same map.
		super.onActivityCreated(savedInstanceState);

		setValue();
	}

	private void setUI() {
		modelImage = (ImageView) rootView
				.findViewById(R.id.img_Vote_detail_model_image);
		modelName = (TextView) rootView
				.findViewById(R.id.txt_vote_detail_context_name);
		modelAddress = (TextView) rootView
				.findViewById(R.id.txt_vote_detail_context_address);
		
		btn_modelProfile = (Button) rootView.findViewById(R.id.btn_vote_detail_profile);

		edt_email = (EditText) rootView
				.findViewById(R.id.edt_vote_detail_context_email_frm);
		btn_vote = (Button) rootView
				.findViewById(R.id.btn_vote_detail_context_votenow_frm);
	}

	public void fragmentSet(int id, Fragment fragment) {
		FragmentManager fragmentmanager = getFragmentManager();
		FragmentTransaction ft = fragmentmanager.beginTransaction();
		ft.replace(id, fragment).commit();
	}

	/**
	 * Sends the vote and maps the response to one of three dialogs; the progress dialog is shared
	 * with onDestroyView.
	 */
	public class ParseVoteJSonData extends AsyncTask<Void, Void, Void> {
		/**
		 * 0 means no problem noted, 1 a timeout or an error key, 2 a null key, which onPostExecute
		 * shows as already voted.
		 */
		int flag = 0;
		String str_Result, str_Message;
		String str_Notice;
		String base_url;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// read here, on the UI thread, as the fragment may be detached by the time
			// doInBackground runs
			base_url = getResources().getString(R.string.base_url);
			// Create a progressdialog
			mProgressDialog = new ProgressDialog(getActivity());
			// Set progressdialog message
			mProgressDialog.setMessage("Please wait...");
			mProgressDialog.setCancelable(false);
			// Show progressdialog
			mProgressDialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {

			EMAIL = edt_email
					.getText().toString();
			ID = hashMap.get(4)
					.toString();
			String URL = base_url.trim()
					+ "GetVote.php?model=" + ID
					+ "&comment=" + COMMENT + "&email=" + Uri.encode(EMAIL);

			try {
				try {
					jsonobject = JSONfunctions.getJSONfromURL(URL);
				} catch (TimeoutException e) {
					flag = 1;
					jsonobject = null;
					e.printStackTrace();
				}

				if (jsonobject != null) {

					if (jsonobject.has("error")) {
						flag = 1;
					}

					// With a null key the result object is not read; otherwise msg and notice come
					// from result, and a missing key ends parsing through the JSONException catch.
					if (jsonobject.has("null")) {
						flag = 2;
					} else {
						JSONObject jsonObj = jsonobject
								.getJSONObject(TAG_RESULT); 
						str_Message = jsonObj.getString(TAG_MESSAGE);
						str_Notice = jsonObj.getString(TAG_NOTICE);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// the user left the screen or it was re-created while voting: nothing to show on
			if (getActivity() == null) {
				return;
			}

			if (flag == 1) {
				ConnectionDetector.displaySlowNetworkDialog(getActivity());

			} else {
				if (flag == 2) {
					ConnectionDetector.displayAlreadyVoted(getActivity(), "Already Voted");
				} else {

					// The constant comes first, so a null msg, as after no response or a parse
					// failure, goes to the notice branch instead of throwing.
					if("success".equalsIgnoreCase(str_Message)){
						ConnectionDetector.displaySuccess(getActivity());
					}else{
						ConnectionDetector.displayAlreadyVoted(getActivity(),str_Notice);
					}

				}

			}
			// The dialog is dismissed after the result dialog has been requested, on every path
			// (onDestroyView dismisses it when the screen went first).
			mProgressDialog.dismiss();
		}
	}

}
