/*
 * Binds the multi_view layout, whose only exposed view is its FrameLayout root. No child lookups
 * are needed, so bind just checks for null and casts.
 */
package com.zenvitra.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitra.map.R;

public final class MultiViewBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	/**
	 * Points at the same FrameLayout as rootView; both fields name one object.
	 */
	@NonNull
	public final FrameLayout frameLayout;

	private MultiViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout) {
		this.rootView = rootView;
		this.frameLayout = frameLayout;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static MultiViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MultiViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.multi_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MultiViewBinding bind(@NonNull View rootView) {
		// No id is resolved here, so a null root is rejected explicitly with the message rootView
		// instead of failing later.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		FrameLayout frameLayout = (FrameLayout) rootView;

		return new MultiViewBinding((FrameLayout) rootView, frameLayout);
	}
}
