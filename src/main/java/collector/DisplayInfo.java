/*
 * Builds a serializable map of display entries, but only when the holder has a display manager and
 * more than one display is attached. Each entry in the holder's list becomes a nested map stored
 * under its index as a string, holding the pair's first and second values under the two keys.
 * getValue returns exactly what collect builds.
 */
package collector;

import android.hardware.display.DisplayManager;

import util.ValuePair;

import java.io.Serializable;

public final class DisplayInfo extends BaseCollector {
   public static final String firstKey = CollectorUtils.decode(new byte[]{});
   public static final String secondKey = CollectorUtils.decode(new byte[]{});
   public final Class2faApiHolder source;

   public DisplayInfo(final Class2faApiHolder source) {
      super(zone.bi.mobile.fingerprint.api.ParameterType.ShareScreenInfo);
      this.source = source;
   }

   @Override
   public final Serializable getValue() {
      return this.collect();
   }

   @Override
   public final zone.bi.mobile.fingerprint.api.serialize.model.SerializableMap collect() {
      final zone.bi.mobile.fingerprint.api.serialize.model.SerializableMap result = new zone.bi.mobile.fingerprint.api.serialize.model.SerializableMap();
      final Class2faApiHolder source = this.source;
      // With no display manager, or with a single display, the loop is skipped and an empty map is
      // returned.
      if (source.displayManager != null && ((DisplayManager)source.displayManager).getDisplays().length > 1) {
         for (int i = 0; i < source.getEntries().size(); ++i) {
            final zone.bi.mobile.fingerprint.api.serialize.model.SerializableMap entry = new zone.bi.mobile.fingerprint.api.serialize.model.SerializableMap();
            // From the seventh entry on, only the last one is added.
            if (i >= 6) {
               // Example: with ten entries, indices 0 to 5 are copied as they are, then key "6"
               // receives entry 9 and the method returns, so at most seven keys are ever written.
               int last = source.getEntries().size() - 1;
               entry.put(DisplayInfo.firstKey, (Serializable)((ValuePair)source.getEntries().get(last)).first);
               entry.put(DisplayInfo.secondKey, (Serializable)((ValuePair)source.getEntries().get(last)).second);
               result.put(String.valueOf(i), entry);
               return result;
            }

            entry.put(DisplayInfo.firstKey, (Serializable)((ValuePair)source.getEntries().get(i)).first);
            entry.put(DisplayInfo.secondKey, (Serializable)((ValuePair)source.getEntries().get(i)).second);
            result.put(String.valueOf(i), entry);
         }
      }

      return result;
   }
}
