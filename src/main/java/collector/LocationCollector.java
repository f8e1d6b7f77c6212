/*
 * Reads one field of the device's best known location, chosen by the int type given at
 * construction. It caches that field as a string, with the maximum age taken from LocationConfig.
 * Every branch of collect follows the same path: read the cache, decide whether to refresh, check
 * the fine-location permission and the LocationManager, ask LocationUtils for the best Location,
 * format one field, store it with putCachedValue and return it. Failures are raised as
 * CollectionException with code 1 and rethrown unchecked through sneakyThrow.
 */
package collector;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import java.io.Serializable;
import java.util.Locale;

import zone.bi.mobile.fingerprint.api.FingerprintParameter;
import zone.bi.mobile.fingerprint.api.LocationConfig;

public final class LocationCollector extends BaseCollector implements TimedCache {
    public final Context context;
    public final LocationManager locationManager;
    public final LocationConfig request;
    public final CollectorUtils store;
    /**
     * Selects both the FingerprintParameter given to the base class and the branch taken in
     * collect. Type 0 pairs Timestamp with Location.getTime, and type 7 pairs Longitude with the
     * default branch.
     */
    public final int type;

    /**
     * getFeatures must run inside the super call, before any field is set. That is why it is
     * static and takes the type as an argument.
     */
    public LocationCollector(Context context2, CollectorUtils store2, LocationManager locationManager2, LocationConfig request2, int type2) {
        super(getFeatures(type2));
        this.type = type2;
        this.context = context2;
        this.store = store2;
        this.locationManager = locationManager2;
        this.request = request2;
    }

    /**
     * Maps the type to a parameter: 1 Speed, 2 Latitude, 3 Provider, 4 Bearing, 5 Accuracy, 6
     * VerticalAccuracy, 7 Longitude. Any other value, including 0, maps to Timestamp.
     */
    private static FingerprintParameter getFeatures(int type2) {
        switch (type2) {
            case 1:
                return FingerprintParameter.Speed;
            case 2:
                return FingerprintParameter.Latitude;
            case 3:
                return FingerprintParameter.Provider;
            case 4:
                return FingerprintParameter.Bearing;
            case 5:
                return FingerprintParameter.Accuracy;
            case 6:
                return FingerprintParameter.VerticalAccuracy;
            case 7:
                return FingerprintParameter.Longitude;
            default:
                return FingerprintParameter.Timestamp;
        }
    }

    /**
     * All branches return the same store that was passed to the constructor.
     */
    @Override
    public final CollectorUtils getStore() {
        switch (this.type) {
            case 1:
                return this.store;
            case 2:
                return this.store;
            case 3:
                return this.store;
            case 4:
                return this.store;
            case 5:
                return this.store;
            case 6:
                return this.store;
            default:
                return this.store;
        }
    }

    /**
     * The eight branches differ only in which Location field they read and how they format it. A
     * change to the refresh, permission or error rules has to be repeated in each branch.
     */
    @Override
    public final Serializable collect() {
        try {
            switch (this.type) {
                case 0:
                    String longitude = (String) getCachedValue(this.request.maxAge);
                    LocationManager locationManager2 = this.locationManager;
                    // Refreshes when nothing is cached, or when a manager exists and LocationUtils
                    // reports location as available. A cached value is reused only when the
                    // manager is null or location is unavailable. With a cached value and no
                    // manager, the cached string is returned without any permission check. With
                    // nothing cached and no manager, the call fails after the permission check
                    // with "mLocationManager == null".
                    if (longitude == null || (locationManager2 != null && LocationUtils.isLocationAvailable(locationManager2))) {
                        // Permission is checked before the manager, so a missing grant is reported
                        // even when the manager is also null.
                        if (!LocationUtils.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
                            throw new CollectionException("permission ACCESS_FINE_LOCATION was not granted", 1);
                        } else if (locationManager2 == null) {
                            throw new CollectionException("mLocationManager == null", 1);
                        } else {
                            // Having no best location is treated as an error, not as an empty
                            // value, and nothing is written to the cache.
                            Location bestLocation = LocationUtils.getBestLocation(locationManager2);
                            if (bestLocation != null) {
                                // Stores the fix time in milliseconds as a plain decimal string.
                                longitude = String.valueOf(bestLocation.getTime());
                                putCachedValue(longitude);
                            } else {
                                throw new CollectionException("bestLocation == null", 1);
                            }
                        }
                    }
                    return longitude;
                case 1:
                    String longitude2 = (String) getCachedValue(this.request.maxAge);
                    LocationManager locationManager4 = this.locationManager;
                    if (longitude2 == null || (locationManager4 != null && LocationUtils.isLocationAvailable(locationManager4))) {
                        if (!LocationUtils.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
                            throw new CollectionException("permission ACCESS_FINE_LOCATION was not granted", 1);
                        } else if (locationManager4 == null) {
                            throw new CollectionException("mLocationManager == null", 1);
                        } else {
                            Location bestLocation2 = LocationUtils.getBestLocation(locationManager4);
                            if (bestLocation2 != null) {
                                // Speed is widened from float to double before formatting. A value
                                // of 1.5f becomes "1.5", while 0.1f shows its float rounding as
                                // "0.10000000149011612".
                                longitude2 = Double.toString((double) bestLocation2.getSpeed());
                                putCachedValue(longitude2);
                            } else {
                                throw new CollectionException("bestLocation == null", 1);
                            }
                        }
                    }
                    return longitude2;
                case 2:
                    String longitude3 = (String) getCachedValue(this.request.maxAge);
                    LocationManager locationManager6 = this.locationManager;
                    if (longitude3 == null || (locationManager6 != null && LocationUtils.isLocationAvailable(locationManager6))) {
                        if (!LocationUtils.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
                            throw new CollectionException("permission ACCESS_FINE_LOCATION was not granted", 1);
                        } else if (locationManager6 == null) {
                            throw new CollectionException("mLocationManager == null", 1);
                        } else {
                            Location bestLocation3 = LocationUtils.getBestLocation(locationManager6);
                            if (bestLocation3 != null) {
                                // Latitude is formatted by CollectorUtils.formatDouble, the same
                                // helper the default branch uses for longitude.
                                longitude3 = CollectorUtils.formatDouble(bestLocation3.getLatitude());
                                putCachedValue(longitude3);
                            } else {
                                throw new CollectionException("bestLocation == null", 1);
                            }
                        }
                    }
                    return longitude3;
                case 3:
                    String longitude4 = (String) getCachedValue(this.request.maxAge);
                    LocationManager locationManager8 = this.locationManager;
                    if (longitude4 == null || (locationManager8 != null && LocationUtils.isLocationAvailable(locationManager8))) {
                        if (!LocationUtils.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
                            throw new CollectionException("permission ACCESS_FINE_LOCATION was not granted", 1);
                        } else if (locationManager8 == null) {
                            throw new CollectionException("mLocationManager == null", 1);
                        } else {
                            Location bestLocation4 = LocationUtils.getBestLocation(locationManager8);
                            if (bestLocation4 != null) {
                                String provider = bestLocation4.getProvider();
                                // A Location without a provider is stored as "undefined", so a
                                // value is still cached.
                                if (provider == null) {
                                    provider = "undefined";
                                }
                                longitude4 = provider;
                                putCachedValue(longitude4);
                            } else {
                                throw new CollectionException("bestLocation == null", 1);
                            }
                        }
                    }
                    return longitude4;
                case 4:
                    String longitude5 = (String) getCachedValue(this.request.maxAge);
                    LocationManager locationManager10 = this.locationManager;
                    if (longitude5 == null || (locationManager10 != null && LocationUtils.isLocationAvailable(locationManager10))) {
                        if (!LocationUtils.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
                            throw new CollectionException("permission ACCESS_FINE_LOCATION was not granted", 1);
                        } else if (locationManager10 == null) {
                            throw new CollectionException("mLocationManager == null", 1);
                        } else {
                            Location bestLocation5 = LocationUtils.getBestLocation(locationManager10);
                            if (bestLocation5 != null) {
                                longitude5 = String.format(Locale.US, "", new Object[]{Float.valueOf(bestLocation5.getBearing())});
                                putCachedValue(longitude5);
                            } else {
                                throw new CollectionException("bestLocation == null", 1);
                            }
                        }
                    }
                    return longitude5;
                case 5:
                    String longitude6 = (String) getCachedValue(this.request.maxAge);
                    LocationManager locationManager12 = this.locationManager;
                    if (longitude6 == null || (locationManager12 != null && LocationUtils.isLocationAvailable(locationManager12))) {
                        if (!LocationUtils.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
                            throw new CollectionException("permission ACCESS_FINE_LOCATION was not granted", 1);
                        } else if (locationManager12 == null) {
                            throw new CollectionException("mLocationManager == null", 1);
                        } else {
                            Location bestLocation6 = LocationUtils.getBestLocation(locationManager12);
                            if (bestLocation6 != null) {
                                // Horizontal accuracy is rounded to the nearest whole metre by
                                // Math.round, for example 12.5f to 13 and 12.4f to 12.
                                longitude6 = String.valueOf(Math.round(bestLocation6.getAccuracy()));
                                putCachedValue(longitude6);
                            } else {
                                throw new CollectionException("bestLocation == null", 1);
                            }
                        }
                    }
                    return longitude6;
                case 6:
                    // The version check comes before the cache read because
                    // getVerticalAccuracyMeters exists only from API 26. Below that level, even a
                    // cached value is not returned.
                    if (Build.VERSION.SDK_INT < 26) {
                        throw new CollectionException("Build.VERSION.SDK_INT < Build.VERSION_CODES.O", 1);
                    }
                    String longitude7 = (String) getCachedValue(this.request.maxAge);
                    LocationManager locationManager14 = this.locationManager;
                    if (longitude7 == null || (locationManager14 != null && LocationUtils.isLocationAvailable(locationManager14))) {
                        if (!LocationUtils.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
                            throw new CollectionException("permission ACCESS_FINE_LOCATION was not granted", 1);
                        } else if (locationManager14 == null) {
                            throw new CollectionException("mLocationManager == null", 1);
                        } else {
                            Location bestLocation7 = LocationUtils.getBestLocation(locationManager14);
                            if (bestLocation7 != null) {
                                // Vertical accuracy is rounded the same way as horizontal
                                // accuracy.
                                longitude7 = String.valueOf(Math.round(bestLocation7.getVerticalAccuracyMeters()));
                                putCachedValue(longitude7);
                            } else {
                                throw new CollectionException("bestLocation == null", 1);
                            }
                        }
                    }
                    return longitude7;
                default:
                    String longitude8 = (String) getCachedValue(this.request.maxAge);
                    LocationManager locationManager16 = this.locationManager;
                    if (longitude8 == null || (locationManager16 != null && LocationUtils.isLocationAvailable(locationManager16))) {
                        if (!LocationUtils.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
                            throw new CollectionException("permission ACCESS_FINE_LOCATION was not granted", 1);
                        } else if (locationManager16 == null) {
                            throw new CollectionException("mLocationManager == null", 1);
                        } else {
                            Location bestLocation8 = LocationUtils.getBestLocation(locationManager16);
                            if (bestLocation8 != null) {
                                // Handles type 7, and any type outside 0 to 6, by reading
                                // longitude.
                                longitude8 = CollectorUtils.formatDouble(bestLocation8.getLongitude());
                                putCachedValue(longitude8);
                            } else {
                                throw new CollectionException("bestLocation == null", 1);
                            }
                        }
                    }
                    return longitude8;
            }
        } catch (Throwable thrown) {
            // Everything thrown inside the switch, including CollectionException, leaves through
            // here with its type unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that collect() does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
