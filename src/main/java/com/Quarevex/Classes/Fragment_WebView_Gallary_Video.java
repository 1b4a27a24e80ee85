/*
 * Loads the address held in one gallery item into a WebView and shows a progress bar while the
 * page and its video load. The item is picked by an index into a list, both passed to the
 * constructor or restored from saved state. If the trimmed address is empty or the text "null" in
 * any case, a dialog and a message show instead and nothing loads. The WebView is paused and
 * resumed with the fragment.
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Model.GallryModel;
import com.ElriTo.R;
import com.utility.ConnectionDetector;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

/**
 * The constructor arguments arrive outside an arguments Bundle, hence the suppressed lint check;
 * the position and list are kept across re-creation in the saved state.
 */
@SuppressLint("ValidFragment")
public class Fragment_WebView_Gallary_Video extends Fragment {

	WebView sponser_webview;
	View rootView;

	ProgressBar progress_webview;
	private Context context;

	/**
	 * The item at position in this list gives the address that onCreateView loads, read through
	 * getImage().
	 */
	ArrayList<GallryModel> videoList;
	int position;
	
	@Override
	public void onPause() {
		super.onPause();

		// WebView.onPause is looked up and called by reflection; any failure is printed and the
		// progress bar is still hidden after it.
		try {
		    Class.forName("android.webkit.WebView")
		        .getMethod("onPause", (Class[]) null)
		        .invoke(sponser_webview, (Object[]) null);

		} catch(ClassNotFoundException cnfe) {
			cnfe.printStackTrace();
		} catch(NoSuchMethodException nsme) {
			nsme.printStackTrace();
		} catch(InvocationTargetException ite) {
			ite.printStackTrace();
		} catch (IllegalAccessException iae) {
			iae.printStackTrace();
		}
		
		progress_webview.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resumes the page paused in onPause.
		sponser_webview.onResume();
	}
	
	public Fragment_WebView_Gallary_Video(int position, ArrayList<GallryModel> videoList , Context context) {
		super();
		this.position = position;
		this.videoList = videoList; 
		this.context = context;
		
	}

	public Fragment_WebView_Gallary_Video() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			position = savedInstanceState.getInt("position");
			// The list is saved as a Serializable, so its items have to be serializable for the
			// state to be written.
			videoList = (ArrayList<GallryModel>) savedInstanceState.getSerializable("videoList");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("position", position);
		outState.putSerializable("videoList", videoList);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.frag_sponser_webview, container, false);

		setUI();


		// Trimmed so that an address with surrounding spaces, such as " null ", is tested and
		// loaded in its bare form.
		final String url = videoList.get(position).getImage().trim();

		// Example: "" or "NULL" goes to the no-URL branch; any other text is loaded.
		if(!url.equalsIgnoreCase("") && !url.equalsIgnoreCase("null") && !url.equalsIgnoreCase(null))
		{    	

			// Scale 1 with a wide viewport and overview mode opens the page zoomed out to fit the
			// screen width.
			sponser_webview.setInitialScale(1);

			sponser_webview.getSettings().setBuiltInZoomControls(true);

			sponser_webview.getSettings().setUseWideViewPort(true);

			sponser_webview.getSettings().setJavaScriptEnabled(true);

			sponser_webview.getSettings().setDomStorageEnabled(true); 

			sponser_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

			sponser_webview.getSettings().setSupportMultipleWindows(true);

			sponser_webview.getSettings().setUseWideViewPort(true);

			sponser_webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); 

			sponser_webview.getSettings().setLoadWithOverviewMode(true);

			sponser_webview.getSettings().setUseWideViewPort(true);

			// A blank page is shown first; loadUrl below replaces it.
			sponser_webview.loadData("", "text/html", "utf-8");

			// The bar shows when the WebView asks for its video loading view and hides when a
			// window closes or progress reaches 100.
			sponser_webview.setWebChromeClient(new WebChromeClient() {

				@Override
				public View getVideoLoadingProgressView() {

					progress_webview.setVisibility(View.VISIBLE);

					return super.getVideoLoadingProgressView();
				}

				@Override
				public void onCloseWindow(WebView window) {

					progress_webview.setVisibility(View.GONE);

					super.onCloseWindow(window);
				}

				@Override
				public void onProgressChanged(WebView view, int newProgress) {

					if (newProgress == 100) {

						progress_webview.setVisibility(View.GONE);
					}
				}

			});

			sponser_webview.loadUrl(url);
		}

		else{

			// The WebView stays blank here; only the dialog and the message tell the user.
			ConnectionDetector.displayAlreadyVoted(getActivity(), "No Url found....");

			TextView txt_no_info = (TextView) rootView.findViewById(R.id.txt_no_info);

			txt_no_info.setText(Html.fromHtml("<font color='#ee529e'>" + "Sorry ," + "No Url Found....." + "</font>"));

		}



		return rootView;


	} 

	private void setUI() {

		sponser_webview = (WebView) rootView.findViewById(R.id.webView1);

		progress_webview = (ProgressBar) rootView.findViewById(R.id.progress_webview);


	}

	/**
	 * Replaces whatever fragment is in the container with this id; commit schedules the change
	 * rather than running it at once.
	 */
	public void fragmentSet(int id, Fragment fragment) {

		FragmentManager fragmentmanager = getFragmentManager();

		FragmentTransaction ft = fragmentmanager.beginTransaction();

		ft.replace(id, fragment).commit();

	}
}
