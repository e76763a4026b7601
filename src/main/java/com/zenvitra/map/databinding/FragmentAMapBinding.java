/*
 * Binds the fragment_a_map layout, exposing the ivLocation ImageView and an AMap MapView beside
 * the RelativeLayout root. Callers inflate through either overload or bind an existing view. Every
 * path ends in bind, which finds each child once and fails fast if one is absent.
 */
package com.zenvitra.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.zenvitra.map.R;

public final class FragmentAMapBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView ivLocation;

	@NonNull
	public final MapView mMapView;

	private FragmentAMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLocation,
			@NonNull MapView mMapView) {
		this.rootView = rootView;
		this.ivLocation = ivLocation;
		this.mMapView = mMapView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentAMapBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * The parent, when given, only shapes the root's layout parameters. Attachment happens below
	 * via addView, so attachToParent true needs a non-null parent.
	 */
	@NonNull
	public static FragmentAMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_a_map, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentAMapBinding bind(@NonNull View rootView) {
		// A missing required view breaks out to the exception below, reporting its id.
		int id;
		// Views are checked in field order, so if both are missing the error names ivLocation, the
		// last id assigned before the break.
		missingId: {
			id = R.id.ivLocation;
			ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
			if (ivLocation == null) {
				break missingId;
			}

			id = R.id.mMapView;
			MapView mMapView = ViewBindings.findChildViewById(rootView, id);
			if (mMapView == null) {
				break missingId;
			}

			return new FragmentAMapBinding((RelativeLayout) rootView, ivLocation, mMapView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
