/*
 * Receives location updates for FGApplication. On a fix it stores the location in
 * FGApplication.location, unregisters itself so that further updates stop, and starts the address
 * lookup on a new thread so the geocoder call stays off the callback thread.
 */
package com.seldato.game.cn.offline.sdkadapter;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

class LocationUpdateListener implements LocationListener {
    final FGApplication application;

    LocationUpdateListener(FGApplication application) {
        this.application = application;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Only logged; location and address keep whatever values they had.
        com.seldato.common.log.Logger.debug("FGApplication", "定位模块不可用");
    }

    @Override
    public void onLocationChanged(Location location) {
        FGApplication.location = location;
        FGApplication.locationManager.removeUpdates(this);
        new Thread(new ReverseGeocodeTask(this, location)).start();
    }
}
