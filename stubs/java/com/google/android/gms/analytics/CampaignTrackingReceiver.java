// Stand-in for play-services-analytics' CampaignTrackingReceiver (its -impl AAR is not served): keeps the install campaign the store hands over, as the library does before its next hit.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {

  static final String INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";

  /**
   * Only INSTALL_REFERRER broadcasts with a "referrer" extra are kept; the last one wins.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    String referrer = intent.getStringExtra("referrer");
    if (INSTALL_REFERRER.equals(intent.getAction()) && referrer != null) {
      context.getSharedPreferences("gaInstallData", Context.MODE_PRIVATE)
          .edit().putString("referrer", referrer).apply();
    }
  }
}
