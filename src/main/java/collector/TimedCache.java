/*
 * Lets a collector store and read its last value in a shared store under the collector's key,
 * checking each entry's timestamp against an age the caller gives. Implementers must also extend
 * BaseCollector, since both methods cast this to read the key.
 */
package collector;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public interface TimedCache {
   long MAX_AGE_MS = TimeUnit.DAYS.toMillis(999L);

   default Serializable getCachedValue(long maxAgeMs) {
      CacheEntry entry = this.cacheStore().get(((BaseCollector)this).key);
      // An entry counts as fresh only while its timestamp plus maxAgeMs is strictly later than
      // now; passing MAX_AGE_MS, 999 days, accepts almost any stored entry.
      return entry != null && entry.timestamp + maxAgeMs > System.currentTimeMillis() ? entry.value : null;
   }

   default void putCachedValue(Serializable value) {
      CollectorUtils store = this.cacheStore();
      BaseCollector baseCollector = (BaseCollector)this;
      CacheEntry entry;
      // A null value stores a null entry under the key, so later reads return null until a real
      // value is put.
      if (value != null) {
         entry = new CacheEntry(value);
      } else {
         entry = null;
      }

      store.put(baseCollector.key, entry);
   }

   CollectorUtils cacheStore();
}
