package app.garrivia

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.aloiadavide.fonefantasy.R

/** Pages of the team-colour (garrivia) picker: one image page per garrivia, dimmed when not selectable. */
class GarriviaPagerAdapter(private val items: List<GarriviaItem>) :
    RecyclerView.Adapter<GarriviaPagerAdapter.PageHolder>() {

    data class GarriviaItem(val garriviaId: String, val name: String, val isEnable: Boolean)

    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    fun getItem(position: Int): GarriviaItem = items[position]

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(ImageView(parent.context).apply {
        id = R.id.garrivia_iv
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    })

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = items[position]
        holder.image.contentDescription = item.name
        holder.image.alpha = if (item.isEnable) 1f else 0.4f
    }
}
