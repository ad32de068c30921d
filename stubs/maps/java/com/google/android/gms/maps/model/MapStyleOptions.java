// Stand-in for play-services-maps (com.google.android.gms.maps.model.MapStyleOptions) in this
// project, not the real library. loadRawResourceStyle reads the raw resource's text (UTF-8), as
// the style JSON; the JSON is not checked and no style is ever drawn.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class MapStyleOptions {
    private final String json;

    private MapStyleOptions(String json) {
        this.json = json;
    }

    /**
     * Throws Resources.NotFoundException when the resource is missing or can't be read.
     */
    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new MapStyleOptions(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new Resources.NotFoundException("Failed to read resource " + resourceId + ": " + e);
        }
    }
}
