/*
 * Shows one category's wallpapers in a two-column staggered grid and lets the user select up to
 * ten for download. setActivity reads the Category handed to the screen and asks HomeViewModel for
 * its images, whose wallpapers LiveData feeds CategoryStateObserver. The download button copies
 * the selection into pendingDownloads and starts the first download. download, the ImageListHost
 * callback, removes the finished image from both the selection and the queue, then starts the next
 * one. When the selection runs out, the grid goes back to mode 1 and an interstitial ad is
 * followed by a summary sheet.
 */
package eltelin.lunak.wallpaper.presentation.screen.category

import android.Manifest
import android.app.DownloadManager
import android.content.IntentFilter
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.sikabustudio.bts_suga_wallpaper.R
import app.dialogs.DefaultBottomSheet
import app.wallpaper.DownloadCompleteReceiver
import app.wallpaper.ImageListHost
import app.wallpaper.adapter.FavoriteAdapter
import helper.DownloadHelper
import app.ui.CategoryStateObserver
import org.koin.android.ext.android.inject
import eltelin.lunak.wallpaper.databinding.ActivityCategoryBinding
import share.core.base.BaseActivity
import share.core.model.Category
import share.core.model.Image
import share.iklan.unit.BannerUnit
import share.iklan.unit.InterstitialUnit
import share.iklan.unit.NativeUnit
import viewmodel.HomeViewModel

class CategoryActivity :
    BaseActivity<ActivityCategoryBinding>(ActivityCategoryBinding::inflate),
    ImageListHost
{
    // Stays null when no params were passed; then no title is set and nothing is fetched.
    private var category: Category? = null

    val viewModel: HomeViewModel by inject()

    // Holds both the shown images and the selection, and selectImage and download both read and
    // write its selectedImages and mode.
    val adapter = FavoriteAdapter(
        false,
        0
    )

    // Each entry pairs an image with 0L, and entries are removed by image id in download.
    private var pendingDownloads: List<Pair<Image, Long>> = ArrayList()
    // One sheet instance is reused, so download checks isAdded before showing it again.
    private val bulkDownloadDialog = DefaultBottomSheet()

    private val interstitialUnit: InterstitialUnit =
        InterstitialUnit(false, "grid")
    val nativeUnit: NativeUnit = NativeUnit()
    private val receiver = DownloadCompleteReceiver(this)

    override fun setActivity()
    {
        category = getViewParams<Category>()

        hasToolbarInLayout = true
        BannerUnit.setBanner(this, R.id.ads_banner, false)
        interstitialUnit.onCreate(this)

        val manager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Keeps items in their columns instead of moving them to fill gaps.
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE

        // Only the image is used; the other callback arguments are ignored.
        adapter.clickListener = { _, image, _ ->
            selectImage(image)
        }

        safeBinding?.recyclerView?.layoutManager = manager
        safeBinding?.recyclerView?.adapter = adapter
        safeBinding?.recyclerView?.itemAnimator = DefaultItemAnimator()

        // Registered each time setActivity runs, with this activity passed as the host, and
        // unregistered in onDestroy.
        registerReceiver(
            receiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )

        category?.let {
            title = it.name

            // The resulting list arrives through the wallpapers observer registered in setObserve.
            viewModel.fetchWallpaper(it.images_url)
        }

        safeBinding?.toolbar?.setNavigationOnClickListener { onBackPressed() }
        safeBinding?.downloadButton?.setOnClickListener {
            // Snapshots the selection as the download queue. Images are downloaded one at a time,
            // and download starts the next one. first() cannot throw here, because the
            // button is visible only while the selection is non-empty.
            pendingDownloads = adapter.selectedImages.map {
                it to (0L)
            }

            downloadImage(adapter.selectedImages.first())
        }
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun setObserve()
    {
        viewModel.wallpapers.observe(this, CategoryStateObserver(this))
    }

    private fun selectImage(data: Image)
    {
        // With ten selected, every tap returns early, so the selection neither grows nor shrinks
        // until a download removes an item.
        if (adapter.selectedImages.size == 10) {
            return
        } else if (adapter.mode == 1) {
            adapter.mode = 2

            adapter.toggleSelection(data)
        }

        else adapter.toggleSelection(data)

        // The label follows the count, so three selected gives "Download 3 photos". The button is
        // hidden at zero.
        if (adapter.selectedImages.size > 0) {
            safeBinding?.downloadButton?.text = "Download ${adapter.selectedImages.size} photos"
            safeBinding?.downloadButton?.visibility = View.VISIBLE
        }
        else
            safeBinding?.downloadButton?.visibility = View.GONE
    }

    // Backed by pendingDownloads, so the host interface reads and replaces the same list the
    // button fills.
    override var queue: List<Pair<Image, Long>>
        get() = pendingDownloads
        set(value) { pendingDownloads = value }

    override fun download(data: Pair<Image, Long>)
    {
        val (image, _) = data
        // Read before the filtering below, so it tells whether a batch was running. If the
        // selection was already empty, the removals do nothing and the method ends.
        val pending = adapter.selectedImages.size > 0

        // For example, with a selection of [A, B, C], finishing A leaves [B, C]. The button then
        // reads "Downloading 2 items" and B is started.
        adapter.selectedImages = adapter.selectedImages
            .filter {
                it.id != image.id
            }
            .toMutableList()

        pendingDownloads = pendingDownloads.filter {
            it.first.id != image.id
        }.toList()

        if (pending) {
            // An empty selection ends the batch: mode 1 is restored and notifyDataSetChanged
            // redraws every item so the selection marks clear.
            if (adapter.selectedImages.size == 0) {
                adapter.mode = 1
                adapter.notifyDataSetChanged()

                safeBinding?.downloadButton?.visibility = View.GONE

                interstitialUnit.showForce(this) {
                    // The sheet is shown from the interstitial callback. The check keeps a second
                    // batch from adding it while it is still attached.
                    if (!bulkDownloadDialog.isAdded && !bulkDownloadDialog.isVisible) {
                        bulkDownloadDialog.title = "Bulk Download"
                        bulkDownloadDialog.message =
                            "Success Download all images"
                        bulkDownloadDialog.show(
                            supportFragmentManager,
                            "bulk-download"
                        )
                    }
                }
                // Recorded once per finished batch, not once per image.
                viewModel.reviewTracker.recordEvent()
            } else {
                safeBinding?.downloadButton?.text = "Downloading ${adapter.selectedImages.size} items"

                downloadImage(adapter.selectedImages.first())
            }
        }
    }

    private fun downloadImage(data: Image)
    {
        // Above API 32 no storage permission is requested. On API 32 and below, Dexter asks for
        // read and write external storage first.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2)
            DownloadHelper.download(this, this, data)

        else {
            Dexter.withContext(this)
                .withPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        // A null report counts as a denial, so the toast is shown and no download
                        // starts.
                        if (report != null && report.areAllPermissionsGranted()) {
                            DownloadHelper.download(
                                this@CategoryActivity,
                                this@CategoryActivity,
                                data
                            )
                        } else {
                            Toast.makeText(
                                this@CategoryActivity, "Approve permissions to use download feature",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        // Lets the system permission dialog appear again instead of showing a
                        // custom rationale.
                        token.continuePermissionRequest()
                    }
                }).check()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.download_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.menu_download -> {
                // Needs at least two images. Selecting the first two enters mode 2 and shows the
                // button, and a second press toggles those two off again.
                if (adapter.getImages().isNotEmpty() && adapter.getImages().size > 1) {
                    selectImage(adapter.getImages().first())
                    selectImage(adapter.getImages()[1])
                }
            }
        }
        // The superclass result is returned even when the download item was handled.
        return super.onOptionsItemSelected(item)
    }
}
