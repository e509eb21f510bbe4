/*
 * Shows the usage home screen as four tiles (power, water, gas and solar) and passes a tap on a
 * tile to the host activity through Usage_Fragment_Listener. Each tile shows only when DBHelper's
 * feature status for that module name is on. onAttach must run before any click, since it stores
 * the activity cast to the listener; a host that doesn't implement the interface fails there with
 * ClassCastException. After the tiles are set up, GlobalAccess.findAlltexts swaps any label keys
 * in the layout for translated text.
 */
package com.solsavo.scm_braselton.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.utilities.GlobalAccess;

/**
 * Usage overview: one tile per module that the features turn on. A tile hands the choice to the
 * host through Usage_Fragment_Listener.
 */
public class Usage_Fragment extends Fragment implements View.OnClickListener {

	public interface Usage_Fragment_Listener {
		void onUsage_Power();

		void onUsage_Water();

		void onUsage_Gas();

		void onUsage_Solar();
	}

	private Usage_Fragment_Listener listener;
	private View tv_power, tv_water, tv_gas, tv_solar;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		listener = (Usage_Fragment_Listener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_usage, container, false);
		DBHelper DBNew = DBHelper.getInstance(getActivity());
		tv_power = tile(rootView, R.id.tv_power, DBNew.getFeatureShowStatus("Power"));
		tv_water = tile(rootView, R.id.tv_water, DBNew.getFeatureShowStatus("Water"));
		tv_gas = tile(rootView, R.id.tv_gas, DBNew.getFeatureShowStatus("Gas"));
		tv_solar = tile(rootView, R.id.tv_solar, DBNew.getFeatureShowStatus("Solar"));
		((GlobalAccess) getActivity().getApplicationContext()).findAlltexts((ViewGroup) rootView);
		return rootView;
	}

	/**
	 * GONE rather than INVISIBLE, so a tile whose feature is off takes no room. Its click listener
	 * is still set but can never fire.
	 */
	private View tile(View rootView, int id, boolean isShow) {
		View tile = rootView.findViewById(id);
		tile.setVisibility(isShow ? View.VISIBLE : View.GONE);
		tile.setOnClickListener(this);
		return tile;
	}

	@Override
	public void onClick(View v) {
		// Compares the clicked view by identity with the four stored tiles, so a click from any
		// other view does nothing.
		if (v == tv_power) {
			listener.onUsage_Power();
		} else if (v == tv_water) {
			listener.onUsage_Water();
		} else if (v == tv_gas) {
			listener.onUsage_Gas();
		} else if (v == tv_solar) {
			listener.onUsage_Solar();
		}
	}
}
