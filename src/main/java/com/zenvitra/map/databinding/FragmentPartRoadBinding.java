/*
 * Binds the fragment_part_road layout, whose RelativeLayout root holds a single jsbridge
 * BridgeWebView. The binding does no web setup; it only hands callers a typed reference to
 * roadWebview after checking that the view exists.
 */
package com.zenvitra.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitra.map.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class FragmentPartRoadBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final BridgeWebView roadWebview;

	private FragmentPartRoadBinding(@NonNull RelativeLayout rootView, @NonNull BridgeWebView roadWebview) {
		this.rootView = rootView;
		this.roadWebview = roadWebview;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentPartRoadBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * The root is inflated detached and added to parent only when attachToParent is true; that
	 * case needs a non-null parent.
	 */
	@NonNull
	public static FragmentPartRoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_part_road, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentPartRoadBinding bind(@NonNull View rootView) {
		// A missing required view breaks out to the exception below, reporting its id.
		int id;
		missingId: {
			id = R.id.road_webview;
			// With only one lookup, a thrown exception here always names road_webview.
			BridgeWebView roadWebview = ViewBindings.findChildViewById(rootView, id);
			if (roadWebview == null) {
				break missingId;
			}

			// Requires a RelativeLayout root, otherwise the cast throws.
			return new FragmentPartRoadBinding((RelativeLayout) rootView, roadWebview);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
