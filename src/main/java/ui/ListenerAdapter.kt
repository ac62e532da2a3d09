/*
 * Dispatches several unrelated callbacks from one object, and each override casts the
 * constructor-supplied target to the single type it needs, so an instance only works for the role
 * matching its target; any other call throws ClassCastException. The roles are: resetting a
 * screen's store, starting a pending task's sync after a messaging success, collecting raw node
 * text during a jsoup traversal, applying a cropped image as wallpaper on an activity result, and
 * switching the main screen's three lists from the bottom navigation bar.
 */
package ui

import android.app.Activity
import android.app.WallpaperManager
import android.net.Uri
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.messaging.FirebaseMessaging
import com.sikabustudio.bts_suga_wallpaper.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.main.CategoryClickReference
import app.main.FetchCategoryCoroutine
import app.main.LoadMoreApps
import app.main.LoadRecentPhotos
import app.main.MoreItemClickReference
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import locking.ListenerHolder
import eltelin.lunak.wallpaper.presentation.screen.detail.DetailActivity
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import share.core.helper.PlayStore
import tasks.PendingTask
import org.jsoup.nodes.CDataNode
import org.jsoup.nodes.Comment
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor
import app.wallpaper.ApplyWallpaper
import com.yalantis.ucrop.UCrop

/** Shared callback object; the type of [target] decides which listener role is in use. */
class ListenerAdapter(
  val target: Any
) : ListenerHolder.Callback<Any?>,
    OnSuccessListener<Any?>,
    NodeVisitor,
    ActivityResultCallback<ActivityResult>,
    NavigationBarView.OnItemSelectedListener {

  /**
   * Resets the store of the ScreenHolder target and always returns null.
   */
  override fun execute(): Any? {
    (target as ScreenHolder).store.reset()
    return null
  }

  /**
   * The result must be a PendingTask, and the sync starts, with 0L, only when e() on the messaging
   * target is true, the queue has a head element and the syncing flag is false.
   */
  override fun onSuccess(result: Any?) {
    val messaging = target as FirebaseMessaging
    val task = result as PendingTask
    if (messaging.e() && task.queue.peek() != null) {
      // The flag is read while holding the task's monitor; the lock is released again before
      // startSync is called.
      val syncing = synchronized(task) { task.syncing }
      if (!syncing) {
        task.startSync(0L)
      }
    }
  }

  /** Appends the text of the supported node types to the target builder. */
  override fun head(node: Node, depth: Int) {
    // Element and plain text nodes add nothing, so only script or style data, comment bodies and
    // CDATA text reach the builder, in traversal order.
    val builder = target as StringBuilder
    if (node is DataNode) {
      builder.append(node.getWholeData())
    } else if (node is Comment) {
      builder.append(node.getData())
    } else if (node is CDataNode) {
      builder.append(node.getWholeText())
    }
  }

  /**
   * Nothing is appended on exit, so each supported node contributes its text exactly once.
   */
  override fun tail(node: Node, depth: Int) {}

  override fun onActivityResult(result: ActivityResult) {
    val activity = target as DetailActivity
    // Any result code other than RESULT_OK leaves the screen untouched, including the menu.
    if (result.resultCode == Activity.RESULT_OK) {
      val data = result.data
      // A result without an intent, or without the UCrop output extra, yields a null uri.
      val uri = if (data != null) data.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI) else null
      // The interstitial is reloaded before any wallpaper work starts.
      activity.interstitialUnit.onCreate(activity)
      val wallpaperManager = WallpaperManager.getInstance(activity)
      // With no output URI the interstitial is still reloaded and the menu still collapses, but no
      // wallpaper job is launched.
      if (uri != null) {
        try {
          // The wallpaper is applied on Dispatchers.IO in the activity's lifecycle scope, so the
          // job is cancelled when the activity is destroyed.
          activity.lifecycleScope.launch(
            Dispatchers.IO,
            block = { ApplyWallpaper(activity, uri, wallpaperManager, activity).setWallpaper() }
          )
        } catch (e: IOException) {
          val dialog = activity.messageDialog
          // Showing only when the dialog is neither added nor visible keeps a second error from
          // showing it twice.
          if (!dialog.isAdded && !dialog.isVisible) {
            dialog.title = "Error"
            dialog.message = "Fail to set image as wallpaper."
            dialog.show(activity.supportFragmentManager, "dialog-normal")
          }
        }
      }
      activity.binding.menu.collapse()
    }
  }

  /**
   * Always reports the selection as handled, including item ids no branch matches.
   */
  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    val activity = target as MainActivity
    when (item.itemId) {
      R.id.menu_category -> {
        // Three vertical columns; GAP_HANDLING_NONE stops the manager from moving items to fill
        // column gaps.
        val gridLayoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        gridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        val categoryAdapter = activity.categoryAdapter
        categoryAdapter.onItemClick = CategoryClickReference(activity)
        // Each tab shows its own list and hides the other two.
        activity.safeBinding?.rcvCategory?.setVisibility(View.VISIBLE)
        activity.safeBinding?.rcvMoreApp?.setVisibility(View.GONE)
        activity.safeBinding?.rcvWallpaper?.setVisibility(View.GONE)
        activity.safeBinding?.rcvCategory?.setLayoutManager(gridLayoutManager)
        activity.safeBinding?.rcvCategory?.setAdapter(activity.categoryAdapter)
        activity.safeBinding?.rcvCategory?.setItemAnimator(DefaultItemAnimator())
        activity.safeBinding?.appBar?.setExpanded(true)
        activity.safeBinding?.newItemsView?.setVisibility(View.GONE)
        // Categories are fetched again only when the adapter is empty or marked stale; otherwise
        // the existing items are reused.
        if (activity.categoryAdapter.itemCount == 0 || activity.categoryAdapter.isStale) {
          val viewModel = activity.viewModel
          viewModel.viewModelScope.launch(
            block =
            FetchCategoryCoroutine(viewModel)
          )
        }
      }
      R.id.menu_more_app -> {
        val moreAppUrl = activity.viewModel.config.app.moreAppUrl
        // With a null or empty URL the store listing for store_id is opened instead, and the
        // visible list stays as it was.
        if (moreAppUrl == null || moreAppUrl.length == 0) {
          PlayStore.openStore(activity, activity.getString(R.string.store_id))
        } else {
          val layoutManager = LinearLayoutManager(activity)
          val moreAppAdapter = activity.moreAppAdapter
          moreAppAdapter.onItemClick = MoreItemClickReference(activity)
          activity.safeBinding?.rcvMoreApp?.setVisibility(View.VISIBLE)
          activity.safeBinding?.rcvWallpaper?.setVisibility(View.GONE)
          activity.safeBinding?.rcvCategory?.setVisibility(View.GONE)
          activity.safeBinding?.rcvMoreApp?.setLayoutManager(layoutManager)
          activity.safeBinding?.rcvMoreApp?.setAdapter(activity.moreAppAdapter)
          activity.safeBinding?.rcvMoreApp?.setItemAnimator(DefaultItemAnimator())
          activity.safeBinding?.appBar?.setExpanded(true)
          activity.safeBinding?.newItemsView?.setVisibility(View.GONE)
          if (activity.moreAppAdapter.itemCount == 0 || activity.moreAppAdapter.isStale) {
            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch(
              block =
              LoadMoreApps(viewModel)
            )
          }
        }
      }
      R.id.menu_recent -> {
        activity.safeBinding?.rcvWallpaper?.setVisibility(View.VISIBLE)
        activity.safeBinding?.rcvMoreApp?.setVisibility(View.GONE)
        activity.safeBinding?.rcvCategory?.setVisibility(View.GONE)
        // Fresh, non-empty items only toggle the new-items banner, e.g. 4 new items show it and 0
        // hide it; in the reload branch the banner is left unchanged.
        if (!activity.imageAdapter.items.isEmpty() && !activity.imageAdapter.isStale) {
          activity.safeBinding?.newItemsView?.setVisibility(
            if (activity.imageAdapter.newItems.size != 0) View.VISIBLE else View.GONE
          )
        } else {
          val viewModel = activity.viewModel
          // The launched job is kept in currentJob on the view model.
          viewModel.currentJob = viewModel.viewModelScope.launch(
            block =
            LoadRecentPhotos(viewModel)
          )
        }
        // The app bar is expanded whether or not a reload was started.
        activity.safeBinding?.appBar?.setExpanded(true)
      }
    }
    return true
  }
}
