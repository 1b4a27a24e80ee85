/*
 * Shows a bar of four tab buttons for applicants, nominees, semi-finalists and winners, and swaps
 * the matching list fragment into the frame below it. onCreateView inflates the layout, wires the
 * buttons through setUI, then picks the first tab. Clicks go through onClick to setValue, which
 * restyles the buttons and hands the new fragment to fragmentSet. The application-wide instanceId
 * value selects the winners tab on first show and is reset once that tab opens.
 */
package com.Quarevex.Classes;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.Model.ModelListItem;
import com.ElriTo.ElriToApplication;
import com.ElriTo.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModelsFragment extends Fragment implements View.OnClickListener{
	View rootView;
	ListView list_model;
	ArrayList<ModelListItem> modelList;
	ModelListItem modelItem;
	static String TAG_MODEL="model",TAG_MODEL_ID="ModelID",TAG_MODEL_NAME="ModelName",TAG_MODEL_IMAGE="ModelImage";
	JSONArray jsonarray;
	JSONObject jsonobject;
	Button btn_applicants,btn_nominiees,btn_semifinalist,btn_all,btn_winners;
	Button btn_home_model_plus;



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_models, container, false);	

		setUI();


		// Only a fresh creation picks a tab. On re-creation from saved state no replace is issued,
		// so the frame keeps whatever content it already has.
		if(savedInstanceState == null)
		{
			// An instanceId of 1 opens the winners list and any other value opens applicants. Case
			// 5 in setValue sets it back to 0, so the next fresh show falls back to applicants.
			if(((ElriToApplication)getActivity().getApplication()).instanceId == 1)
			{
				setValue(5);
			}
			else
			{
				setValue(2);
			}
		}

		return rootView;

	}


	/**
	 * Maps a tab code to a list fragment: 2 applicants, 3 nominees, 4 semi-finalists, 5 winners.
	 * Each case gives its own button the active drawable and the other three the inactive one. Any
	 * other code leaves fragment null, so no transaction runs.
	 */
	private void setValue(int value) 
	{
		Fragment fragment = null;
		switch (value) {
		case 2:



			btn_applicants.setBackgroundResource(R.drawable.applicants_active);
			btn_nominiees.setBackgroundResource(R.drawable.nominees_inactive);
			btn_semifinalist.setBackgroundResource(R.drawable.semi_finalist_inactive);
			btn_winners.setBackgroundResource(R.drawable.winner_inactive);
			fragment = new Frag_Applicants_ModelList();

			break;


		case 3:
			btn_applicants.setBackgroundResource(R.drawable.applicants_inactive);
			btn_nominiees.setBackgroundResource(R.drawable.nominees_active);
			btn_semifinalist.setBackgroundResource(R.drawable.semi_finalist_inactive);
			btn_winners.setBackgroundResource(R.drawable.winner_inactive);
			fragment = new Frag_Nominees_ModelList();
			break;


		case 4:
			btn_applicants.setBackgroundResource(R.drawable.applicants_inactive);
			btn_nominiees.setBackgroundResource(R.drawable.nominees_inactive);				
			btn_semifinalist.setBackgroundResource(R.drawable.semi_finalist_active);
			btn_winners.setBackgroundResource(R.drawable.winner_inactive);
			fragment = new Frag_Semifinalist_ModelList();
			break;

		case 5:
			// Opening winners also clears the application's instanceId, so the request to open
			// winners is used up here whether it came from onCreateView or from a click.
			fragment = new Frag_Winner_ModelList();
			((ElriToApplication)getActivity().getApplication()).instanceId = 0;
			btn_applicants.setBackgroundResource(R.drawable.applicants_inactive);
			btn_nominiees.setBackgroundResource(R.drawable.nominees_inactive);
			btn_semifinalist.setBackgroundResource(R.drawable.semi_finalist_inactive);
			btn_winners.setBackgroundResource(R.drawable.winner_active);
			break;


		default:
			break;
		}

		if(fragment!=null)
		{
			fragmentSet(R.id.frame_models_list_detail, fragment);
		}
	}

	/**
	 * Replaces whatever the container with this id shows, using the manager this fragment is
	 * attached to. commit() schedules the change rather than applying it at once. No back stack
	 * entry is added, so Back does not return to the previous tab.
	 */
	public void fragmentSet(int id,Fragment fragment)
	{
		FragmentManager fragmentmanager=getFragmentManager();
		FragmentTransaction ft=fragmentmanager.beginTransaction();
		ft.replace(id, fragment).commit();
	}


	/**
	 * Must run after rootView is inflated, because it looks the buttons up inside it, and setValue
	 * relies on these fields already being set.
	 */
	private void setUI() 
	{

		btn_applicants=(Button)rootView.findViewById(R.id.btn_frag_models_applicants);
		btn_nominiees=(Button)rootView.findViewById(R.id.btn_frag_models_nominees);
		btn_semifinalist=(Button)rootView.findViewById(R.id.btn_frag_models_semifinalist);
		btn_winners=(Button)rootView.findViewById(R.id.btn_frag_models_winner);
		btn_applicants.setOnClickListener(this);
		btn_nominiees.setOnClickListener(this);
		btn_semifinalist.setOnClickListener(this);
		btn_winners.setOnClickListener(this);
	}


	@Override
	public void onClick(View v)
	{
		// Each tab button's id maps to the code setValue expects. Clicking the current tab again
		// still builds and swaps in a new fragment.
		switch (v.getId())
		{
		case R.id.btn_frag_models_applicants:
			setValue(2);

			break;
		case R.id.btn_frag_models_nominees:
			setValue(3);

			break;
		case R.id.btn_frag_models_semifinalist:
			setValue(4);

			break;
		case R.id.btn_frag_models_winner:
			setValue(5);

			break;

		default:
			break;
		}


	}


}
