/*
 * Holds state that MainActivity and its fragments share for the life of the process, and sets up
 * the image loader before any screen runs.
 */
package com.ElriTo;

import android.app.Application;

import com.Model.FragmentStack;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Stack;

/**
 * Application-wide state: the stack of screens shown in the home frames (Back pops it) and the
 * instanceId that makes ModelsFragment open on its winners tab (1).
 */
public class ElriToApplication extends Application {

	/**
	 * Each entry pairs a screen with the container id it is shown in. MainActivity clears the
	 * stack when it opens a screen other than home.
	 */
	public Stack<FragmentStack> fragmentStack = new Stack<FragmentStack>();

	public int instanceId;

	@Override
	public void onCreate() {
		super.onCreate();
		// Every screen and adapter uses ImageLoader.getInstance(), so it is set up once here.
		ImageLoader.getInstance().init(
				ImageLoaderConfiguration.createDefault(getApplicationContext()));
	}
}
