/*
 * Lists images and loads each image's hdUrl with Glide. On each bind the row shows its placeholder
 * and hides the image; ImageLoadCallback reverses that once the load ends, whether it succeeds or
 * fails. Taps anywhere on a row go through ImageClickListener, which passes the image and its
 * position to onItemClick.
 */
package app.wallpaper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wallpaper.databinding.ImageItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.sikabustudio.bts_suga_wallpaper.R
import share.core.model.Image

class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var images = ArrayList<Image>()
    var onItemClick: (image: Image, position: Int) -> Unit = { _, _ -> }
    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ImageViewHolder(
            ImageItemBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_image, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = images[position]
        (holder as ImageViewHolder).binding.apply {
            // Visibility is reset on every bind because holders are reused. Without this, a
            // recycled row would keep the previous row's revealed state while its new image loads.
            // INVISIBLE keeps the image's layout space so the row does not change size.
            placeholder.visibility = View.VISIBLE
            ivImage.visibility = View.INVISIBLE
            Glide.with(ivImage)
                .load(image.hdUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .addListener(ImageLoadCallback(holder))
                .into(ivImage)
        }
    }

    inner class ImageViewHolder(val binding : ImageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener(ImageClickListener(this@ImageAdapter, this))
        }
    }
}
