// Stand-in for play-services-maps (com.google.android.gms.maps.model.Polygon) in this project, not
// the real library. A polygon kept in memory by the GoogleMap stand-in that made it: its vertices,
// a tag, and remove() which takes it off that map. Colors are dropped: nothing is drawn, and no tap
// reaches it.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class Polygon {
    private final List<LatLng> points;
    private final Collection<Polygon> owner;
    private Object tag;

    /**
     * Made by GoogleMap.addPolygon; owner is that map's list of polygons, which remove() edits.
     */
    public Polygon(PolygonOptions options, Collection<Polygon> owner) {
        this.points = Collections.unmodifiableList(new ArrayList<>(options.points));
        this.owner = owner;
    }

    public List<LatLng> getPoints() {
        return points;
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
