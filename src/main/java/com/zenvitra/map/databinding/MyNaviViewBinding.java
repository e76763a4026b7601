/*
 * Binds the my_navi_view layout: several RelativeLayout groups, the custom widgets HorCarTmc,
 * MyLaneView, MyTurnIconView and TmcBar, an ImageView and a set of TextViews under one
 * RelativeLayout root. It is used on its own or, as ActivityMineNaiDirBinding shows, bound onto an
 * included subtree. bind resolves each child by id once, in field order, and the constructor
 * stores them as final fields. Callers then update the panel through these references without
 * further lookups.
 */
package com.zenvitra.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitra.map.R;
import com.zenvitra.map.ui.widget.HorCarTmc;
import com.zenvitra.map.ui.widget.MyLaneView;
import com.zenvitra.map.ui.widget.MyTurnIconView;
import com.zenvitra.map.ui.widget.TmcBar;

public final class MyNaviViewBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	/**
	 * RL1, RL2, RL3 and RLTurn are exposed only as RelativeLayout containers, found by the ids
	 * RL_1, RL_2, RL_3 and RL_turn.
	 */
	@NonNull
	public final RelativeLayout RL1;

	@NonNull
	public final RelativeLayout RL2;

	@NonNull
	public final RelativeLayout RL3;

	@NonNull
	public final RelativeLayout RLTurn;

	@NonNull
	public final HorCarTmc horCarTmc;

	@NonNull
	public final ImageView ivBottomTrafficLight;

	/**
	 * Same object as rootView; bind assigns the root itself rather than searching for a child.
	 */
	@NonNull
	public final RelativeLayout myNaviInfo;

	@NonNull
	public final MyLaneView naviLandBand;

	@NonNull
	public final TmcBar tmcBarView;

	@NonNull
	public final MyTurnIconView turnIconView;

	@NonNull
	public final TextView tvArriveTime;

	@NonNull
	public final TextView tvResidualTimeDistance;

	@NonNull
	public final TextView tvTime;

	@NonNull
	public final TextView tvTrafficLightNumber;

	@NonNull
	public final TextView tvTurnAction;

	@NonNull
	public final TextView tvTurnDistance;

	@NonNull
	public final TextView tvTurnRoadName;

	/**
	 * Private, so instances come only from bind, which ensures every argument is non-null and that
	 * rootView and myNaviInfo coincide.
	 */
	private MyNaviViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RL1,
			@NonNull RelativeLayout RL2, @NonNull RelativeLayout RL3, @NonNull RelativeLayout RLTurn,
			@NonNull HorCarTmc horCarTmc, @NonNull ImageView ivBottomTrafficLight, @NonNull RelativeLayout myNaviInfo,
			@NonNull MyLaneView naviLandBand, @NonNull TmcBar tmcBarView, @NonNull MyTurnIconView turnIconView,
			@NonNull TextView tvArriveTime, @NonNull TextView tvResidualTimeDistance, @NonNull TextView tvTime,
			@NonNull TextView tvTrafficLightNumber, @NonNull TextView tvTurnAction, @NonNull TextView tvTurnDistance,
			@NonNull TextView tvTurnRoadName) {
		this.rootView = rootView;
		this.RL1 = RL1;
		this.RL2 = RL2;
		this.RL3 = RL3;
		this.RLTurn = RLTurn;
		this.horCarTmc = horCarTmc;
		this.ivBottomTrafficLight = ivBottomTrafficLight;
		this.myNaviInfo = myNaviInfo;
		this.naviLandBand = naviLandBand;
		this.tmcBarView = tmcBarView;
		this.turnIconView = turnIconView;
		this.tvArriveTime = tvArriveTime;
		this.tvResidualTimeDistance = tvResidualTimeDistance;
		this.tvTime = tvTime;
		this.tvTrafficLightNumber = tvTrafficLightNumber;
		this.tvTurnAction = tvTurnAction;
		this.tvTurnDistance = tvTurnDistance;
		this.tvTurnRoadName = tvTurnRoadName;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static MyNaviViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * parent only supplies layout parameters during inflation. A true attachToParent adds the root
	 * afterwards and needs a non-null parent.
	 */
	@NonNull
	public static MyNaviViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.my_navi_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Works on a standalone my_navi_view root or on the root of an include, as
	 * ActivityMineNaiDirBinding passes. Either way the root must be a RelativeLayout and every id
	 * must lie beneath it.
	 */
	@NonNull
	public static MyNaviViewBinding bind(@NonNull View rootView) {
		// A missing required view breaks out to the exception below, reporting its id.
		int id;
		missingId: {
			// If several views are missing, only the first in this order is reported; for example,
			// missing tv_time and tv_turnAction reports tv_time.
			id = R.id.RL_1;
			RelativeLayout RL1 = ViewBindings.findChildViewById(rootView, id);
			if (RL1 == null) {
				break missingId;
			}

			id = R.id.RL_2;
			RelativeLayout RL2 = ViewBindings.findChildViewById(rootView, id);
			if (RL2 == null) {
				break missingId;
			}

			id = R.id.RL_3;
			RelativeLayout RL3 = ViewBindings.findChildViewById(rootView, id);
			if (RL3 == null) {
				break missingId;
			}

			id = R.id.RL_turn;
			RelativeLayout RLTurn = ViewBindings.findChildViewById(rootView, id);
			if (RLTurn == null) {
				break missingId;
			}

			id = R.id.horCarTmc;
			HorCarTmc horCarTmc = ViewBindings.findChildViewById(rootView, id);
			if (horCarTmc == null) {
				break missingId;
			}

			id = R.id.iv_bottomTrafficLight;
			ImageView ivBottomTrafficLight = ViewBindings.findChildViewById(rootView, id);
			if (ivBottomTrafficLight == null) {
				break missingId;
			}

			// No lookup here: myNaviInfo is the root itself, so this step cannot fail and leaves
			// id unchanged from iv_bottomTrafficLight.
			RelativeLayout myNaviInfo = (RelativeLayout) rootView;

			id = R.id.naviLandBand;
			MyLaneView naviLandBand = ViewBindings.findChildViewById(rootView, id);
			if (naviLandBand == null) {
				break missingId;
			}

			// findChildViewById returns whatever type the assignment asks for. A view with this id
			// but a different class would throw ClassCastException at this line rather than break
			// out.
			id = R.id.tmcBar_view;
			TmcBar tmcBarView = ViewBindings.findChildViewById(rootView, id);
			if (tmcBarView == null) {
				break missingId;
			}

			id = R.id.turnIconView;
			MyTurnIconView turnIconView = ViewBindings.findChildViewById(rootView, id);
			if (turnIconView == null) {
				break missingId;
			}

			id = R.id.tv_arriveTime;
			TextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
			if (tvArriveTime == null) {
				break missingId;
			}

			id = R.id.tv_residualTimeDistance;
			TextView tvResidualTimeDistance = ViewBindings.findChildViewById(rootView, id);
			if (tvResidualTimeDistance == null) {
				break missingId;
			}

			id = R.id.tv_time;
			TextView tvTime = ViewBindings.findChildViewById(rootView, id);
			if (tvTime == null) {
				break missingId;
			}

			id = R.id.tv_trafficLightNumber;
			TextView tvTrafficLightNumber = ViewBindings.findChildViewById(rootView, id);
			if (tvTrafficLightNumber == null) {
				break missingId;
			}

			id = R.id.tv_turnAction;
			TextView tvTurnAction = ViewBindings.findChildViewById(rootView, id);
			if (tvTurnAction == null) {
				break missingId;
			}

			id = R.id.tv_turnDistance;
			TextView tvTurnDistance = ViewBindings.findChildViewById(rootView, id);
			if (tvTurnDistance == null) {
				break missingId;
			}

			id = R.id.tv_turnRoadName;
			TextView tvTurnRoadName = ViewBindings.findChildViewById(rootView, id);
			if (tvTurnRoadName == null) {
				break missingId;
			}

			// Arguments follow the constructor's parameter order. The root appears twice, cast
			// here for rootView and already held as myNaviInfo.
			return new MyNaviViewBinding((RelativeLayout) rootView, RL1, RL2, RL3, RLTurn, horCarTmc,
					ivBottomTrafficLight, myNaviInfo, naviLandBand, tmcBarView, turnIconView, tvArriveTime,
					tvResidualTimeDistance, tvTime, tvTrafficLightNumber, tvTurnAction, tvTurnDistance,
					tvTurnRoadName);
		}
		// getResourceName turns the numeric id into its package:type/name form so the message
		// identifies the view, for example ending in id/tv_time.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
