/*
 * Turns a stored query result into a Google Mobile Ads request and hands it to a subclass to load.
 * The final loadAd fixes the check and the request building, while subclasses supply performLoad
 * and show.
 */
package app.ads.scar;

import android.content.Context;

import ads.ScarAd;
import ads.ScarAdConfig;
import ads.ScarLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;

public abstract class ScarAdLoader implements ScarAd {

    public final com.unity3d.scar.adapter.common.c_2 adapterCallback;
    public final ScarAdConfig adConfig;
    public final QueryInfo queryInfo;

    public ScarAdLoader(
            Context context,
            ScarAdConfig adConfig,
            QueryInfo queryInfo,
            com.unity3d.scar.adapter.common.c_2 adapterCallback) {
        this.adConfig = adConfig;
        this.queryInfo = queryInfo;
        this.adapterCallback = adapterCallback;
    }

    /** Loads an ad. */
    @Override
    public final void loadAd(ScarLoadCallback callback) {
        // Without queryInfo no request is built and performLoad is not reached. The only outcome
        // is an a_2 from a_2.b passed to handleError, and the given callback is not called.
        if (queryInfo != null) {
            AdInfo adInfo = new AdInfo(queryInfo, adConfig.getAdString());
            AdRequest adRequest = new AdRequest.Builder().setAdInfo(adInfo).build();
            performLoad(adRequest, callback);
        } else {
            com.unity3d.scar.adapter.common.a_2 error =
                    com.unity3d.scar.adapter.common.a_2.b(adConfig);
            adapterCallback.handleError(error);
        }
    }
    public abstract void performLoad(AdRequest adRequest, ScarLoadCallback callback);
}
