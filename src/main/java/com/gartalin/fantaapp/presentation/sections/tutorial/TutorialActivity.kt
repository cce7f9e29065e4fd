/*
 * Builds the tutorial pager from a string array resource, one page per entry, then hooks the dots
 * indicator, the page-change listener and the three buttons to it.
 */
package com.gartalin.fantaapp.presentation.sections.tutorial

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TutorialBinding
import app.ui.helpers.clickListener
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import tutorial.TutorialButtonListener
import tutorial.TutorialInflater
import tutorial.TutorialPageChangeListener

/** First-run tutorial: six pages; skip or start on the last page marks the regulation as read. */
class TutorialActivity : BaseActivity<TutorialBinding>(TutorialInflater) {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TutorialActivity::class.java))
        }
    }

    override fun setupContent() {
        val pages = resources.getStringArray(R.array.tutorial_pages)
        // The anonymous adapter keeps no state beyond the array, so the page count follows the
        // resource's length.
        binding.viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = pages.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                    // Pages are plain TextViews sized MATCH_PARENT in both directions, which
                    // ViewPager2 requires of its page views.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = pages[position]
            }
        }
        binding.dotsIndicator.attachTo(binding.viewPager)
        binding.viewPager.registerOnPageChangeCallback(TutorialPageChangeListener(this))
        // Skip and start share kind 1, so both end the tutorial the same way; continue uses kind
        // 2.
        binding.skipBtn.clickListener(TutorialButtonListener(this, 1))
        binding.startBtn.clickListener(TutorialButtonListener(this, 1))
        binding.continueBtn.clickListener(TutorialButtonListener(this, 2))
    }
}
