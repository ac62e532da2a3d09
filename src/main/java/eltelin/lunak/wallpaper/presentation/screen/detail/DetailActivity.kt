/*
 * Shows a swipeable pager of images and reacts to finished downloads and to favorite changes.
 * setActivity copies the passed images into the adapter, hooks up the page callback and the bottom
 * navigation, and registers the download receiver, which onDestroy unregisters. Each page
 * selection asks the view model for that image's favorite state, and setObserve passes the result
 * back through FavoriteObserverCallback. The receiver calls download for each finished item;
 * download trims queue and, once it is empty, shows one success sheet and an interstitial.
 */
package eltelin.lunak.wallpaper.presentation.screen.detail

import android.app.DownloadManager
import android.content.IntentFilter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.OneShotPreDrawListener
import androidx.viewpager2.widget.ViewPager2
import com.sikabustudio.bts_suga_wallpaper.R
import detail.DetailVM
import detail.OpenFullScreenLambda
import detail.PagerSelectRunnable
import app.dialogs.DefaultBottomSheet
import app.wallpaper.DownloadCompleteReceiver
import app.wallpaper.ImageListHost
import app.wallpaper.adapter.ImageAdapter
import navigation.BottomNavSelectListener
import observer.FavoriteObserverCallback
import org.koin.android.ext.android.inject
import eltelin.lunak.wallpaper.databinding.ActivityDetailBinding
import eltelin.lunak.wallpaper.presentation.screen.detail.params.DetailViewParams
import ui.ListenerAdapter
import share.core.base.BaseActivity
import share.core.model.Image
import share.iklan.unit.BannerUnit
import share.iklan.unit.InterstitialUnit

class DetailActivity: BaseActivity<ActivityDetailBinding>(ActivityDetailBinding::inflate), ImageListHost {

    /**
     * Stays null until setActivity reads it; when it is null the adapter keeps its own image list.
     */
    var viewParams: DetailViewParams? = null

    val adapter = ImageAdapter()

    val viewModel: DetailVM by inject()
    override var queue: List<Pair<Image, Long>> = ArrayList()
    val interstitialUnit = InterstitialUnit(false, "detail")
    val downloadDialog = DefaultBottomSheet()
    private val successDialog = DefaultBottomSheet()
    private val receiver = DownloadCompleteReceiver(this)
    val messageDialog = DefaultBottomSheet()



    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ListenerAdapter(this)
    )

    /**
     * Every entry whose image id matches the finished one is dropped. Example: queue [(A,1),(B,2)]
     * becomes [(B,2)] after A finishes and nothing is shown; after B finishes the queue is empty
     * and the success sheet appears.
     */
    override fun download(data: Pair<Image, Long>) {
        queue = queue.filterNot {
            it.first.id == data.first.id
        }.toMutableList()

        if (queue.isEmpty()) {
            // The sheet is shown through supportFragmentManager, which cannot commit once its
            // state is saved or it is destroyed, so the notice is skipped in those cases.
            if (supportFragmentManager.isStateSaved || supportFragmentManager.isDestroyed)
                return

            successDialog.run {
                if (!isAdded && !isVisible) {
                    viewModel.configRepo.setDownloaded()
                    title = "Download"
                    this.message = "Success Download image"
                    show(supportFragmentManager, "single-download")
                    interstitialUnit.show(
                        this@DetailActivity
                    ) {

                    }
                }
            }
        }
    }

    override fun setActivity() {
        viewParams = getViewParams() as DetailViewParams?
        interstitialUnit.onCreate(this)
        // The receiver is handed this activity so completed downloads can call download.
        registerReceiver(
            receiver, IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE
            )
        )
        title = ""
        hasBack = true

        binding.apply {
            adapter.apply {
                viewParams?.images?.let {
                    images = ArrayList(it)
                    notifyDataSetChanged()
                }
                onItemClick = OpenFullScreenLambda(this@DetailActivity)
            }
            viewPager.apply {
                registerOnPageChangeCallback(pageChangeCallback)
                this.adapter = this@DetailActivity.adapter
                // OneShotPreDrawListener runs PagerSelectRunnable once, just before the pager's
                // first draw, and then removes itself.
                OneShotPreDrawListener.add(this, PagerSelectRunnable(this, this@DetailActivity, binding))
            }
            bottomNavBar.setOnItemSelectedListener(BottomNavSelectListener(this@DetailActivity))
        }

        BannerUnit.setBanner(this, R.id.ads_banner, false)
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun setObserve() {
        // Tied to this activity's lifecycle, so the callback gets updates only while the activity
        // is active and is removed on destroy.
        viewModel.favorite.observe(this, FavoriteObserverCallback(this))
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Position comes from the pager over this adapter, so it indexes adapter.images.
            val image = adapter.images[position]
            viewModel.loadFavorite(image)
        }
    }

}
