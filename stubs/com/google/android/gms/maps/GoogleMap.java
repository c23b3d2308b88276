/*
 * Stand-in for Google Maps (it cannot draw without Play services): keeps the lines, markers and
 * camera it is given and draws them on a plain view, the camera's target in the middle.
 */
package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    private final View view;
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private boolean myLocationEnabled;

    GoogleMap(View view) {
        this.view = view;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void clear() {
        polylines.clear();
        markers.clear();
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        view.invalidate();
    }

    /**
     * The camera moves at once with no animation, unlike the library.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * Only stores the flag: no location dot is drawn and no permission is checked, whereas the
     * library throws SecurityException without location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * Not part of the library's GoogleMap; it returns the map's own list rather than a copy.
     */
    public List<Polyline> getPolylines() {
        return polylines;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    /** Web-Mercator pixels at the camera's zoom, relative to the view's middle. */
    private float[] toScreen(LatLng point) {
        double scale = 256 * Math.pow(2, cameraPosition.zoom) / 360.0;
        double x = (point.longitude - cameraPosition.target.longitude) * scale;
        double y = (mercator(cameraPosition.target.latitude) - mercator(point.latitude)) * scale;
        return new float[]{(float) (view.getWidth() / 2 + x), (float) (view.getHeight() / 2 + y)};
    }

    private static double mercator(double latitude) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
    }

    void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(230, 228, 220));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline polyline : polylines) {
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            for (int i = 1; i < polyline.getPoints().size(); i++) {
                float[] a = toScreen(polyline.getPoints().get(i - 1));
                float[] b = toScreen(polyline.getPoints().get(i));
                canvas.drawLine(a[0], a[1], b[0], b[1], paint);
            }
        }
        paint.setColor(Color.RED);
        for (Marker marker : markers) {
            float[] p = toScreen(marker.getPosition());
            canvas.drawCircle(p[0], p[1], 12, paint);
        }
    }
}
