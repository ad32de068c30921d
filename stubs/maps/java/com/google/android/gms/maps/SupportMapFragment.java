// Stand-in for play-services-maps (com.google.android.gms.maps.SupportMapFragment) in this project,
// not the real library. Its view is an empty FrameLayout; each view gets its own GoogleMap
// stand-in. getMapAsync hands that map to the callback on the main thread, posted, once the view
// exists (a callback waiting when the view goes away waits for the next view).
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waitingCallbacks = new ArrayList<>();
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        map = new GoogleMap(view);
        List<OnMapReadyCallback> callbacks = new ArrayList<>(waitingCallbacks);
        waitingCallbacks.clear();
        for (OnMapReadyCallback callback : callbacks) {
            deliver(callback);
        }
    }

    @Override
    public void onDestroyView() {
        map = null;
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            waitingCallbacks.add(callback);
        } else {
            deliver(callback);
        }
    }

    private void deliver(OnMapReadyCallback callback) {
        mainHandler.post(() -> {
            if (map == null) {
                waitingCallbacks.add(callback);
            } else {
                callback.onMapReady(map);
            }
        });
    }
}
