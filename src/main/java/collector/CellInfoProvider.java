/*
 * Supplies cell data to the base reader by asking the system for a fresh cell-info update and then
 * returning the list already held, never null.
 */
package collector;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import telephony.CellInfoReader;

public final class CellInfoProvider extends CellInfoReader {
   public final ModeExecutor callback = new ModeExecutor(0);

   public CellInfoProvider(final Context context, final int n) {
      super(context, n, 20);
   }

   @Override
   public final List getCellInfos(TelephonyManager manager) {
      CellInfoCallback cellInfoCallback = new CellInfoCallback();
      // The update request is asynchronous and its results go to a callback that drops them, so
      // the list read next is what the system held before this request.
      manager.requestCellInfoUpdate(this.callback, cellInfoCallback);
      List<CellInfo> allCellInfo = manager.getAllCellInfo();
      // A null answer from the system becomes an empty list, so callers can iterate without a null
      // check.
      return allCellInfo == null ? new ArrayList<>() : allCellInfo;
   }
}
