/*
 * Waits for a broadcast and acts once. If the pending zzx is set and its zzb() holds, it logs when
 * zza() allows, hands the pending object to zzd.zza with a zero delay, then unregisters and clears
 * pending so later deliveries return early.
 */
package com.google.firebase.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class zzw extends BroadcastReceiver {
  final zzx zza;
  private zzx pending;

  public zzw(zzx outer, zzx pending) {
    this.zza = outer;
    this.pending = pending;
  }

  @Override
  public final synchronized void onReceive(Context context, Intent intent) {
    zzx pending = this.pending;
    if (pending == null) {
      return;
    }
    if (!pending.zzb()) {
      return;
    }

    if (zzx.zza()) {
      Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
    }
    pending.zzd.zza(pending, 0L);
    context.unregisterReceiver(this);
    this.pending = null;
  }
}
