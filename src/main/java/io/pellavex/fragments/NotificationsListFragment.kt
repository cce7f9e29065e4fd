/*
 * Shows notifications from a shared view model, newest first, in a list that opens a details
 * screen when an item is tapped and asks for more items as the user reaches the end. onViewCreated
 * calls setup, which installs an empty adapter, then collects two flows: the loading state drives
 * the progress bar and empty text, and notification updates are pushed into that same adapter.
 * setup also requests the first page itself. binding is assigned in onCreateView, so setup must
 * not run before it.
 */
package io.pellavex.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aloiadavide.fonefantasy.R
import io.pellavex.adapters.NotificationsListAdapter
import io.pellavex.adapters.NotificationsListItem
import io.pellavex.databinding.FragmentNotificationsListBinding
import io.pellavex.model.notifications.Notification
import io.pellavex.utils.hideProgressBar
import io.pellavex.utils.safeNavigate
import io.pellavex.utils.showProgressBar
import io.pellavex.viewmodels.NotificationsMainViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class NotificationsListFragment : Fragment() {

    /**
     * Scoped to the parent's parent fragment, so its list and loading state outlive this
     * fragment's view; requireParentFragment throws if either level is missing.
     */
    private val viewModel: NotificationsMainViewModel by viewModels({ requireParentFragment().requireParentFragment() })

    private fun notificationsToListItems(notifications: List<Notification>): List<NotificationsListItem> {
        // Items with a larger updatedAt come first, e.g. values 10 and 20 are listed as 20 then
        // 10.
        return notifications.sortedByDescending { it.updatedAt }.map { NotificationsListItem.Notification(it) }
    }

    private fun setItems(items: List<NotificationsListItem>) {
        // Taps on non-notification items are ignored; a notification is passed on under the key
        // "notification".
        binding.recyclerView.adapter = NotificationsListAdapter(requireContext(), items) {
            if (it is NotificationsListItem.Notification) {

                findNavController().safeNavigate(R.id.notificationsListFragment, R.id.action_showNotificationDetailsFragment, bundleOf("notification" to it.item))

            }
        }
    }

    private fun setup() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // An adapter must already exist, because the notifications collector only updates the
        // current adapter through a safe cast and skips the update otherwise.
        setItems(notificationsToListItems(emptyList()))

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoading.collectLatest { loading ->
                if (loading) {
                    // The spinner appears only while nothing is listed, so loading further pages
                    // does not cover existing rows.
                    if (viewModel.notifications.value.isEmpty()) {
                        showProgressBar()
                        binding.emptyTextView.visibility = View.INVISIBLE
                    }
                } else {
                    hideProgressBar()
                    // The empty text is shown only once loading has finished with no
                    // notifications.
                    binding.emptyTextView.visibility = if (viewModel.notifications.value.isEmpty()) View.VISIBLE else View.INVISIBLE
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.notifications.collectLatest { data ->
                val adapter = binding.recyclerView.adapter as? NotificationsListAdapter
                adapter?.updateData(notificationsToListItems(data))
            }
        }

        // Load the next page once the end of the list becomes visible
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (!viewModel.isLoading.value) {
                    // For example, 5 visible rows starting at position 15 with 20 items gives 20
                    // >= 20 and triggers a load; position -1 means no item is visible and is
                    // skipped.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                        viewModel.loadMoreNotifications()
                    }
                }
            }
        })
        // Requests the first page directly instead of waiting for a scroll event.
        viewModel.loadMoreNotifications()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Accessing this before onCreateView assigns it throws.
     */
    private lateinit var binding: FragmentNotificationsListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentNotificationsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()

    }

}
