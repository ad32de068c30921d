// Stand-in for play-services-maps (com.google.android.gms.maps.model.Marker) in this project, not
// the real library. A marker kept in memory by the GoogleMap stand-in that made it: position, title,
// a tag, and remove() which takes it off that map. Nothing is drawn; snippet and icon are dropped.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final Collection<Marker> owner;
    private Object tag;

    /**
     * Made by GoogleMap.addMarker; owner is that map's list of markers, which remove() edits.
     */
    public Marker(MarkerOptions options, Collection<Marker> owner) {
        this.position = options.position;
        this.title = options.title;
        this.owner = owner;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        owner.remove(this);
    }
}
