/*
 * Holds one entry of a fragment back stack: the container view id and the Fragment placed in it,
 * plus flags, a count, a tab name and an int value. The vote list fills only the id and fragment
 * before pushing an entry onto the application's stack, so the other fields keep their defaults.
 */
package com.Model;

import android.app.Fragment;

public class FragmentStack {

	private boolean is_new;
	/**
	 * Id of the container view the fragment replaces, such as the home frame.
	 */
	int fragmentid;
	Fragment fragment;
	int count;
	boolean is_boolean;
	String fragmenttab;
	int fragmentValue;
	
	public int getFragmentValue() {
		return fragmentValue;
	}

	public void setFragmentValue(int fragmentValue) {
		this.fragmentValue = fragmentValue;
	}

	public String getFragmenttab() {
		return fragmenttab;
	}

	public void setFragmenttab(String fragmenttab) {
		this.fragmenttab = fragmenttab;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	
	public int getFragmentid() {
		return fragmentid;
	}

	public void setFragmentid(int fragmentid) {
		this.fragmentid = fragmentid;
	}

	public Fragment getFragment() {
		return fragment;
	}

	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}

	public boolean isIs_boolean() {
		return is_boolean;
	}

	public void setIs_boolean(boolean is_boolean) {
		this.is_boolean = is_boolean;
	}

	public boolean get_Is_new() {
		return is_new;
	}

	public void set_Is_new(boolean is_new) {
		this.is_new = is_new;
	}
	
	

	
}
