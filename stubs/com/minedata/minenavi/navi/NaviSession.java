// Stand-in for the MineData SDK's NaviSession (no registry serves it): plans straight-leg routes and follows one by location fixes or by a simulation.
package com.minedata.minenavi.navi;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.minedata.minenavi.location.MineLocation;
import com.minedata.minenavi.location.MineLocationListener;
import com.minedata.minenavi.location.MineLocationManager;
import com.minedata.minenavi.mapdal.PoiFavorite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

public class NaviSession {
    private static NaviSession instance;

    private final Set<MineNaviListener> listeners = new CopyOnWriteArraySet<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable simStep = this::simStep;
    /** The route being navigated, null when not navigating. */
    private RouteBase route;
    private int routesTaken;
    private boolean tiBarSent;
    private boolean simulating;
    private float simSpeed = 10f;
    private double simTravelled;

    private NaviSession() {
    }

    public static synchronized NaviSession getInstance() {
        if (instance == null) {
            instance = new NaviSession();
        }
        return instance;
    }

    public void init(Context context, NaviSessionParams params) {
    }

    public void enableSound(boolean enable) {
    }

    public void setDataPreference(int preference) {
    }

    /** Adding a listener that is already added does nothing. */
    public void addMineNaviListener(MineNaviListener listener) {
        listeners.add(listener);
    }

    /** One route, straight through start, ways and end; the result is posted to the main thread. */
    public void calculateDriveRoute(PoiFavorite start, List<PoiFavorite> ways, PoiFavorite end, RoutePlan plan, int count) {
        List<Point> points = new ArrayList<>();
        points.add(start.pos);
        for (PoiFavorite way : ways) {
            points.add(way.pos);
        }
        points.add(end.pos);
        boolean tooClose = RouteBase.metres(start.pos, end.pos) < 10;
        RouteCollection routes = new RouteCollection(Collections.singletonList(new RouteBase(points.toArray(new Point[0]))));
        main.post(() -> fire(l -> {
            if (tooClose) {
                l.onCalculateRouteFailed(new RouterErrorInfo(1));
            } else {
                l.onCalculateRouteSuccess(routes);
            }
        }));
    }

    /** From now on each location fix advances the navigation along this route. */
    public void takeRoute(RouteBase route) {
        this.route = route;
        tiBarSent = false;
        int taken = ++routesTaken;
        // A listener per route taken, as others may clear the manager's listeners; older ones fall silent.
        MineLocationManager.getInstance().addListener(new MineLocationListener() {
            @Override
            public void onLocationChanged(MineLocation location) {
                if (taken == routesTaken && NaviSession.this.route != null && !simulating) {
                    advance(NaviSession.this.route.travelled(location.getLatitude(), location.getLongitude()));
                }
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onSimLocationChanged(MineLocation location) {
            }
        });
    }

    public void takeRouteQuietly(RouteBase route) {
        takeRoute(route);
    }

    /** Metres per second. */
    public void setEmulatorNaviSpeed(float speed) {
        simSpeed = speed;
    }

    /** Moves along the taken route from its start, one step a second on the main looper. */
    public void startSimulation() {
        simulating = true;
        simTravelled = 0;
        RouteBase r = route;
        fire(l -> l.onSimNaviBegin(r));
        main.postDelayed(simStep, 1000);
    }

    public boolean isInSimulation() {
        return simulating;
    }

    public void endSimulation() {
        stopSimulation();
        RouteBase r = route;
        fire(l -> l.onSimNaviEnd(r));
    }

    public void removeRoute() {
        stopSimulation();
        route = null;
        fire(MineNaviListener::onRouteRemoved);
    }

    private void simStep() {
        simTravelled += simSpeed;
        advance(simTravelled);
        if (simulating) {
            main.postDelayed(simStep, 1000);
        }
    }

    private void stopSimulation() {
        simulating = false;
        main.removeCallbacks(simStep);
    }

    /** Reports progress; within 20 m of the end the navigation arrives and ends. */
    private void advance(double travelled) {
        RouteBase r = route;
        int length = r.getLength(), done = (int) Math.round(Math.min(travelled, length));
        if (!tiBarSent) {
            tiBarSent = true;
            // One section over the whole bar, state 0: no traffic data here.
            TmcSections sections = new TmcSections(new int[]{100}, new int[]{0}, 1);
            fire(l -> l.onTiBarUpdated(sections));
        }
        NaviSessionData data = new NaviSessionData(done, length);
        fire(l -> l.onTracking(data));
        fire(l -> l.onDistanceChanged(length - done));
        if (length - done <= 20) {
            boolean simulated = simulating;
            stopSimulation();
            route = null;
            fire(MineNaviListener::onArriveDestination);
            if (simulated) {
                fire(l -> l.onSimNaviEnd(r));
            }
            fire(MineNaviListener::onNaviEnded);
        }
    }

    private void fire(Consumer<MineNaviListener> event) {
        for (MineNaviListener listener : listeners) {
            event.accept(listener);
        }
    }
}
