/*
 * Interface whose constant fields run their initializers when the interface is initialized: three
 * Play Billing broadcast action strings, each followed by a zzju constant, are passed to zzcd.zzc.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzcd;
import com.google.android.gms.internal.play_billing.zzju;

public interface BillingBroadcastRegistry {
  /**
   * Interface fields are implicitly static final, so registerActions runs once, during interface
   * initialization.
   */
  boolean registered = registerActions();
  /**
   * Always 0.
   */
  int initialValue = computeInitialValue();

  static int computeInitialValue() {
    return 0;
  }

  /**
   * Pairs each billing broadcast action with its zzju constant.
   *
   * @return Always true.
   */
  static boolean registerActions() {
    zzcd.zzc(
        "com.android.vending.billing.PURCHASES_UPDATED", zzju.PURCHASES_UPDATED_ACTION,
        "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", zzju.LOCAL_PURCHASES_UPDATED_ACTION,
        "com.android.vending.billing.ALTERNATIVE_BILLING", zzju.ALTERNATIVE_BILLING_ACTION);
    return true;
  }
}
