/*
 * Shows one web page in an embedded WebView, taking its address from key 1 of a map passed to the
 * constructor and carried across recreation through the saved-instance bundle. onCreateView
 * inflates the layout and looks up the web view and progress bar through setUI. It then either
 * shows a not-found message or configures the view and starts the load. A WebChromeClient hides
 * the progress bar once loading reaches 100, and onPause pauses the web view by reflection and
 * hides the bar.
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ElriTo.R;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/*
 * Shows the sponser page in a web view.
 */
@SuppressLint({"ValidFragment", "SetJavaScriptEnabled"})
public class Fragment_WebView_Sponser extends Fragment {

	// Assigned in setUI during onCreateView and read by both the load path and onPause.
	WebView sponser_webview;
	View rootView;
	// Only key 1 is read, as the page address; with the no-argument constructor it stays null
	// until onCreate restores it from a saved bundle.
	private HashMap<Integer, String> hashmap;
	ProgressBar progress_webview;

	// Stores the map whose key 1 supplies the page address.
	public Fragment_WebView_Sponser(HashMap<Integer, String> hashmap,
			Context con) {
		this.hashmap = hashmap;
	}

	// No-argument constructor for recreation by the system; the map then comes back through
	// onCreate.
	public Fragment_WebView_Sponser() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Reads back what onSaveInstanceState wrote under the same "hashmap" key; on first
			// creation the bundle is null and the constructor's map is kept.
			hashmap = (HashMap<Integer, String>) savedInstanceState.getSerializable("hashmap");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// HashMap is Serializable, so the map can be written whole to the bundle and restored in
		// onCreate.
		outState.putSerializable("hashmap", hashmap);
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			// Looks up WebView.onPause by name and calls it on this fragment's web view; each
			// lookup or call failure is only printed, and execution goes on to hide the bar.
			Class.forName("android.webkit.WebView")
					.getMethod("onPause", (Class[]) null)
					.invoke(sponser_webview, (Object[]) null);
		} catch (ClassNotFoundException cnfe) {
			cnfe.printStackTrace();
		} catch (NoSuchMethodException nsme) {
			nsme.printStackTrace();
		} catch (InvocationTargetException ite) {
			ite.printStackTrace();
		} catch (IllegalAccessException iae) {
			iae.printStackTrace();
		}

		// Hides the bar on every pause, whatever state the load is in.
		progress_webview.setVisibility(View.GONE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.frag_sponser_webview, container,
				false);
		// Must run first, so that both branches below find the web view and progress bar fields
		// set.
		setUI();
		// Key 1 holds the page address; no value, an empty value or the text "null" in any case
		// shows the not-found message instead of loading.
		if (hashmap.get(1) == null
				|| hashmap.get(1).equalsIgnoreCase("")
				|| hashmap.get(1).equalsIgnoreCase("null")) {
			TextView txt_no_info = (TextView) rootView
					.findViewById(R.id.txt_no_info);
			txt_no_info.setVisibility(View.VISIBLE);
			txt_no_info.setText(Html
					.fromHtml("<font color='#ee529e'>Sorry, URL not found </font>"));
			progress_webview.setVisibility(View.GONE);
		} else {

			// Setting a plain WebViewClient makes links load inside this view rather than being
			// handed to another app.
			sponser_webview.setWebViewClient(new WebViewClient());
			// A 1 percent scale, together with the wide-viewport and overview-mode settings below,
			// opens the page zoomed out to the view's width.
			sponser_webview.setInitialScale(1);
			sponser_webview.getSettings().setBuiltInZoomControls(true);
			sponser_webview.getSettings().setUseWideViewPort(true);
			sponser_webview.getSettings().setJavaScriptEnabled(true);
			sponser_webview.getSettings().setDomStorageEnabled(true);
			sponser_webview.getSettings().setPluginState(WebSettings.PluginState.ON);
			sponser_webview.getSettings().setAllowContentAccess(true);
			sponser_webview.getSettings().setSupportMultipleWindows(false);
			sponser_webview.getSettings().setAllowFileAccess(true);
			sponser_webview.getSettings().setLoadWithOverviewMode(true);
			sponser_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			// Captured once so the chrome client callbacks can report progress to the activity.
			final Activity activity = getActivity();
			sponser_webview.setWebChromeClient(new WebChromeClient() {
				public void onProgressChanged(WebView view, int progress) {
					// WebView reports 0 to 100 and the activity scale runs 0 to 10000, so 45
					// becomes 4500.
					activity.setProgress(progress * 100);
					// Only a completed load hides the bar; partial progress leaves it as it is.
					if (progress == 100) {
						progress_webview.setVisibility(View.GONE);
					}
				}

				public View getVideoLoadingProgressView() {
					// show progress bar
					progress_webview.setVisibility(View.VISIBLE);
					return super.getVideoLoadingProgressView();
				}

				public void onCloseWindow(WebView window) {
					// hide progress bar
					progress_webview.setVisibility(View.GONE);
					super.onCloseWindow(window);
				}
			});

			// The bar is later hidden by onProgressChanged at 100 or by onPause.
			sponser_webview.loadUrl(hashmap.get(1));
		}
		return rootView;
	}

	/**
	 * this function use for initiailize all ui component
	 */
	private void setUI() {

		sponser_webview = (WebView) rootView.findViewById(R.id.webView1);
		progress_webview = (ProgressBar) rootView.findViewById(R.id.progress_webview);

	}

	/**
	 * this function use for set fragment in place of ID.
	 * 
	 * @PARAM : fragmentID in whoicj loading fragment , THIS fragment
	 * @RETURN: Void
	 */
	public void fragmentSet(int fragmentId, Fragment fragment) {
		// Replaces the container's content with the given fragment in one committed transaction
		// that is not added to the back stack.
		FragmentManager fragmentmanager = getFragmentManager();
		FragmentTransaction ft = fragmentmanager.beginTransaction();
		ft.replace(fragmentId, fragment).commit();
	}
}
