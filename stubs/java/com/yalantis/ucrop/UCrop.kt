// Stand-in for uCrop (com.github.yalantis:ucrop), which is not served here: UCrop.of(source, destination)
// .withAspectRatio(x, y).getIntent(context) opens UCropActivity, which crops the source to the destination
// without a cropping UI (the largest centred part in the given proportions) and returns its Uri under
// EXTRA_OUTPUT_URI, as uCrop does.
package com.yalantis.ucrop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class UCrop private constructor(source: Uri, destination: Uri) {
    private val extras = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, source)
        putParcelable(EXTRA_OUTPUT_URI, destination)
    }

    fun withAspectRatio(x: Float, y: Float): UCrop {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x)
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y)
        return this
    }

    fun getIntent(context: Context): Intent = Intent(context, UCropActivity::class.java).putExtras(extras)

    companion object {
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY"
        const val RESULT_ERROR = 96

        @JvmStatic
        fun of(source: Uri, destination: Uri) = UCrop(source, destination)
    }
}
