/*
 * Plays a single video page by loading its URL into a WebView and reports load progress to both
 * the activity and a progress bar. The URL comes from the constructor or, after re-creation, from
 * the saved state. onResume and onPause pass the fragment's lifecycle on to the WebView by
 * reflection. An empty or "null" URL shows a dialog and a message instead of loading.
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ElriTo.R;
import com.utility.ConnectionDetector;

import java.lang.reflect.Method;

@SuppressLint("ValidFragment")

public class Fragment_WebView_Model_Video extends Fragment  {

	WebView sponser_webview;
	View rootView;
	ProgressBar progress_webview;
	private Context context;

	/**
	 * The URL arrives here, not through a Bundle; the saved state keeps it for a re-created
	 * fragment.
	 */
	public Fragment_WebView_Model_Video(String videoUrl, Context context) {

		this.videoUrl = videoUrl;
		this.context = context;
	}

	public Fragment_WebView_Model_Video() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			videoUrl = savedInstanceState.getString("videoUrl");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("videoUrl", videoUrl);
	}

	/**
	 * Set by the constructor or restored in onCreate under "videoUrl"; onCreateView reads it.
	 */
	private String videoUrl;

	@Override
	public void onResume() {
		super.onResume();
		// false selects WebView.onResume in toggleWebViewState; onPause passes true for
		// WebView.onPause.
		toggleWebViewState(false);
	}

	@Override
	public void onPause() {
		super.onPause();
		toggleWebViewState(true);
	}

    // call sponser_webview.onPause() or onResume()
    private  void toggleWebViewState(boolean pause) {
		    // Both methods are looked up by name and called without arguments; any exception is
		    // swallowed, so pausing or resuming never throws out of here.
		    try {
		        Method method = WebView.class.getMethod(pause ? "onPause" : "onResume",(Class<?>[])null);
		        method.invoke(sponser_webview, (Object[]) null);
		    } catch (Exception ignore) {
				}
 
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.frag_sponser_webview, container,
				false);
		setUI();

		// With a WebViewClient set, links open inside this WebView rather than being handed to
		// another app.
		sponser_webview.setWebViewClient(new WebViewClient());

		sponser_webview.getSettings().setDomStorageEnabled(true);        

		if (!videoUrl.equalsIgnoreCase("")
				&& !videoUrl.equalsIgnoreCase("null")
				&& !videoUrl.equalsIgnoreCase(null)) {

			sponser_webview.loadUrl(videoUrl);

			// Activities and WebViews measure progress with different scales.

			final Activity activity = getActivity();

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
				public void onProgressChanged(WebView view, int progress) {

					// Example: WebView progress 45 becomes 4500 on the activity's 0 to 10000
					// scale, and 100 becomes 10000.
					activity.setProgress(progress * 100);

					if (progress == 100) {

						progress_webview.setVisibility(View.GONE);
					}

					// Each progress report sets zoom, wide viewport, JavaScript and DOM storage
					// again; JavaScript, off in a new WebView, is first enabled here after loading
					// has begun.
					sponser_webview.setInitialScale(1);

					sponser_webview.getSettings().setBuiltInZoomControls(true);

					sponser_webview.getSettings().setUseWideViewPort(true);

					sponser_webview.getSettings().setJavaScriptEnabled(true);

					sponser_webview.getSettings().setDomStorageEnabled(true);
					sponser_webview.getSettings().setUseWideViewPort(true);
				}
			});
		}
		else
		{
			// With no usable URL the WebView stays empty and only the dialog and the message
			// appear.
			ConnectionDetector.displayAlreadyVoted(getActivity(), "No Url found....");

			TextView txt_no_info = (TextView) rootView.findViewById(R.id.txt_no_info);

			txt_no_info.setText(Html.fromHtml("<font color='#ee529e'>" + "Sorry ," + "No Url Found....." + "</font>"));

		}
		
		return rootView;
	}
	 
	private void setUI() {

		sponser_webview = (WebView) rootView.findViewById(R.id.webView1);

		progress_webview = (ProgressBar) rootView
				.findViewById(R.id.progress_webview);

	}

}
