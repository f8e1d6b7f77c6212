/*
 * Builds a one-line description of the host app from its label, version name and CPU ABI,
 * separated by single spaces, for example "Notes 2.1 arm64-v8a". The label and version are looked
 * up once and kept in volatile fields. Build.CPU_ABI is read again on every call.
 */
package collector;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.Serializable;

public final class AppInfoCollector extends BaseCollector {
    public final Context context;
    public volatile String appLabel;
    public volatile String versionName;

    public AppInfoCollector(Context context2) {
        super(zone.bi.mobile.fingerprint.api.FingerprintParameter.AgentAppInfo);
        this.context = context2;
    }

    @Override
    public final Serializable collect() {
        StringBuilder sb = new StringBuilder();
        // A null label is looked up again on the next call, including one left null by a failed
        // lookup. StringBuilder writes a null as the text "null".
        if (this.appLabel == null) {
            String appLabel2 = null;
            try {
                Context context2 = this.context;
                ApplicationInfo applicationInfo = context2.getApplicationInfo();
                // A labelRes of 0 means the app has no string resource for its label, so
                // PackageManager supplies the label instead.
                if (applicationInfo.labelRes == 0) {
                    appLabel2 = context2.getPackageManager().getApplicationLabel(applicationInfo).toString();
                } else {
                    appLabel2 = context2.getString(applicationInfo.labelRes);
                }
            } catch (Exception e) {
            }
            this.appLabel = appLabel2;
        }
        sb.append(this.appLabel).append(" ");
        if (this.versionName == null) {
            String versionName2 = null;
            try {
                Context context3 = this.context;
                try {
                    versionName2 = context3.getPackageManager().getPackageInfo(context3.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e2) {
                    versionName2 = "";
                }
            } catch (Exception e3) {
            }
            this.versionName = versionName2;
        }
        return sb.append(this.versionName).append(" ").append(Build.CPU_ABI).toString();
    }
}
