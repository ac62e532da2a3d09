/*
 * Runs the main wallpaper screen. It shows recent images in a two-column grid, lets the user
 * select up to 10 of them and download them one after another, and hosts a bottom-sheet menu, a
 * night-mode toggle, update and rating prompts, and ads. setActivity wires the adapters,
 * listeners, ads and download receiver, and setObserve feeds view-model LiveData into the lists.
 * The bulk flow shares state through imageAdapter.selectedImages, imageAdapter.mode and queue.
 * addSelectedImage fills the selection, downloadImage saves one image, and download trims the
 * finished image and starts the next. The receiver is registered in setActivity and unregistered
 * in onDestroy.
 */
package eltelin.lunak.wallpaper.presentation.screen.main

import android.Manifest
import android.app.DownloadManager
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.main.DisclaimerAction
import app.main.ImageClickReference
import app.main.ItemLongClickReference
import app.main.MainViewModel
import app.main.OpenFavoriteAction
import app.main.OpenStoreAction
import app.main.PrivacyPolicyAction
import app.main.RateAppAction
import app.main.UpdateAppAction
import app.main.RecentSelectAction
import app.main.ShareAppAction
import app.main.SheetClickListener
import app.main.DownloadClickListener
import app.dialogs.DefaultBottomSheet
import app.dialogs.MainBottomSheet
import dialogs.RatingDialog
import app.wallpaper.adapter.CategoryAdapter
import app.wallpaper.adapter.FavoriteAdapter
import app.wallpaper.adapter.MoreAppAdapter
import app.wallpaper.DownloadCompleteReceiver
import app.wallpaper.ImageListHost
import ui.ListenerAdapter
import helper.DownloadHelper
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.sikabustudio.bts_suga_wallpaper.R
import org.koin.android.ext.android.inject
import com.applovin.exoplayer2.a.ImageListObserver
import com.applovin.exoplayer2.a.MoreAppsObserver
import share.core.base.ViewState
import eltelin.lunak.wallpaper.databinding.ActivityMainBinding
import share.core.base.BaseActivity
import share.core.helper.KeepUpdate
import share.core.helper.PlayStore
import share.core.model.Image
import share.core.model.WrapperBundle
import share.iklan.GDPR
import share.iklan.unit.BannerUnit
import share.iklan.unit.InterstitialUnit
import share.iklan.unit.NativeUnit

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate), ImageListHost {

    /**
     * Injected lazily through Koin. It provides config, reviewTracker and the observed LiveData
     * used throughout the screen.
     */
    val viewModel by inject<MainViewModel>()
    /**
     * Built on first use. Its onCreate is called from setActivity and again from onResume whenever
     * no forced update is pending.
     */
    val interstitialUnit by lazy { InterstitialUnit(false, "grid") }
    val nativeUnit by lazy { NativeUnit() }
    /**
     * Starts as a mutable list. download replaces it with a filtered copy each time, so it is
     * never changed in place here.
     */
    override var queue: List<Pair<Image, Long>> = mutableListOf()
    /**
     * The code treats mode 1 as the normal state. It switches to 2 on the first selection, and
     * download sets it back to 1 when the selection empties.
     */
    val imageAdapter by lazy { FavoriteAdapter(showIndicator = true, indicatorCount = 10) }
    val categoryAdapter by lazy { CategoryAdapter() }
    val moreAppAdapter by lazy { MoreAppAdapter() }
    val navigator by lazy { MainBottomSheet() }
    val bulkDownloadDialog by lazy { DefaultBottomSheet() }
    private val updateDialog by lazy { DefaultBottomSheet() }
    private val ratingDialog by lazy { RatingDialog() }
    /**
     * Created during field initialization with this activity as host, before setActivity registers
     * it.
     */
    private val receiver = DownloadCompleteReceiver(this)

    /**
     * Adds an image to the bulk selection, capped at 10. When the list is already full the call
     * does nothing, including no button update.
     */
    fun addSelectedImage(model: Image) {
        // The check runs before toggling. With 10 already selected, tapping a selected image to
        // remove it is also ignored.
        if (imageAdapter.selectedImages.size != 10) {
            // The first selection moves the adapter out of mode 1, so later taps only toggle.
            if (imageAdapter.mode == 1) {
                imageAdapter.mode = 2
                imageAdapter.toggleSelection(model)
            } else {
                imageAdapter.toggleSelection(model)
            }
            // After an add the size is at least one, so the else branch only runs if toggleSelection
            // took the image out.
            if (imageAdapter.selectedImages.size > 0) {
                // With three images selected, for example, the button reads "Download 3 photos".
                safeBinding?.btnDownload?.text =
                    "Download ${imageAdapter.selectedImages.size} photos"
                safeBinding?.btnDownload?.isVisible = true
            } else {
                safeBinding?.btnDownload?.isVisible = false
            }
        }
    }

    /**
     * Removes a finished download from both the adapter selection and queue, then either
     * downloads the next selected image or ends the bulk run. Images are saved one at a time, so
     * each removal starts the next download.
     */
    override fun download(data: Pair<Image, Long>) {
        // This is captured before filtering. If nothing was selected, only the queue is trimmed,
        // and no button, ad or dialog change follows.
        val hadSelection = imageAdapter.selectedImages.size > 0
        // Filtering by id removes every entry with that id, so duplicates go together.
        imageAdapter.selectedImages =
            imageAdapter.selectedImages.filter { it.id != data.first.id }.toMutableList()
        queue = queue.filter { it.first.id != data.first.id }.toMutableList()
        if (hadSelection) {
            // Example: with selection [A, B], A finishing leaves [B], sets the text to
            // "Downloading 1 items" and starts B. B finishing empties the list and ends the run
            // here.
            if (imageAdapter.selectedImages.size == 0) {
                imageAdapter.mode = 1
                imageAdapter.notifyDataSetChanged()
                safeBinding?.btnDownload?.isVisible = false
                // The completion sheet is shown from the ad callback. The isAdded/isVisible check
                // keeps the same fragment from being shown twice.
                interstitialUnit.showForce(this) {
                    if (!bulkDownloadDialog.isAdded && !bulkDownloadDialog.isVisible) {
                        bulkDownloadDialog.title = "Bulk Download"
                        bulkDownloadDialog.message = "Success Download all images"
                        bulkDownloadDialog.show(supportFragmentManager, "bulk-download")
                    }
                }
                // A whole bulk run counts as one review event. onResume later asks reviewTracker
                // whether to show the rating sheet.
                viewModel.reviewTracker.recordEvent()
            } else {
                safeBinding?.btnDownload?.text = "Downloading ${imageAdapter.selectedImages.size} items"
                // The next download always takes the first remaining selection, so images are
                // saved in selection order.
                downloadImage(imageAdapter.selectedImages.first())
            }
        }
    }

    fun downloadImage(image: Image) {
        // S_V2 is API 32. From API 33 the download starts directly, and older devices first ask
        // for read and write storage permission through Dexter.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            DownloadHelper.download(this, this, image)
        } else {
            Dexter.withContext(this)
                .withPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        // A null report counts as a denial. On denial only a toast is shown and
                        // this image's download is not started.
                        if (report?.areAllPermissionsGranted() == true) {
                            DownloadHelper.download(this@MainActivity, this@MainActivity, image)
                        } else {
                            Toast.makeText(
                                this@MainActivity,
                                "Approve permissions to use download feature",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        // Continuing lets the system permission prompt appear again instead of a
                        // custom rationale.
                        token.continuePermissionRequest()
                    }
                })
                .check()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        // The icon shows the mode a tap switches to: a moon in light mode, a sun in dark mode. An
        // undefined night mode keeps the inflated icon.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                menu.getItem(0).setIcon(share.core.R.drawable.ic_baseline_nights_stay_24)
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                menu.getItem(0).setIcon(share.core.R.drawable.ic_baseline_wb_sunny_24)
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_night_mode) {
            // The new default is the opposite of the mode in effect now. Other menu items skip
            // this block.
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
                Configuration.UI_MODE_NIGHT_YES -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            }
        }
        // The super result is returned for every item, including the night-mode toggle.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The update sheet appears only when KeepUpdate reports both an update and a forced update
        // for the value 59. Otherwise the rating check and ad setup run.
        if (KeepUpdate.isHasUpdate(
                viewModel.config.app,
                59
            ) && KeepUpdate.isForceUpdate(
                viewModel.config.app,
                59
            )
        ) {
            if (!updateDialog.isAdded && !updateDialog.isVisible) {
                // The sheet is not cancelable, so UpdateAppAction behind "Update now" is the only
                // way out of it.
                updateDialog.isCancelable = false
                updateDialog.title = "Update Available"
                updateDialog.message =
                    "Update the app with the latest version to get better features and experience"
                updateDialog.closeText = "Update now"
                updateDialog.confirmAction = UpdateAppAction(activity = this)
                updateDialog.show(supportFragmentManager, "update")
            }
        } else {
            // The rating sheet is never offered while a forced update is pending. It also needs
            // the tracker to be enabled and due.
            if (viewModel.reviewTracker.isEnabled() && viewModel.reviewTracker.shouldShow()) {
                if (!ratingDialog.isAdded && !ratingDialog.isVisible) {
                    ratingDialog.show(supportFragmentManager, "rating-sheet")
                }
            }
            interstitialUnit.onCreate(this)
        }
    }

    override fun recreate() {
        // The restart finishes this instance and starts a new one from the same intent, with fade
        // transitions on both steps.
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    override fun setActivity() {
        hasToolbarInLayout = true
        GDPR.getConsentInfo(this)
        BannerUnit.setBanner(this, R.id.ads_banner, false)
        // DownloadManager completion broadcasts go to DownloadCompleteReceiver with this activity
        // as its host, until onDestroy unregisters it.
        registerReceiver(
            receiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
        interstitialUnit.onCreate(this)
        // Each sheet slot is bound to one menu action.
        navigator.downloadMultipleAction = RecentSelectAction(activity = this)
        navigator.favoriteAction = OpenFavoriteAction(activity = this)
        navigator.shareAction = ShareAppAction(activity = this)
        navigator.moreAppAction = OpenStoreAction(activity = this)
        navigator.privacyPolicyAction = PrivacyPolicyAction(activity = this)
        navigator.disclaimerAction = DisclaimerAction(activity = this)
        navigator.ratingAction = RateAppAction(activity = this)
        navigator.config = viewModel.config
        // Setup BottomNavigator
        safeBinding?.bottomNavigation?.setOnItemSelectedListener(ListenerAdapter(this))
        // Setup Toolbar
        safeBinding?.toolbar?.setNavigationOnClickListener(SheetClickListener(this, 0))
        // Setup Download Button
        safeBinding?.btnDownload?.setOnClickListener(DownloadClickListener(this, 0))
        // Set Default Selected
        safeBinding?.bottomNavigation?.selectedItemId = R.id.menu_recent
        // Setup recyclerView
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            // With no gap handling, items stay in their columns instead of being moved to fill
            // gaps.
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        safeBinding?.rcvWallpaper?.layoutManager = manager
        safeBinding?.rcvWallpaper?.adapter = imageAdapter
        safeBinding?.rcvWallpaper?.itemAnimator = DefaultItemAnimator()
        // Taps and long presses go to handlers that hold this activity. They lead into the
        // selection flow that addSelectedImage and download drive.
        imageAdapter.clickListener = ImageClickReference(this)
        imageAdapter.onItemLongClick = ItemLongClickReference(this)
        // Handle the type passed in the view params
        val wrapperData = getViewParams<WrapperBundle>() ?: return
        // The setup above always runs, and this part is skipped when no params were passed.
        // Example: "try_app" opens the package named under "try_app_package_name". "new_photos"
        // and unknown types do nothing.
        when (wrapperData.bundle?.getString("type")) {
            "rate_us" -> PlayStore.openApp(this, "com.example.photoapp")
            "try_app" -> PlayStore.openApp(
                context = this,
                packageName = wrapperData.bundle?.getString("try_app_package_name")!!
            )

            "try_other_store" -> PlayStore.openStore(
                context = this,
                storeId = wrapperData.bundle?.getString("try_other_store_id")!!
            )

            "more_app" -> PlayStore.openStore(this, getString(R.string.store_id))
            "new_photos" -> {
            }
        }

    }

    override fun onDestroy() {
        // This is unregistered before super, matching the single registration in setActivity for
        // this instance.
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun setObserve() {
        // Only a non-empty Success is appended. Loading, error and empty results leave the
        // category list unchanged.
        viewModel.categories.observe(this) {
            if (it is ViewState.Success && it.data.isNotEmpty()) {
                categoryAdapter.addItems(it.data)
            }
        }
        // The more-apps list (headers and apps) and the recent grid (with native ads) are
        // observed by MoreAppsObserver and ImageListObserver, which handle loading and errors too.
        viewModel.moreApps.observe(this, MoreAppsObserver(this))
        viewModel.recentImages.observe(this, ImageListObserver(this, 0))
    }
}
