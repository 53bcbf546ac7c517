/*
 * Holds process-wide static state and static helpers used by the app's tasks. configs,
 * productsByType and labelsResponse start null until they are assigned. findLabelValue reads
 * labelsResponse, and TopUpTask reads configs. The device helpers read the Wi-Fi, telephony and
 * connectivity services from a Context and fall back to the Empty label on failure. Some of them
 * also raise a modal alert through showAlert.
 */
package com.SeldeDor.android;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.MapsItems.ProductsDicValue;
import com.lordevex.wsMobile.responses.GetApplicativeConfigurationsResult;
import com.lordevex.wsMobile.responses.Label;
import com.lordevex.wsMobile.responses.LabelsResponse;

import java.util.HashMap;
import java.util.List;

public final class DeviceUtils {

  public static List<GetApplicativeConfigurationsResult> configs = null;
  public static HashMap<Integer, List<ProductsDicValue>> productsByType = null;
  public static LabelsResponse labelsResponse = null;
  /**
   * Holds the most recently created alert; each showAlert call replaces it.
   */
  public static AlertDialog alertDialog;
  public static String currentPassword;
  public static String currentLogin;
  public static final Integer[] emptyIntegers = new Integer[0];

  /**
   * Returns the Wi-Fi MAC address, or the Empty label. A null address also raises the
   * Wi-Fi-disabled alert, while an exception returns Empty without an alert.
   */
  public static String getMacAddress(Context context) {
    String macAddress;
    try {
      WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
      WifiInfo wifiInfo = wifiMan.getConnectionInfo();
      macAddress = wifiInfo.getMacAddress();
      if (macAddress == null) {
        showAlert(Labels.Wifi_Disable.getValue(), Labels.Wifi_Disable_Title.getValue(), context);
        macAddress = Labels.Empty.getValue();
      }
    } catch (Exception e) {
      macAddress = Labels.Empty.getValue();
    }
    return macAddress;
  }

  /**
   * Returns the value of the first label whose name equals labelName, or null when labels are not
   * loaded or none matches.
   */
  public static String findLabelValue(String labelName) {
    String result = null;
    Label searched = null;
    if (labelsResponse != null && labelsResponse.labels != null) {
      for (Label label : labelsResponse.labels) {
        if (label.getLabelName().equals(labelName)) {
          searched = label;
          break;
        }
      }
      if (searched != null) result = searched.getLabelValue();
    }

    return result;
  }

  /**
   * Left-justifies text in a field of the given width: padRight("abc", 5) gives "abc" plus two
   * spaces. Longer text is not truncated.
   */
  public static String padRight(String text, int width) {
    return String.format("%-" + width + "s", text);
  }

  public static void showToast(CharSequence message, Context context) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
  }

  /**
   * The alert cannot be dismissed with the back button; only the OK button closes it, by
   * cancelling it through DialogDismissListener.
   */
  public static void showAlert(String message, String title, Context context)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(message)
        .setTitle(title)
        .setCancelable(false)
        .setPositiveButton(Labels.AndroidOk.getValue(), new DialogDismissListener());
   alertDialog = builder.create();
   alertDialog.show();
  }

  /**
   * Only an exception triggers the IMEI alert and the Empty result; otherwise the device ID is
   * returned as reported.
   */
  public static String getImei(Context context) {
    String imei;
    try {
      TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      imei = manager.getDeviceId();
    } catch (Exception e) {
      showAlert(Labels.Imei_Not_Available.getValue(), Labels.Imei_Not_Available_Title.getValue(), context);
      imei = Labels.Empty.getValue();
    }
    return imei;

  }

  public static String getIpAddress(Context context) {
    String ipAddress;
    try {
      WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
      // The Wi-Fi address int keeps the first octet in its low byte, so 0x0100A8C0 formats as
      // 192.168.0.1. Each getConnectionInfo call reads the value again.
      ipAddress = String.format("%d.%d.%d.%d", new Object[] { Integer.valueOf(wifiMan.getConnectionInfo().getIpAddress() & 0xFF),
          Integer.valueOf(wifiMan.getConnectionInfo().getIpAddress() >> 8 & 0xFF), Integer.valueOf(wifiMan.getConnectionInfo().getIpAddress() >> 16 & 0xFF),
          Integer.valueOf(wifiMan.getConnectionInfo().getIpAddress() >> 24 & 0xFF) });
      if (ipAddress == null) {
        showAlert(Labels.Wifi_Disable.getValue(), Labels.Wifi_Disable_Title.getValue(), context);
        ipAddress = Labels.Empty.getValue();
      }
    } catch (Exception e) {
      ipAddress = Labels.Empty.getValue();
    }
    return ipAddress;
  }

  /**
   * Returns true only when an active network exists and reports itself connected; any exception
   * yields false.
   */
  public static boolean isNetworkAvailable(Context context)
  {
    boolean isAvailable = false;
    try {
      ConnectivityManager connMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = connMan.getActiveNetworkInfo();
      isAvailable = (networkInfo != null) && (networkInfo.isConnected());
    } catch (Exception e) {}
    return isAvailable;
  }
}
