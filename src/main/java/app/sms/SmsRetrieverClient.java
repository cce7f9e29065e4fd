/*
 * Base client for the SMS Retriever API. Both constructors pass the base class one static API
 * descriptor, built once from a named builder and a client key.
 */
package app.sms;

import ac.RetrieverClientFactory;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.l_2;

public abstract class SmsRetrieverClient extends l_2 {
    public SmsRetrieverClient(final Activity activity) {
        // The activity is passed both as the context and as the second argument, which the Context
        // constructor leaves null.
        super(activity, activity, smsRetrieverApi, e_2.i, k_2.c);
    }

    public SmsRetrieverClient(final Context context) {
        super(context, null, smsRetrieverApi, e_2.i, k_2.c);
    }

    /**
     * SmsRetriever client api entry point.
     */
    private static final i smsRetrieverApi;

    static {
        // Runs once at class load, so smsRetrieverApi is set before either constructor can use it.
        final h_2 clientKey = new h_2();
        final com.google.android.gms.common.api.a_2 clientBuilder =
                new RetrieverClientFactory(7);

        smsRetrieverApi = new i("SmsRetriever.API", clientBuilder,
                clientKey);
    }
}
