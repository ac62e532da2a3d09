/*
 * Opens the category screen for a tapped category by passing it to Navigate.up from the main
 * activity.
 */
package app.main

import eltelin.lunak.wallpaper.presentation.screen.category.CategoryActivity
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import share.core.model.Category
import share.core.navigation.Navigate

class CategoryClickReference(val activity: MainActivity) : Function1<Category, Unit>
{
    override fun invoke(category: Category) { Navigate.up(activity, CategoryActivity::class.java, category) }
}
