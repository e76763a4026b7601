/*
 * Binds the activity_mine_nai_dir layout: a RelativeLayout root that hosts an included navigation
 * panel and the app's own MapView. bind resolves the include first and hands it to
 * MyNaviViewBinding.bind. The nested binding's views are therefore checked before mapMultiView,
 * and any failure among them surfaces from that inner call.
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
import com.zenvitra.map.ui.MapView;

public final class ActivityMineNaiDirBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	/**
	 * Holds a complete nested binding rather than a bare view, so its children are reached as
	 * layoutNavi.tvTime and so on.
	 */
	@NonNull
	public final MyNaviViewBinding layoutNavi;

	/**
	 * Refers to the same object as rootView, since bind assigns the root itself.
	 */
	@NonNull
	public final RelativeLayout main;

	@NonNull
	public final MapView mapMultiView;

	private ActivityMineNaiDirBinding(@NonNull RelativeLayout rootView, @NonNull MyNaviViewBinding layoutNavi,
			@NonNull RelativeLayout main, @NonNull MapView mapMultiView) {
		this.rootView = rootView;
		this.layoutNavi = layoutNavi;
		this.main = main;
		this.mapMultiView = mapMultiView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityMineNaiDirBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * With attachToParent true and a null parent, the call fails at addView. The inflater itself
	 * is never told to attach, so the root is added at most once.
	 */
	@NonNull
	public static ActivityMineNaiDirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_mine_nai_dir, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityMineNaiDirBinding bind(@NonNull View rootView) {
		// A missing required view breaks out to the exception below, reporting its id.
		int id;
		missingId: {
			id = R.id.layout_navi;
			View layoutNavi = ViewBindings.findChildViewById(rootView, id);
			if (layoutNavi == null) {
				break missingId;
			}
			// Throws its own missing-view exception if a child inside the include is absent,
			// naming that child's id.
			MyNaviViewBinding binding_layoutNavi = MyNaviViewBinding.bind(layoutNavi);

			RelativeLayout main = (RelativeLayout) rootView;

			// This MapView is the app's own com.zenvitra.map.ui.MapView, unlike the AMap MapView used
			// by other bindings.
			id = R.id.mapMultiView;
			MapView mapMultiView = ViewBindings.findChildViewById(rootView, id);
			if (mapMultiView == null) {
				break missingId;
			}

			return new ActivityMineNaiDirBinding((RelativeLayout) rootView, binding_layoutNavi, main, mapMultiView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
