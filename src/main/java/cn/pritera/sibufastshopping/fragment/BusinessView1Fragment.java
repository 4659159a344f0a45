/*
 * A fragment whose view is the business list layout, inflated with the container's layout
 * parameters but not attached, so the container can add it.
 */
package cn.pritera.sibufastshopping.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pritera.sibufastshopping.R;

public class BusinessView1Fragment extends Fragment {

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view=inflater.inflate(R.layout.view_business_listlayout, container, false);
		
		return view;
	}

}
