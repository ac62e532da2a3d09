/*
 * A long press adds the pressed image to the activity's selection, and a null image throws.
 */
package app.main

import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import share.core.model.Image

class ItemLongClickReference(val activity: MainActivity) : Function2<Image?, Int, Unit>
{
    override fun invoke(image: Image?, position: Int) { activity.addSelectedImage(image!!) }
}
