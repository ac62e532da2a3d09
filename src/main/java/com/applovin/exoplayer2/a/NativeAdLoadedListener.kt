package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.c.e_2
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref
import share.iklan.unit.NativeUnit

/**
 * d is the target and c picks the branch in invoke. The type of e follows c: Ref.IntRef for the ad
 * listener, and otherwise as each branch casts it.
 */
class z_2(@JvmField val d: Any, @JvmField val c: Int, @JvmField val e: Any) :
    com.applovin.exoplayer2.l.p_2.a_2<Any?>, NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        ((d) as NativeUnit).let {
            NativeUnit.onAdmobAdLoaded(
                it,
                e as Ref.IntRef,
                nativeAd
            )
        }
    }

    override fun invoke(p1: Any?) {
        // Any c other than 0 or 1 takes the last branch and casts e to e_2.
        when (c) {
            0 -> ((d) as b_2.a_2).let {
                a_2.v(
                    it,
                    e as com.applovin.exoplayer2.m.o,
                    p1 as b_2
                )
            }
            1 -> ((d) as b_2.a_2).let {
                a_2.c(
                    it,
                    e as String,
                    p1 as b_2
                )
            }
            else -> ((d) as b_2.a_2).let {
                a_2.j0(
                    it,
                    e as e_2,
                    p1 as b_2
                )
            }
        }
    }
}
