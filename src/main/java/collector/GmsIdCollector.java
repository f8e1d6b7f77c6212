/*
 * Returns a cached identifier for the configured parameter. When no usable value is cached, it
 * checks Google Play services, schedules a CollectionJob of kind 4 on the shared executor and
 * fails the current call. The value only arrives on a later call, once the cache is filled. The
 * collector also declares the permissions it depends on.
 */
package collector;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

import java.io.Serializable;
import java.util.HashSet;

import zone.bi.mobile.fingerprint.api.FingerprintParameter;

public final class GmsIdCollector extends BaseCollector implements TaskExecutor, StoreHolder {
    public final Context context;
    public int mAttempts;
    public final CollectorUtils store;

    public GmsIdCollector(FingerprintParameter features, Context context2, CollectorUtils store2) {
        super(features);
        this.store = store2;
        this.context = context2;
    }

    @Override
    public final CollectorTask createTask() {
        return new CollectionJob(this, 4);
    }

    @Override
    public final CollectorUtils getStore() {
        return this.store;
    }

    @Override
    public final Serializable collect() {
        try {
            String gmsId = (String) getCachedValue(TimedCache.MAX_AGE_MS);
            // A cached "0" is treated like a missing value and triggers a new fetch.
            if (gmsId != null && !gmsId.equals("0")) {
                return gmsId;
            }
            // isGooglePlayServicesAvailable returns 0 (ConnectionResult.SUCCESS) only when the
            // services are usable. Otherwise no job is queued and the call fails with
            // FingerprintException.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context) != 0) {
                throw new FingerprintException("!GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext)");
            }
            TaskExecutor.EXECUTOR.execute(new CollectionJob(this, 4));
            throw new CollectionException("cachedValue == null", 0);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final HashSet getPermissions() {
        // The permission set is built from these five names on each call.
        return CollectorUtils.toSet(new String[]{PermissionNames.ACCESS_ADSERVICES_ATTRIBUTION, PermissionNames.ACCESS_ADSERVICES_TOPICS, PermissionNames.ACCESS_NETWORK_STATE, PermissionNames.ACCESS_WIFI_STATE, PermissionNames.INTERNET});
    }

    // Rethrows checked exceptions that collect() does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
