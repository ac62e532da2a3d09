package share.core.presentation.screen

import share.core.base.BaseActivity
import share.core.databinding.ActivityWebBinding
import share.core.presentation.screen.params.WebParams

/**
 * Shows the page that WebParams names under a toolbar with its title and a back arrow.
 */
class WebActivity : BaseActivity<ActivityWebBinding>(ActivityWebBindingInflater) {

    override fun setActivity() {
        // Without params the screen closes at once and loads nothing.
        val params = getViewParams<WebParams>() ?: return finish()
        hasToolbarInLayout = true
        hasBack = true
        title = params.title
        binding.web.loadUrl(params.url)
    }

    /**
     * There is no view model state to watch here.
     */
    override fun setObserve() {}
}
