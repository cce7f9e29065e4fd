/*
 * Shows a two-level category list in a RecyclerView. The nested models are flattened once, at
 * construction, into one list, and each position gets a header or a sub-item layout from its
 * isHeader flag. Headers show a bold title and get no click handler. Sub items show a title, an
 * optional icon and an arrow tinted for the theme, and pass their model to clickListener when
 * tapped. Because the flat list is built once, later changes to the given categories do not
 * appear.
 */
package app.home.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.clickListener
import app.ui.helpers.isDarkMode
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import androidx.core.content.ContextCompat

/**
 * categories is read only to build items and is not kept.
 */
class CategoryAdapter(categories: List<CategoryModel>, val clickListener: (CategoryModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only one level is flattened: each model is followed by its direct items. Example: [A(a1,
     * a2), B(b1)] becomes [A, a1, a2, B, b1].
     */
    private val items: ArrayList<CategoryModel> = categories.flatMapTo(arrayListOf()) {
        listOf(it) + it.items
    }

    /**
     * The view type comes from isHeader alone, so a sub item with isHeader true is drawn as a
     * header.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position].isHeader) TYPE_HEADER else TYPE_SUB_ITEM

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            val view = inflater.inflate(R.layout.item_profile, parent, false)
            CategoryHeaderHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_profile_sub, parent, false)
            SubItemHolder(view, parent.context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = items[position]
        if (holder is CategoryHeaderHolder) {
            holder.bind(currentItem)
        } else if (holder is SubItemHolder) {
            holder.bind(currentItem)
            // Each bind sets a listener that captures the model at this position, so a recycled
            // view reports the model it currently shows.
            holder.itemView.clickListener { clickListener.invoke(currentItem) }
        }
    }

    class CategoryHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.name_tv)

        fun bind(model: CategoryModel) {
            titleView.text = model.title
            titleView.setTypeface(null, Typeface.BOLD)
        }
    }

    class SubItemHolder(itemView: View, var context: Context) : RecyclerView.ViewHolder(itemView) {
        private val iconView: ImageView = itemView.findViewById(R.id.icon)
        private val titleView: TextView = itemView.findViewById(R.id.name_tv)
        private val arrowView: ImageView = itemView.findViewById(R.id.arrow_iv)

        fun bind(model: CategoryModel) {
            titleView.text = model.title
            // When icon is null the image view is left untouched.
            model.icon?.let { iconView.setImageResource(it) }
            // Dark mode is checked on the current activity at bind time. If the application or
            // current activity is null, or the theme is not dark, the arrow gets black instead of
            // white.
            FormulaFantasyApplication.application()?.currentActivity?.takeIf { it.isDarkMode() }
                ?.also {
                    arrowView.setColorFilter(
                        ContextCompat.getColor(context, R.color.white),
                        PorterDuff.Mode.MULTIPLY
                    )
                }
                ?: run {
                    arrowView.setColorFilter(
                        ContextCompat.getColor(context, R.color.black),
                        PorterDuff.Mode.MULTIPLY
                    )
                }
        }
    }

    /**
     * icon is passed to setImageResource, so it must be a drawable resource id. isHeader has no
     * default, so each model must state it.
     */
    data class CategoryModel(
        val title: String,
        val icon: Int? = null,
        val isHeader: Boolean,
        val items: List<CategoryModel> = listOf()
    )

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_SUB_ITEM = 1
    }
}
