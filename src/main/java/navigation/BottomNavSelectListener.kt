package navigation

import android.Manifest
import android.net.Uri
import android.os.Build
import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import com.karumi.dexter.Dexter
import com.sikabustudio.bts_suga_wallpaper.R
import com.yalantis.ucrop.UCrop
import detail.DownloadPermissionListener
import detail.SavePermissionListener
import detail.ShareImageLambda
import helper.DownloadHelper
import eltelin.lunak.wallpaper.presentation.screen.detail.DetailActivity
import java.io.File
import detail.BitmapLoader

/**
 * The detail screen's bottom bar: favorite, download, share and set as wallpaper act on the image
 * the pager shows. Below API 33 download and share ask for storage access first.
 */
class BottomNavSelectListener(private val activity: DetailActivity) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Uses the page shown at tap time. An empty adapter throws IndexOutOfBoundsException.
        val image = activity.adapter.images[activity.binding.viewPager.currentItem]
        // S_V2 is API 32, so permissions are asked through Android 12L and skipped from API 33.
        val askPermission = Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2
        when (item.itemId) {
            R.id.menu_favorite -> activity.viewModel.setFavorite(image)
            R.id.menu_download -> if (askPermission) {
                // The image is fixed here, before the permission dialog, so swiping meanwhile does
                // not change which image is downloaded.
                Dexter.withContext(activity)
                    .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(DownloadPermissionListener(activity, image))
                    .check()
            } else {
                // The activity serves as both the context and the ImageListHost.
                DownloadHelper.download(activity, activity, image)
            }
            R.id.menu_share -> if (askPermission) {
                Dexter.withContext(activity)
                    .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(SavePermissionListener(activity, image))
                    .check()
            } else {
                // Sharing needs the bitmap loaded first; ShareImageLambda receives it on the main
                // thread.
                BitmapLoader.loadHd(activity, image, ShareImageLambda(activity))
            }
            R.id.menu_wallpaper -> {
                // The crop screen writes the chosen part of the image to a new cache file, in the
                // screen's proportions; its result goes to the activity's result callback.
                val metrics = activity.resources.displayMetrics
                // A timestamped name gives each crop its own file, so an earlier result is not
                // overwritten.
                val destination = Uri.fromFile(File(activity.cacheDir, "wallpaper-${System.currentTimeMillis()}.jpg"))
                activity.resultLauncher.launch(
                    UCrop.of(Uri.parse(image.hdUrl()), destination)
                        .withAspectRatio(metrics.widthPixels.toFloat(), metrics.heightPixels.toFloat())
                        .getIntent(activity)
                )
            }
        }
        // Actions only: no item stays selected.
        return false
    }
}
