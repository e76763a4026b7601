/*
 * Binds the fragment_fore_map layout, gathering a CompassView, an ImageView, a MapView and a
 * ScaleView from the minenavi map library under one RelativeLayout root. Construction always goes
 * through bind, which looks each child up once by id. The resulting object keeps final references,
 * so callers read fields instead of searching the tree again. The fields belong only to the view
 * tree this binding was built from.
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

import com.zenvitra.map.R;
import com.minedata.minenavi.map.CompassView;
import com.minedata.minenavi.map.MapView;
import com.minedata.minenavi.map.ScaleView;

public final class FragmentForeMapBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final CompassView compassView;

	@NonNull
	public final ImageView ivLocation;

	@NonNull
	public final MapView mapView;

	@NonNull
	public final ScaleView scaleView;

	private FragmentForeMapBinding(@NonNull RelativeLayout rootView, @NonNull CompassView compassView,
			@NonNull ImageView ivLocation, @NonNull MapView mapView, @NonNull ScaleView scaleView) {
		this.rootView = rootView;
		this.compassView = compassView;
		this.ivLocation = ivLocation;
		this.mapView = mapView;
		this.scaleView = scaleView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentForeMapBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflating with a parent but attachToParent false yields a detached root with layout
	 * parameters from that parent. Passing true with no parent fails at addView.
	 */
	@NonNull
	public static FragmentForeMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_fore_map, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentForeMapBinding bind(@NonNull View rootView) {
		// A missing required view breaks out to the exception below, reporting its id.
		int id;
		// Lookups run compassView, ivLocation, mapView, scaleView. The id variable tracks the one
		// in progress, so the message reports the first absent view in that order.
		missingId: {
			id = R.id.compassView;
			CompassView compassView = ViewBindings.findChildViewById(rootView, id);
			if (compassView == null) {
				break missingId;
			}

			id = R.id.ivLocation;
			ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
			if (ivLocation == null) {
				break missingId;
			}

			id = R.id.mapView;
			MapView mapView = ViewBindings.findChildViewById(rootView, id);
			if (mapView == null) {
				break missingId;
			}

			id = R.id.scaleView;
			ScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
			if (scaleView == null) {
				break missingId;
			}

			// Casting the root to RelativeLayout throws ClassCastException if the layout's root is
			// any other type.
			return new FragmentForeMapBinding((RelativeLayout) rootView, compassView, ivLocation, mapView, scaleView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
