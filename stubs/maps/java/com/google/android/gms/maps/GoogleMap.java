// Stand-in for play-services-maps (com.google.android.gms.maps.GoogleMap) in this project, not the
// real library. It draws nothing. It keeps the camera, markers, polygons, style and listeners in
// memory. moveCamera/animateCamera change the camera at once (no animation) and then post, on the
// main thread, one camera-move-started (reason 3, a move made by the app), camera-move and
// camera-idle round to the listeners. The visible region comes from the camera, the zoom and the
// size of the map view, with Web Mercator math (256 dp world at zoom 0); areas across the 180th
// meridian are cut at it. No tap reaches the marker or polygon listeners, and the info window
// adapter is kept but never asked for a view. getMarkers/getPolygons are extra, for tests to see
// what the app put on the map, and clickInfoWindow for a test to tap a marker's info window.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    static final double TILE_DP = 256.0;
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    private final View view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), MIN_ZOOM);
    private boolean cameraEventsPosted = false;
    private MapStyleOptions mapStyle;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnPolygonClickListener onPolygonClickListener;

    /**
     * view is the map fragment's view; its size and density give the visible region.
     */
    GoogleMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        double worldSize = TILE_DP * density() * Math.pow(2.0, cameraPosition.zoom);
        double halfWidth = viewWidth() / 2.0 / worldSize;
        double halfHeight = viewHeight() / 2.0 / worldSize;
        double x = worldX(cameraPosition.target.longitude);
        double y = worldY(cameraPosition.target.latitude);
        LatLngBounds bounds = LatLngBounds.builder()
                .include(new LatLng(latitudeOf(Math.min(1.0, y + halfHeight)), longitudeOf(Math.max(0.0, x - halfWidth))))
                .include(new LatLng(latitudeOf(Math.max(0.0, y - halfHeight)), longitudeOf(Math.min(1.0, x + halfWidth))))
                .build();
        return new Projection(new VisibleRegion(bounds));
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.resolve(this);
        postCameraEvents();
    }

    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.resolve(this);
        postCameraEvents();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    /**
     * Removes every marker and polygon.
     */
    public void clear() {
        markers.clear();
        polygons.clear();
    }

    /**
     * Keeps the style and reports it as applied.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        return true;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        onPolygonClickListener = listener;
    }

    /**
     * Stand-in only: the markers now on the map, in the order they were added.
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /**
     * Stand-in only: the polygons now on the map, in the order they were added.
     */
    public List<Polygon> getPolygons() {
        return Collections.unmodifiableList(new ArrayList<>(polygons));
    }

    /**
     * Stand-in only: a tap on the marker's info window, as the user makes it.
     */
    public void clickInfoWindow(Marker marker) {
        if (onInfoWindowClickListener != null) onInfoWindowClickListener.onInfoWindowClick(marker);
    }

    /**
     * Camera changes made before the posted round runs are reported in that one round.
     */
    private void postCameraEvents() {
        if (cameraEventsPosted) return;
        cameraEventsPosted = true;
        mainHandler.post(() -> {
            cameraEventsPosted = false;
            if (onCameraMoveStartedListener != null) {
                onCameraMoveStartedListener.onCameraMoveStarted(REASON_DEVELOPER_ANIMATION);
            }
            if (onCameraMoveListener != null) onCameraMoveListener.onCameraMove();
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        });
    }

    int viewWidth() {
        return view.getWidth();
    }

    int viewHeight() {
        return view.getHeight();
    }

    float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }

    /**
     * Longitude to a world x in [0, 1], west to east.
     */
    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /**
     * Latitude to a Web Mercator world y in [0, 1], north to south.
     */
    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI);
    }

    static double longitudeOf(double worldX) {
        return worldX * 360.0 - 180.0;
    }

    static double latitudeOf(double worldY) {
        return Math.toDegrees(2.0 * Math.atan(Math.exp((0.5 - worldY) * 2.0 * Math.PI)) - Math.PI / 2.0);
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
