/*
 * Binds each garrivia item into a page inflated from item_garrivia_page. The page image gets the
 * item name as its content description, an alpha taken from isEnable, and a tint from the first
 * colour ParticipantManager lists for the garrivia id. getItem returns the item at a position for
 * callers.
 */
package app.garrivia

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.config.ParticipantManager
import com.aloiadavide.fonefantasy.R

/** Pages of the team-colour (garrivia) picker: one image page per garrivia in its first colour, dimmed when not selectable. */
class GarriviaPagerAdapter(private val items: List<GarriviaItem>) :
    RecyclerView.Adapter<GarriviaPagerAdapter.PageHolder>() {

    data class GarriviaItem(val garriviaId: String, val name: String, val isEnable: Boolean)

    class PageHolder(page: android.view.View) : RecyclerView.ViewHolder(page) {
        val image: ImageView = page.findViewById(R.id.garrivia_iv)
    }

    fun getItem(position: Int): GarriviaItem = items[position]

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_garrivia_page, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = items[position]
        holder.image.contentDescription = item.name
        // Alpha is set in both cases, so a recycled page never keeps the dimming of the item it
        // showed before.
        holder.image.alpha = if (item.isEnable) 1f else 0.4f
        // An empty colour list leaves the tint as it was, and Color.parseColor throws
        // IllegalArgumentException on a colour string it cannot parse.
        ParticipantManager.getCarColorArray(item.garriviaId).firstOrNull()
            ?.let { holder.image.imageTintList = ColorStateList.valueOf(Color.parseColor(it)) }
    }
}
