package app.di.modules

import android.content.Context
import eltelin.lunak.wallpaper.data.cache.raw.ConfigJson

/**
 * Builds ConfigJson; a missing Context gets no custom error here.
 */
val ConfigJsonDefinition: Function2<yb.h_2, vb.a_2, ConfigJson> = { it, _ ->
    ConfigJson(
            it.a(null, Context::class, null) as Context
    )
}
