package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.c.e_2
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref
import share.iklan.unit.NativeUnit

/**
 * target is cast per override and kind picks the branch in invoke. The type of argument follows
 * kind: Ref.IntRef for the ad listener, and otherwise as each branch casts it.
 */
class NativeAdLoadedListener(@JvmField val target: Any, @JvmField val kind: Int, @JvmField val argument: Any) :
    com.applovin.exoplayer2.l.p_2.a_2<Any?>, NativeAd.OnNativeAdLoadedListener {
    /**
     * This listener always casts argument to Ref.IntRef, whatever kind holds. An instance built
     * for invoke with another argument type throws here.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        (target as NativeUnit).let {
            NativeUnit.onAdmobAdLoaded(
                it,
                argument as Ref.IntRef,
                nativeAd
            )
        }
    }

    override fun invoke(listener: Any?) {
        // Any kind other than 0 or 1 takes the last branch and casts argument to e_2.
        when (kind) {
            // kind 0 requires argument to be an o.
            0 -> (target as b_2.a_2).let {
                a_2.v(
                    it,
                    argument as com.applovin.exoplayer2.m.o,
                    listener as b_2
                )
            }
            // kind 1 requires argument to be a String.
            1 -> (target as b_2.a_2).let {
                a_2.c(
                    it,
                    argument as String,
                    listener as b_2
                )
            }
            else -> (target as b_2.a_2).let {
                a_2.j0(
                    it,
                    argument as e_2,
                    listener as b_2
                )
            }
        }
    }
}
