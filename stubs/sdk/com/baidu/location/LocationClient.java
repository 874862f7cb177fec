package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Baidu location SDK's LocationClient (not served by the registry). It reports
 * what Android's LocationManager gives: on start() the last known fix (GPS first, then network)
 * and then each update, to every registered listener, on the main thread. A GPS fix has type 61,
 * a network fix 161. Without the location permission or a provider, no fix is reported. When an
 * address is wanted, each fix gets its province, city, district and street from the client's
 * Android Geocoder. The constructor throws nothing.
 */
public class LocationClient {
    private final Context context;
    private final Geocoder geocoder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private BDLocation last;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.geocoder = Geocoder.isPresent() ? new Geocoder(this.context, Locale.getDefault()) : null;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Starts locating. The first fix is posted, so listeners registered right after start() (as
     * the callers do) receive it too.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                LocationManager lm = manager();
                if (lm == null) {
                    return;
                }
                Location known = lastKnown(lm);
                if (known != null) {
                    deliver(known);
                }
                for (String provider : providers()) {
                    try {
                        if (lm.isProviderEnabled(provider)) {
                            lm.requestLocationUpdates(provider, 10000L, 10f, updates, Looper.getMainLooper());
                        }
                    } catch (SecurityException | IllegalArgumentException ignored) {
                        // no permission or no such provider: nothing is reported from it
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
        LocationManager lm = manager();
        if (lm != null) {
            try {
                lm.removeUpdates(updates);
            } catch (SecurityException ignored) {
                // nothing was requested
            }
        }
    }

    /** The latest fix reported, or else the latest one Android knows; null when there is none. */
    public BDLocation getLastKnownLocation() {
        if (last != null) {
            return last;
        }
        LocationManager lm = manager();
        Location known = lm == null ? null : lastKnown(lm);
        return known == null ? null : convert(known);
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private String[] providers() {
        return option.openGps
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER};
    }

    private Location lastKnown(LocationManager lm) {
        for (String provider : providers()) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null) {
                    return l;
                }
            } catch (SecurityException | IllegalArgumentException ignored) {
                // no permission or no such provider
            }
        }
        return null;
    }

    private void deliver(Location location) {
        if (!started) {
            return;
        }
        last = convert(location);
        for (BDLocationListener l : listeners) {
            l.onReceiveLocation(last);
        }
    }

    private BDLocation convert(Location location) {
        BDLocation b = new BDLocation();
        b.latitude = location.getLatitude();
        b.longitude = location.getLongitude();
        b.locType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        if (option.needAddress && geocoder != null) {
            try {
                List<Address> found = geocoder.getFromLocation(b.latitude, b.longitude, 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    b.country = a.getCountryName();
                    b.province = a.getAdminArea();
                    b.city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
                    b.district = a.getSubLocality();
                    b.street = a.getThoroughfare();
                    b.streetNumber = a.getSubThoroughfare();
                }
            } catch (Exception ignored) {
                // no geocoder service: the fix is reported without an address
            }
        }
        return b;
    }
}
