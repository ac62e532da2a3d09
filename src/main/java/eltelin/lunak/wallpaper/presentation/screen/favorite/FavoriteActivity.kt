/*
 * Shows favorite images in a two-column grid and downloads a selected batch of up to 10 images one
 * after another. ToggleSelectionAction on a long press, or the download menu item, goes through
 * toggleSelection, which switches the adapter to selection mode 2 and shows the submit button;
 * pressing that button downloads the last selected image. Each completion reaches download through
 * the registered receiver. download removes that image from the selection and the queue and starts
 * the next one. Once the selection is empty, it returns the adapter to mode 1 and shows an
 * interstitial followed by a success sheet.
 */
package eltelin.lunak.wallpaper.presentation.screen.favorite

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
import com.applovin.exoplayer2.a.ImageListObserver
import favorite.ToggleSelectionAction
import favorite.FavoriteViewModel
import favorite.BackClickListener
import favorite.OpenDetailMediaLambda
import app.wallpaper.adapter.FavoriteAdapter
import helper.DownloadHelper
import org.koin.android.ext.android.inject
import databinding.FavoriteBinding
import share.core.base.BaseActivity
import share.core.model.Image
import share.iklan.unit.InterstitialUnit

class FavoriteActivity: BaseActivity<FavoriteBinding>(FavoriteBinding::inflate), ImageListHost {

    val interstitialUnit = InterstitialUnit(false, "grid")

    private val viewModel: FavoriteViewModel by inject()

    override var queue: List<Pair<Image, Long>> = ArrayList()


    val adapter = FavoriteAdapter(false, 0)
    private val bulkDownloadDialog = DefaultBottomSheet()
    private val receiver = DownloadCompleteReceiver(this)

    /**
     * wasBulkMode is read before the finished image leaves the selection, so the last image of a
     * batch still counts as bulk; with no selection, only queue is trimmed. Example: selection
     * [A,B,C] and submit downloads C; C finishing leaves [A,B], the button shows "Downloading 2
     * items" and A starts; A finishing leaves [B] and B starts; B finishing empties the selection
     * and ends the batch.
     */
    override fun download(data: Pair<Image, Long>) {

        // ================= BULK LOGIC =================

        val wasBulkMode = adapter.selectedImages.size > 0
        val removedImage = data.first
        val remaining = adapter.selectedImages
            .filterNot { it.id == removedImage.id }

        adapter.selectedImages =
            remaining.toMutableList()

        queue = queue.filterNot {
            it.first.id == data.first.id
        }.toMutableList()

        if (wasBulkMode) {
            if (adapter.selectedImages.isEmpty()) {
                // With the selection now empty, mode 1 is set and the list is redrawn so it
                // leaves selection mode.
                adapter.mode = 1
                adapter.notifyDataSetChanged()
                safeBinding?.btnSubmit?.visibility = View.GONE
                // The success sheet appears only inside the interstitial's callback, and the
                // isAdded/isVisible check keeps it from being shown twice.
                interstitialUnit.show(this) {
                    // BULK SELESAI → tampilkan dialog
                    if (!bulkDownloadDialog.isAdded && !bulkDownloadDialog.isVisible) {
                        bulkDownloadDialog.run {
                            title = "Bulk Download"
                            this.message = "Success Download all images"
                            show(supportFragmentManager, "bulk-download")
                        }
                    }
                }

            } else {
                safeBinding?.btnSubmit?.text =
                    "Downloading ${adapter.selectedImages.size} items"
                // Always takes the first remaining image, while the submit button starts with the
                // last one.
                downloadImage(
                    adapter.selectedImages.first()
                )
            }
        }
    }

    fun downloadImage(image: Image) {
        // Above S_V2 (API 32) no storage permission is requested; below that, Dexter asks for read
        // and write storage before the download starts.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            DownloadHelper.download(
                this,
                this,
                image
            )
        } else {
            Dexter.withContext(this)
                .withPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(
                    object : MultiplePermissionsListener {
                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>,
                            token: PermissionToken
                        ) {
                            // Lets the system permission prompt go ahead instead of showing a
                            // custom rationale.
                            token.continuePermissionRequest()
                        }

                        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                            // A null report or any denied permission starts no download for this
                            // image and only shows a toast.
                            if (report != null && report.areAllPermissionsGranted()) {
                                DownloadHelper.download(
                                    this@FavoriteActivity,
                                    this@FavoriteActivity,
                                    image
                                )
                            } else
                                Toast.makeText(
                                    this@FavoriteActivity,
                                    "Approve permissions to use download feature",
                                    Toast.LENGTH_SHORT
                                ).show()
                        }

                    }
                ).check()
        }
    }



    /*
     * ================= BULK DOWNLOAD LOGIC =================
     */
    fun toggleSelection(image: Image) {

        // LIMIT MAKSIMAL 10
        if (adapter.selectedImages.size == 10) return

        // After a finished bulk run mode 1 turns to 2 (selection) so the next selection starts a new
        // batch.
        if (adapter.mode == 1) {
            adapter.mode = 2
            adapter.toggleSelection(image)
        } else {
            adapter.toggleSelection(image)

        }

        // Reached only when fewer than 10 images were selected on entry; at exactly 10 the method
        // returns before toggling anything, even for an image that is already selected. The button
        // text follows the count, so 3 selected gives "Download 3 photos"; an empty selection
        // hides the button.
        if (adapter.selectedImages.isNotEmpty()) {
            safeBinding?.btnSubmit?.text =
                "Download ${adapter.selectedImages.size} photos"
            safeBinding?.btnSubmit?.visibility = View.VISIBLE
        } else {
            safeBinding?.btnSubmit?.visibility = View.GONE
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.download_menu, menu)
        return true
    }

    // Handle menu item clicks
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_download) {
            // Needs at least two images; the first two go through toggleSelection, so from mode 1
            // this also switches to selection mode 2 and updates the submit button.
            if (adapter.getImages().isNotEmpty() && adapter.getImages().size > 1) {
                toggleSelection(adapter.getImages().first())
                toggleSelection(adapter.getImages()[1])
            }
        }
        // The superclass result is returned for every item, menu_download included.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first one included, so the grid reloads each time the activity
        // comes back to the foreground; interstitialUnit.onCreate is likewise called each time.
        viewModel.loadFavorites()

        interstitialUnit.onCreate(this)
    }

    override fun setActivity() {
        hasToolbarInLayout = true
        title = "Favorite"
        // The receiver calls download on this activity for each completed download.
        registerReceiver(
            receiver, IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE
            )
        )

        safeBinding?.toolbar
            ?.setNavigationOnClickListener(
                BackClickListener(
                this
            )
            )

        // Two vertical columns; GAP_HANDLING_NONE means the layout manager does not move items to
        // fill gaps left in the staggered rows.
        val layoutManager =
            StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            ).apply {
                gapStrategy =
                    StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }

        adapter.apply {
            clickListener = OpenDetailMediaLambda(
                this@FavoriteActivity
            )
            // Long presses go to ToggleSelectionAction, which receives this activity.
            onItemLongClick = ToggleSelectionAction(
                this@FavoriteActivity
            )
        }

        safeBinding?.recyclerView?.layoutManager = layoutManager

        safeBinding?.recyclerView?.adapter = adapter
        safeBinding?.recyclerView?.itemAnimator = DefaultItemAnimator()

        safeBinding?.btnSubmit?.setOnClickListener {
            // Only selection mode (2) starts a download, beginning with the last selected image. Later
            // images follow from download, which takes the first remaining one.
            if (adapter.mode == 2) {
                if (adapter.selectedImages.isNotEmpty())
                    downloadImage(adapter.selectedImages.last())
            }

        }

    }

    override fun onDestroy() {
        // Pairs with the registerReceiver call in setActivity.
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun setObserve() {
        // ImageListObserver (kind 6) lists the favorites and shows the placeholder when there are none.
        viewModel.favorites.observe(
            this, ImageListObserver(this, 6)
        )
    }

}
