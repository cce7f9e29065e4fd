/*
 * Builds one ad handle from a context and a config at construction and keeps it in a final field.
 */
package sa;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbkv;
import com.google.android.gms.internal.ads.zzbkw;

public final class AdHandleHolder {

  public final zzbkv adHandle;

  public AdHandleHolder(final Context context, final zzbkw config) {
    this.adHandle = new zzbkv(context, config);
  }
}
