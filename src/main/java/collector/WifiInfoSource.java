/*
 * Reads one Wi-Fi property chosen by a number at construction: the connected SSID, the signal
 * strength, or the channel worked out from the connection frequency. The constructor picks the
 * parameter type from that number and collect switches on the same field. Missing data in the SSID
 * and RSSI branches is raised as a collection exception with code 1 and rethrown unchanged.
 */
package collector;

import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.Serializable;

public final class WifiInfoSource extends BaseCollector {
   /**
    * 0 selects the channel, 1 the SSID and 2 the RSSI; collect sends every value other than 0 and
    * 1 to the RSSI branch.
    */
   public final int type;
   public final WifiManager wifiManager;

   public WifiInfoSource(WifiManager wifiManager, int type) {
      super(type == 1 ? zone.bi.mobile.fingerprint.api.ParameterType.SSID : (type == 2 ? zone.bi.mobile.fingerprint.api.ParameterType.WifiRssi : zone.bi.mobile.fingerprint.api.ParameterType.WifiChannel));
      this.type = type;
      this.wifiManager = wifiManager;
   }

   @Override
   public final Serializable collect() {
      try {
         WifiInfo wifiInfo;
         int frequency;
         String ssid;
         switch (this.type) {
            case 0:
               // A missing manager here does not throw: it is treated as frequency 0, which falls
               // to the default "0".
               WifiManager wifiManager = this.wifiManager;
               if (wifiManager != null) {
                  frequency = wifiManager.getConnectionInfo().getFrequency();
               } else {
                  frequency = 0;
               }

               // Maps the connection frequency in MHz to a Wi-Fi channel number.
               String wifiChannel;
               // Frequencies must match exactly; the 2.4 GHz channels 1 to 13 step by 5 MHz from
               // 2412, channel 14 sits alone at 2484, and 5 GHz channels follow channel = (MHz -
               // 5000) / 5, so 5180 gives "36".
               switch (frequency) {
                  case 2412:
                     wifiChannel = "1";
                     break;
                  case 2417:
                     wifiChannel = "2";
                     break;
                  case 2422:
                     wifiChannel = "3";
                     break;
                  case 2427:
                     wifiChannel = "4";
                     break;
                  case 2432:
                     wifiChannel = "5";
                     break;
                  case 2437:
                     wifiChannel = "6";
                     break;
                  case 2442:
                     wifiChannel = "7";
                     break;
                  case 2447:
                     wifiChannel = "8";
                     break;
                  case 2452:
                     wifiChannel = "9";
                     break;
                  case 2457:
                     wifiChannel = "10";
                     break;
                  case 2462:
                     wifiChannel = "11";
                     break;
                  case 2467:
                     wifiChannel = "12";
                     break;
                  case 2472:
                     wifiChannel = "13";
                     break;
                  case 2484:
                     wifiChannel = "14";
                     break;
                  case 5180:
                     wifiChannel = "36";
                     break;
                  case 5190:
                     wifiChannel = "38";
                     break;
                  case 5200:
                     wifiChannel = "40";
                     break;
                  case 5210:
                     wifiChannel = "42";
                     break;
                  case 5220:
                     wifiChannel = "44";
                     break;
                  case 5230:
                     wifiChannel = "46";
                     break;
                  case 5240:
                     wifiChannel = "48";
                     break;
                  case 5260:
                     wifiChannel = "52";
                     break;
                  case 5280:
                     wifiChannel = "56";
                     break;
                  case 5300:
                     wifiChannel = "60";
                     break;
                  case 5320:
                     wifiChannel = "64";
                     break;
                  case 5500:
                     wifiChannel = "100";
                     break;
                  case 5520:
                     wifiChannel = "104";
                     break;
                  case 5540:
                     wifiChannel = "108";
                     break;
                  case 5560:
                     wifiChannel = "112";
                     break;
                  case 5580:
                     wifiChannel = "116";
                     break;
                  case 5600:
                     wifiChannel = "120";
                     break;
                  case 5620:
                     wifiChannel = "124";
                     break;
                  case 5640:
                     wifiChannel = "128";
                     break;
                  case 5660:
                     wifiChannel = "132";
                     break;
                  case 5680:
                     wifiChannel = "136";
                     break;
                  case 5700:
                     wifiChannel = "140";
                     break;
                  case 5745:
                     wifiChannel = "149";
                     break;
                  case 5765:
                     wifiChannel = "153";
                     break;
                  case 5785:
                     wifiChannel = "157";
                     break;
                  case 5805:
                     wifiChannel = "161";
                     break;
                  case 5825:
                     wifiChannel = "165";
                     break;
                  default:
                     // Any frequency not listed, such as 5170 or a 6 GHz frequency, is reported as
                     // "0".
                     wifiChannel = "0";
               }

               return wifiChannel;
            case 1:
               if (this.wifiManager == null) {
                  throw new CollectionException("mWifiManager == null", 1);
               }

               wifiInfo = this.wifiManager.getConnectionInfo();
               if (wifiInfo == null) {
                  throw new CollectionException("wifiInfo == null", 1);
               }

               // Only a fully associated connection is reported; while connecting, scanning or
               // disconnected, this branch throws.
               if (wifiInfo.getSupplicantState() != SupplicantState.COMPLETED) {
                  throw new CollectionException("wifiInfo.getSupplicantState() != SupplicantState.COMPLETED", 1);
               }

               ssid = wifiInfo.getSSID();
               if (ssid != null) {
                  // The system wraps UTF-8 SSIDs in double quotes; every quote character is
                  // removed, so "\"home\"" becomes home.
                  ssid = ssid.replace("\"", "");
               }

               // The placeholder "<unknown ssid>" means the system did not reveal the name, and it
               // is treated as a failure like a null SSID.
               if (ssid != null && !ssid.equals("<unknown ssid>")) {
                  return ssid;
               }

               throw new CollectionException("ssid == null || ssid.equals(UNKNOWN_SSID)", 1);
            default:
               if (this.wifiManager == null) {
                  throw new CollectionException("mWifiManager == null", 1);
               }

               // The RSSI in dBm is returned as a decimal string, so -67 becomes "-67".
               return String.valueOf(this.wifiManager.getConnectionInfo().getRssi());
         }
      } catch (Throwable thrown) {
         // Collection exceptions and any other throwable leave unchanged, without being wrapped in
         // a RuntimeException.
         throw sneakyThrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
