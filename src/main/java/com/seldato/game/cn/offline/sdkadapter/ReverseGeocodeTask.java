package com.seldato.game.cn.offline.sdkadapter;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.List;
import java.util.Locale;

/**
 * Resolves the location to at most one address and stores it in FGApplication.address. With no
 * result, address keeps its previous value.
 */
class ReverseGeocodeTask implements Runnable {
    final LocationUpdateListener listener;
    private final Location location;

    ReverseGeocodeTask(LocationUpdateListener locationUpdateListener, Location location) {
        this.listener = locationUpdateListener;
        this.location = location;
    }

    @Override
    public void run() {
        // getFromLocation throws IOException when the network or service is unavailable. Any
        // exception is only printed.
        try {
            List<Address> addresses = new Geocoder(this.listener.application.getApplicationContext(), Locale.getDefault()).getFromLocation(this.location.getLatitude(), this.location.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0) {
                FGApplication.address = addresses.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
