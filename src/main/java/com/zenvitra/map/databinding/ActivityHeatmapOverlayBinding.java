/*
 * Wraps the activity_heatmap_overlay layout so callers reach its root RelativeLayout, a TextView
 * and an AMap MapView through typed fields instead of repeated id lookups. Both inflate overloads
 * end in bind. bind resolves each child by id once, then either builds the immutable holder or
 * throws naming the first absent view.
 */
package com.zenvitra.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.zenvitra.map.R;

public final class ActivityHeatmapOverlayBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final TextView heatItemTv;

	@NonNull
	public final MapView mapview;

	private ActivityHeatmapOverlayBinding(@NonNull RelativeLayout rootView, @NonNull TextView heatItemTv,
			@NonNull MapView mapview) {
		this.rootView = rootView;
		this.heatItemTv = heatItemTv;
		this.mapview = mapview;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityHeatmapOverlayBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates without attaching, so parent only supplies layout parameters. When attachToParent
	 * is true the root is added by hand, which needs a non-null parent or addView throws a
	 * NullPointerException.
	 */
	@NonNull
	public static ActivityHeatmapOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_heatmap_overlay, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityHeatmapOverlayBinding bind(@NonNull View rootView) {
		// A missing required view breaks out to the exception below, reporting its id.
		int id;
		missingId: {
			id = R.id.heat_item_tv;
			TextView heatItemTv = ViewBindings.findChildViewById(rootView, id);
			if (heatItemTv == null) {
				break missingId;
			}

			id = R.id.mapview;
			MapView mapview = ViewBindings.findChildViewById(rootView, id);
			if (mapview == null) {
				break missingId;
			}

			// The cast assumes the layout's root is a RelativeLayout; any other root type fails
			// with ClassCastException.
			return new ActivityHeatmapOverlayBinding((RelativeLayout) rootView, heatItemTv, mapview);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
