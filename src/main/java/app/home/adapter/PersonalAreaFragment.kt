/*
 * Builds the personal-area screen inside a share bottom sheet: wallet and premium tiles, a grouped
 * menu list, a share component and a wallet-info observer. initViews wires these once and routes
 * the tiles, the whole list and the observer through ProfileActionHandler instances that differ
 * only by their integer argument. onResume then refreshes what can change between visits, namely
 * tile animations and tints, the team logo and the description text, from TeamSession and
 * UserSession. Both theme callbacks are no-ops, so the theme shows only through the tints and the
 * logout icon choice.
 */
package app.home.adapter

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.TeamSession
import app.config.UserSession
import app.domain.action.ShareTarget
import app.features.AuthViewModel
import app.home.FunctionObserver
import app.home.adapter.CategoryAdapter.CategoryModel
import app.info.WalletViewModel
import app.share.ShareBottomSheet
import app.ui.binding.FragmentProfileBinding
import app.ui.helpers.animationLeftToRight
import app.ui.helpers.animationRightToLeft
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.ui.helpers.isDarkMode
import app.util.TextFormatter
import com.aloiadavide.fonefantasy.R
import team.TeamViewModel

class PersonalAreaFragment : ShareBottomSheet<FragmentProfileBinding>(
    BindingInflaterRef
) {
    /**
     * viewModels() scopes these two to this fragment, so they live and die with it; the Lazy type
     * means callers read them through .value.
     */
    val personalViewModel: Lazy<AuthViewModel> = viewModels()
    val teamViewModel: Lazy<TeamViewModel> = viewModels()
    /**
     * activityViewModels() shares this instance with the host activity and its other fragments, so
     * wallet info loaded elsewhere is seen here too.
     */
    val infoViewModel: Lazy<WalletViewModel> = activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance(): PersonalAreaFragment {
            return PersonalAreaFragment()
        }
    }

    override fun initViews() {

        // The wallet and premium tiles each get their own handler, told apart only by the integer
        // passed alongside the fragment.
        binding.walletContainer.clickListener(ProfileActionHandler(this, 1))

        binding.premiumContainer.clickListener(ProfileActionHandler(this, 2))

        // MISC - START

        val contactItems = CategoryModel(
            title = getString(R.string.personal_area_contact_us),
            isHeader = true,
            items = listOf(
                CategoryModel(
                    getString(R.string.personal_area_contact_report_a_problem),
                    R.drawable.ic_outlined_report,
                    false
                ),
                CategoryModel(
                    getString(R.string.personal_area_share_app),
                    R.drawable.ic_share_app,
                    false
                )
            )
        )

        // Logout icon variant for the current theme
        val logoutIcon = if (isDarkMode()) R.drawable.ic_logout_dark else R.drawable.ic_logout_light

        // Two header groups are built, contact (report a problem, share app) and user profile
        // (delete account, logout), each with two rows; one handler receives clicks from every
        // row.
        val adapter = CategoryAdapter(
            listOf(
                contactItems,
                CategoryModel(
                    title = getString(R.string.personal_area_userprofile),
                    isHeader = true,
                    items = listOf(
                        CategoryModel(
                            getString(R.string.user_profile_delete_account),
                            R.drawable.ic_delete,
                            false
                        ),
                        CategoryModel(
                            getString(R.string.user_profile_logout_button),
                            logoutIcon,
                            false
                        )
                    )
                )
            ),
            ProfileActionHandler(this, 3)
        )

        binding.apply {
            // LinearLayoutManager lays items out vertically by default, so headers and rows stack
            // in the order given above.
            itemsContainerRv.layoutManager =
                LinearLayoutManager(requireContext())
            itemsContainerRv.adapter = adapter
        }

        // MISC - END

        initSocialShareComponent(
            binding.bottomSheetLayoutId,
            ShareTarget.SHARE_APP
        )

        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed,
        // even if the shared view model outlives it.
        infoViewModel.value.getInfo.observe(viewLifecycleOwner, FunctionObserver(ProfileActionHandler(this, 0)))
    }

    override fun onDarkMode() {
        // NO-OP
    }

    override fun onLightMode() {
        // NO-OP
    }

    /**
     * Runs on every return to the screen, so tiles re-animate and the logo and description re-read
     * the sessions; when UserSession.user is null the name in the description becomes an empty
     * string.
     */
    override fun onResume() {
        super.onResume()
        binding.walletContainer.animationRightToLeft()
        binding.premiumContainer.animationLeftToRight()

        // COLORS
        binding.walletContainer.changeBackgroundTintByTheme()
        binding.premiumContainer.changeBackgroundTintByTheme()
        binding.premiumContainer.changeBackgroundTintByTheme()
        binding.walletContainer.changeBackgroundTintByTheme()

        // TEAM LOGO
        binding.profileIvCustom.setupTeamIconComponent(
            TeamSession.myTeam.imageTeamColors
        )

        // DYNAMIC TEXTS
        binding.descriptionTv.text = TextFormatter.getHtmlText(
            UserSession.user.run { getString(R.string.personal_area_description, this?.name ?: "") }
        )
    }
}
