/*
 * Inflates the fragment_zq layout with no parent, keeps it in contentView and returns it; it does
 * nothing else.
 */
package com.zalmeza.app.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmeza.app.R;

public class SimpleFragment extends Fragment {
	View contentView;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.fragment_zq,null);
		return contentView;
	}

}
