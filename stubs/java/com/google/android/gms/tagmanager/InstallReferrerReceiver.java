// Stand-in for play-services-tagmanager's InstallReferrerReceiver (not served): keeps the install referrer for Tag Manager's campaign macros, as the library does.
package com.google.android.gms.tagmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallReferrerReceiver extends BroadcastReceiver {

  /**
   * Only INSTALL_REFERRER broadcasts with a "referrer" extra are kept; the last one wins.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    String referrer = intent.getStringExtra("referrer");
    if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction()) && referrer != null) {
      context.getSharedPreferences("gtm_install_referrer", Context.MODE_PRIVATE)
          .edit().putString("referrer", referrer).apply();
    }
  }
}
