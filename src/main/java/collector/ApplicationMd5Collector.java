/*
 * Serves a cached value for the ApplicationMD5 parameter. On a cache miss it hands a CollectionJob
 * of kind 3 to the shared TaskExecutor.EXECUTOR and fails the current call with
 * CollectionException. A caller therefore gets a value only on a later call, once the cache holds
 * one that is young enough.
 */
package collector;

import android.content.Context;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.FingerprintParameter;

public final class ApplicationMd5Collector extends BaseCollector implements TaskExecutor {
    public final Context context;
    public final CollectorUtils store;

    public ApplicationMd5Collector(Context context2, CollectorUtils store2) {
        super(FingerprintParameter.ApplicationMD5);
        this.context = context2;
        this.store = store2;
    }

    @Override
    public final CollectorTask createTask() {
        return new CollectionJob(this, 3);
    }

    @Override
    public final CollectorUtils getStore() {
        return this.store;
    }

    @Override
    public final Serializable collect() {
        try {
            // A value older than TimedCache.MAX_AGE_MS counts as missing here.
            String md5 = (String) getCachedValue(TimedCache.MAX_AGE_MS);
            if (md5 != null) {
                return md5;
            }
            TaskExecutor.EXECUTOR.execute(new CollectionJob(this, 3));
            // The exception is thrown after scheduling, so every miss queues another job.
            throw new CollectionException("cachedValue == null", 0);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that collect() does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
