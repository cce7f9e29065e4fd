/*
 * Binds each premium plan into a card from item_premium_card: name, localized benefit rendered as
 * HTML, price, an optional struck-through original price, and a buy button. Prices arrive later
 * through updatePrice, which writes into the shared model and redraws only that card. The buy
 * button is disabled when PremiumManager.checkState returns true for the model. Its click goes
 * through ActionLambda with 15, this adapter and the model.
 */
package app.premiumcards

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.PremiumManager
import app.domain.action.PremiumPlan
import app.home.adapter.ActionLambda
import app.ui.helpers.clickListener
import app.util.TextFormatter
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.domain.model.premium.PremiumObjectModel

/**
 * The premium plan pager: one card per plan, its price filled in once billing reports it. A plan
 * the user already holds can't be bought again.
 */
class PremiumPriceListener(
    val cards: List<PremiumObjectModel>,
    val onItemClick: (PremiumPlan) -> Unit,
) : RecyclerView.Adapter<PremiumPriceListener.CardViewHolder>() {

    class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name_tv)
        val benefit: TextView = itemView.findViewById(R.id.benefit_tv)
        val originalPrice: TextView = itemView.findViewById(R.id.original_price_tv)
        val price: TextView = itemView.findViewById(R.id.price_tv)
        val buy: Button = itemView.findViewById(R.id.buy_btn)
    }

    override fun getItemCount(): Int = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        CardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_premium_card, parent, false))

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val model = cards[position]
        holder.name.text = model.subscriptionName
        holder.benefit.text = TextFormatter.getHtmlText(model.getLocalizedBenefit()?.description ?: "")
        // Until billing fills in a price, the card shows "--".
        holder.price.text = model.price ?: "--"
        // Longer plans show the monthly price over the whole period, struck through.
        if (model.periodMonth > 1) {
            holder.originalPrice.text = PremiumManager.getOriginalPrize(model)
            holder.originalPrice.paintFlags = holder.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.originalPrice.text = ""
            // The flag must be cleared here because holders are recycled: a one-month card reusing
            // a longer plan's view would otherwise stay struck through.
            holder.originalPrice.paintFlags = holder.originalPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        val active = PremiumManager.checkState(model)
        holder.buy.isEnabled = !active
        holder.buy.clickListener(ActionLambda(15, this, model))
    }

    fun updatePrice(position: Int, price: String) {
        // The model is changed in place, so the new price also shows on later rebinds of this
        // position.
        cards[position].price = price
        notifyItemChanged(position)
    }
}
