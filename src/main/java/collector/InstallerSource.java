/*
 * Reports which package installed this app, asking the package manager once and keeping the answer
 * in a volatile field for later calls. A null answer is raised as a collection exception with code
 * 1 and is not cached, so the next call asks again.
 */
package collector;

import android.content.Context;

import java.io.Serializable;

public final class InstallerSource extends BaseCollector {
   public final Context context;
   public volatile String installerName;

   public InstallerSource(final Context context) {
      super(zone.bi.mobile.fingerprint.api.FingerprintParameter.InstallationSource);
      this.context = context;
   }

   @Override
   public final Serializable collect() {
      try {
         if (this.installerName == null) {
            final Context context = this.context;
            this.installerName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            if (this.installerName == null) {
               throw new CollectionException("pkg == null", 1);
            }
         }

         return this.installerName;
      } catch (Throwable thrown) {
         // Any throwable, including the collection exception above, leaves unchanged and
         // unwrapped, even though collect declares no checked exceptions.
         throw sneakyThrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
      // return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
