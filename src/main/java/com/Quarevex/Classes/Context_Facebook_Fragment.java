/*
 * Shows a fixed Facebook page inside a WebView, with a progress bar over it while the page loads.
 * onCreateView sets a plain WebViewClient so links open inside the view, starts the load, and
 * installs a WebChromeClient. That client's progress callback hides the bar at 100 and applies
 * zoom, wide-viewport, JavaScript and DOM storage settings. onPause pauses the WebView through
 * reflection and hides the bar, and onResume resumes it directly.
 */
package com.Quarevex.Classes;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ElriTo.R;

import java.lang.reflect.InvocationTargetException;

@SuppressLint("ValidFragment")
public class Context_Facebook_Fragment extends Fragment
{
	View rootView ;
	private Context context ;
	WebView sponser_webview ;
	ProgressBar progress_webview ;
    @SuppressLint("SetJavaScriptEnabled")
     private String videoUrl;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		rootView = inflater.inflate(R.layout.frag_sponser_webview, container, false);
 
		sponser_webview = (WebView) rootView.findViewById(R.id.webView1) ;

		progress_webview = (ProgressBar) rootView.findViewById(R.id.progress_webview) ;

		// Without a WebViewClient, a navigated link would leave the app for an external browser.
		sponser_webview.setWebViewClient(new WebViewClient());
		WebSettings settings = sponser_webview.getSettings();
 		settings.setDomStorageEnabled(true);
  
 		sponser_webview.loadUrl("https://facebook.com/examplepage");
	    // These settings are applied inside onProgressChanged, so JavaScript is enabled only once
	    // the first progress update after loadUrl arrives.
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

			public void onProgressChanged(WebView view, int progress) {
				// The bar is hidden only at exactly 100, so a load that never completes keeps it
				// visible until onPause or onCloseWindow.
				if (progress == 100) {
					progress_webview.setVisibility(View.GONE);
				}
				// These settings are reapplied on every progress callback; the repeated calls set
				// the same values each time.
				sponser_webview.setInitialScale(1);
				sponser_webview.getSettings().setBuiltInZoomControls(true);
				sponser_webview.getSettings().setUseWideViewPort(true);
				sponser_webview.getSettings().setJavaScriptEnabled(true);
				sponser_webview.getSettings().setDomStorageEnabled(true);
			}
		});

 
		return rootView;
	
	}

	@Override
	public void onPause() {
	    super.onPause();
	    try
	    {
	      // Looks up WebView's public no-argument onPause by name and invokes it on this view; any
	      // of the four failures below is printed and the pause is skipped.
	      Class.forName("android.webkit.WebView")
	              .getMethod("onPause", (Class[]) null)
	              .invoke(sponser_webview, (Object[]) null);
	    }
	    catch(ClassNotFoundException cnfe)
	    { 
	    	cnfe.printStackTrace();
	    	System.out.println(cnfe);
	    }
	    catch(NoSuchMethodException nsme)
	    { 
	    	nsme.printStackTrace();
	    	System.out.println(nsme);
	    }
	    catch(InvocationTargetException ite)
	    { 
	    	ite.printStackTrace();
	    	System.out.println(ite);
	    }
	    catch (IllegalAccessException iae)
	    {
	    	iae.printStackTrace();
	    	System.out.println(iae);
	    }
 		// Hidden here even if loading has not finished, so the bar does not stay on screen after
 		// resuming.
 		progress_webview.setVisibility(View.GONE);
	}

	/**
	 * Resumes the WebView that onPause paused.
	 */
	@Override
	public void onResume() {
		super.onResume();
		sponser_webview.onResume();
	}
}
