/*
 * Cell-info update callback whose onCellInfo ignores every list it receives.
 */
package collector;

import android.telephony.TelephonyManager;

import java.util.List;

public final class CellInfoCallback extends TelephonyManager.CellInfoCallback {
   public final void onCellInfo(List cellInfo) {
   }
}
