/*
 * Shows the admin menu as a vertical list with a single row, "upload results", and a close icon
 * that goes back. setupContent builds the row model, gives it and a click lambda to AdminAdapter,
 * then sets up the RecyclerView and the close listener. The dark and light mode hooks only recolor
 * the close icon.
 */
package com.gartalin.fantaapp.presentation.sections.admin.activity

import app.admin.AdminAdapter
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import com.gartalin.fantaapp.presentation.sections.admin.sections.uploadresults.activity.UploadResultsActivity
import app.ui.binding.AdminBinding
import app.domain.action.UploadResult
import app.ui.helpers.clickListener

class AdminActivity : BaseActivity<AdminBinding>(AdminBinding::inflate) {

    companion object {

        /**
         * Builds an explicit intent and adds flags only when they are non-null, so a call with the
         * defaults starts the screen with no extra flags.
         */
        @JvmStatic
        fun start(context: Context, flags: Int? = null) {
            val intent = Intent(context, AdminActivity::class.java)
            flags?.let {
                intent.addFlags(it)
            }
            context.startActivity(intent)
        }
    }

    override fun setupContent() {

        // The lambda passed to the adapter ignores which row was tapped, so any row added here
        // would also open UploadResultsActivity unless that lambda changes.
        val items = arrayListOf(
                AdminAdapter.Model(
                        type = UploadResult.UploadResults,
                        itemName = getString(R.string.admin_upload_results)
                )
        )

        val linearLayoutManager = LinearLayoutManager(this)

        // Initialize adapter with data and listener
        val adapter = AdminAdapter(items, clickListener = { UploadResultsActivity.start(this) })

        // Setup RecyclerView
        binding.recyclerView.addItemDecoration(
                DividerItemDecoration(
                        this, DividerItemDecoration.VERTICAL
                )
        )

        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(linearLayoutManager)

        // Going through the back dispatcher lets any registered back callbacks handle the tap
        // before the default back action.
        binding.closeIv.clickListener { onBackPressedDispatcher.onBackPressed() }
    }

    override fun onDarkModeEnabled() {
        // MULTIPLY multiplies each icon pixel by the color, so white leaves the icon's own colors
        // unchanged in dark mode.
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY)
    }

    override fun onLightModeEnabled() {
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.app_fantasy_dark), PorterDuff.Mode.MULTIPLY)
    }
}
