/*
 * Shows the team's participants as a swipeable ViewPager2 carousel with a dots indicator. Pages
 * come from TeamSession's participants, spaced by a margin transformer and shaped by
 * CardPageTransformer; the indicator is attached after the adapter is set.
 */
package team.screens

import android.content.res.Resources
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import app.config.TeamSession
import app.share.BindingFragment
import app.ui.helpers.removeOverScroll
import carousel.ParticipantCarouselAdapter
import app.ui.binding.MyTeamFragmentBinding
import com.gartalin.fantaapp.presentation.sections.team.sections.show.activity.ShowTeamActivity
import league.dashboard.CardPageTransformer

class TeamParticipantsFragment : BindingFragment<MyTeamFragmentBinding>(MyTeamBindingInflater) {

    companion object {
        fun newInstance() = TeamParticipantsFragment()
    }

    override fun initViews() {

        // Dots keep their default colors if the host activity has no theme color
        try {
            // If the host is not a ShowTeamActivity the cast throws, and the empty catch absorbs
            // that too.
            val color: Int =
                ContextCompat.getColor(requireContext(), (requireActivity() as ShowTeamActivity).currentThemeColor)

            binding.dotsIndicator.dotsColor = color
            binding.dotsIndicator.selectedDotColor = color
        } catch (exception: Exception) {
        }

        binding.viewPager.apply {
            // Turning off clipping lets neighbouring pages draw beside the current one, and
            // keeping five pages offscreen holds them laid out.
            clipChildren = false
            clipToPadding = false
            offscreenPageLimit = 5
        }

        val adapter = ParticipantCarouselAdapter(TeamSession.getParticipants())

        binding.viewPager.adapter = adapter
        binding.viewPager.removeOverScroll()

        val compositePageTransformer = CompositePageTransformer()

        // Converts 1 dp to pixels with the system density, truncating; for example, density 2.75
        // gives 2 px.
        val value: Int = (1 * Resources.getSystem().displayMetrics.density).toInt()

        compositePageTransformer.addTransformer(MarginPageTransformer(value))
        compositePageTransformer.addTransformer(CardPageTransformer(2))

        binding.viewPager.setPageTransformer(compositePageTransformer)
        binding.dotsIndicator.attachTo(binding.viewPager)
    }
}
