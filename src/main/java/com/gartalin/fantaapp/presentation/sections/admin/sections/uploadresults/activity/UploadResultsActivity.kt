package com.gartalin.fantaapp.presentation.sections.admin.sections.uploadresults.activity

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.b0_2
import androidx.recyclerview.widget.k_2
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.ui.binding.UploadResultsBinding
import app.ui.helpers.clickListener
import app.recyclerview.swipe.AdapterMoveCallback
import upload.results.UploadResultsAdapter
import app.upload.UploadResultsViewModel

class UploadResultsActivity : BaseActivity<UploadResultsBinding>(UploadResultsBinding::inflate) {

    /**
     * Assigned in setupContent. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: UploadResultsAdapter

    /**
     * The ViewModel is scoped to this activity, so the pilot list survives configuration changes.
     */
    private val viewModel: UploadResultsViewModel by viewModels()

    companion object {

        @JvmStatic
        fun start(context: Context, flags: Int? = null) {
            val intent = Intent(context, UploadResultsActivity::class.java)
            flags?.let {
                intent.addFlags(it)
            }
            context.startActivity(intent)
        }
    }

    override fun setupContent() {

        val linearLayoutManager = LinearLayoutManager(LinearLayoutManager.VERTICAL)

        // The drag callback below works on this same adapter, so reordering changes the list built
        // from pilotsForUploadResults.
        adapter = UploadResultsAdapter(viewModel.pilotsForUploadResults)

        // Setup RecyclerView
        binding.recyclerView.i(
                k_2(
                        this
                )
        )
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(linearLayoutManager)

        // Enable drag and drop reordering of the items
        val callback = AdapterMoveCallback(adapter)
        val itemTouchHelper = b0_2(callback)
        itemTouchHelper.f(binding.recyclerView)

        // Let's setup all click listeners
        binding.closeIv.clickListener { onBackPressedDispatcher.onBackPressed() }
        // Confirming only starts the upload. The screen closes later, when uploadResults emits.
        binding.confirmBtn.clickListener { viewModel.confirmUploadResults() }
        binding.historyIv.clickListener { viewModel.loadLastUploadResults() }

        // Let's observe the upload results event live data
        viewModel.uploadResults.observe(this) { finish() }

    }

    override fun onDarkModeEnabled() {
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY)
    }

    override fun onLightModeEnabled() {
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.app_fantasy_dark), PorterDuff.Mode.MULTIPLY)
    }
}
