/*
 * Lets an admin reorder a list of pilots by drag and drop and then confirm an upload. The adapter
 * starts from a copy of the view model's pilotsForUploadResults, and an ItemTouchHelper with
 * AdapterMoveCallback moves items inside that adapter. Confirm taps, history taps and each value
 * observed on the view model's uploadResults LiveData all go to UploadResultsClickHandler objects,
 * each built with this activity and its own integer. The observer is tied to this activity's
 * lifecycle, so results arrive only while the screen is at least started.
 */
package com.gartalin.fantaapp.presentation.sections.admin.sections.uploadresults.activity

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import app.uploads.FunctionDelegateObserver
import app.uploads.UploadResultsClickHandler
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.ui.binding.UploadResultsBinding
import app.ui.helpers.clickListener
import app.recyclerview.swipe.AdapterMoveCallback
import upload.results.UploadResultsAdapter
import app.upload.UploadResultsViewModel

class UploadResultsActivity : BaseActivity<UploadResultsBinding>(UploadResultsBinding::inflate) {

    /**
     * This field is public and lateinit and is assigned only in setupContent, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: UploadResultsAdapter

    /**
     * viewModels() scopes the view model to this activity, so the same instance is returned after
     * a configuration change while the adapter is built again from it.
     */
    val viewModel: UploadResultsViewModel by viewModels()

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

        val linearLayoutManager = LinearLayoutManager(this)

        // toMutableList creates a new list, so the view model's list object is not the one that
        // drag moves reorder.
        adapter = UploadResultsAdapter(viewModel.pilotsForUploadResults.toMutableList())

        // Setup RecyclerView
        binding.recyclerView.addItemDecoration(
                DividerItemDecoration(
                        this, DividerItemDecoration.VERTICAL
                )
        )
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(linearLayoutManager)

        // Enable drag and drop reordering of the items
        val callback = AdapterMoveCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        // Until the helper is attached, the callback receives no drag gestures and the rows cannot
        // be moved.
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        // Let's setup all click listeners
        binding.closeIv.clickListener { onBackPressedDispatcher.onBackPressed() }
        // Confirming only starts the upload. The screen closes later, on a successful upload.
        binding.confirmBtn.clickListener { UploadResultsClickHandler(this, 2)(it) }
        // This is the same handler class as confirm with a different integer, and the lambda
        // builds a new handler object on every tap.
        binding.historyIv.clickListener { UploadResultsClickHandler(this, 3)(it) }

        // Let's observe the upload results event live data
        viewModel.uploadResults.observe(this, FunctionDelegateObserver(UploadResultsClickHandler(this, 0)))

    }

    override fun onDarkModeEnabled() {
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY)
    }

    override fun onLightModeEnabled() {
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.app_fantasy_dark), PorterDuff.Mode.MULTIPLY)
    }
}
