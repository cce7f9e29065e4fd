/*
 * Draws the home screen from global session objects and takes one of two paths depending on
 * whether the user has a team. With a team it shows the team name, points, participant pictures,
 * and cards for the next campaign, the podium guess and the Instagram bonus. Without a team it
 * shows the create-team card and a countdown to the next campaign. After either path,
 * updateHomeContent shows or hides the quiz card, staggers the card animations, may open the
 * welcome dialog and hides the loader. The welcomeShown field carries state across calls, and
 * onResume asks for the quiz again for the current locale.
 */
package app.home

import android.text.SpannedString
import app.config.AppConfig
import app.config.CampaignManager
import app.config.VelleRiaStore
import app.config.ParticipantManager
import app.config.TeamSession
import app.config.UserSession
import app.domain.action.SessionState
import app.domain.action.SessionType
import app.info.WalletViewModel
import app.quiz.QuizViewModel
import app.share.BindingFragment
import app.ui.binding.FragmentHomeBinding
import app.ui.helpers.animateBottomRightRadius
import app.ui.helpers.animationCardLeftToRight
import app.ui.helpers.animationCardRightToLeft
import app.ui.helpers.applyUniformHorizontalBouncingEffect
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.ui.helpers.hide
import app.ui.helpers.hideLoader
import app.ui.helpers.loadImage
import app.ui.helpers.show
import app.util.AlertDialogs
import app.util.CountdownHelper
import app.util.DateUtil
import app.util.SharedPrefUtil
import app.util.TextFormatter
import app.constants.PreferenceKeys
import androidx.fragment.app.viewModels
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.data.local.DatabaseManager
import com.gartalin.fantaapp.presentation.MainActivity
import java.util.Date

class HomeFragment : BindingFragment<FragmentHomeBinding>(BindingInflater) {

    private val quizViewModel: QuizViewModel by viewModels()
    val infoViewModel: WalletViewModel by viewModels()
    /**
     * In-memory guard, separate from the persisted WELCOME preference; it resets only when a new
     * fragment instance is created, so it stops the dialog reopening while this instance redraws.
     */
    private var welcomeShown = false

    override fun initViews() {
        with(binding) {
            // Each view gets a handler built with a distinct integer from 0 to 6, and the
            // observers below use 7 and 8, so a new click target should take an unused code.
            showTeamContainerCl.clickListener(HomeClickHandler(this@HomeFragment, 0))
            createTeamContainerCl.clickListener(HomeClickHandler(this@HomeFragment, 1))
            descriptionTv.clickListener(HomeClickHandler(this@HomeFragment, 2))
            gpCardButton.clickListener(HomeClickHandler(this@HomeFragment, 3))
            instagramContainer.clickListener(HomeClickHandler(this@HomeFragment, 4))
            guessCardButton.clickListener(HomeClickHandler(this@HomeFragment, 5))
            quizContainer.clickListener(HomeClickHandler(this@HomeFragment, 6))
        }

        // Both observers use the fragment itself as lifecycle owner, so they stay registered for
        // the fragment's whole lifecycle rather than per view.
        quizViewModel.getQuiz.observe(this, FunctionObserver(HomeClickHandler(this, 7)))
        infoViewModel.getInfo.observe(this, FunctionObserver(HomeClickHandler(this, 8)))
    }

    /**
     * Exactly one of the two backgrounds is visible; onLightMode swaps the same pair.
     */
    override fun onDarkMode() {
        binding.darkBackground.show()
        binding.lightBackground.hide()
    }

    override fun onLightMode() {
        binding.darkBackground.hide()
        binding.lightBackground.show()
    }

    override fun loadThemeColor() {
        super.loadThemeColor()
        // The superclass applies the theme colours first, then the podium-guess card is retinted
        // on top.
        binding.jalvoViaCv.changeBackgroundTintByTheme()
    }

    /**
     * Sets each card's visibility and text from TeamSession, CampaignManager, AppConfig and
     * UserSession, and ends with hideLoader(). Most views are set explicitly on every call, so the
     * method can run again after data changes.
     */
    fun updateHomeContent() {
        if (TeamSession.isTeamCreated()) {

            with(binding) {
                createTeamContainerCl.hide()
                showTeamContainerCl.show()

                teamIv.show()
                title.text = TeamSession.myTeam.teamName
                descriptionTv.hide()
                descriptionTvNoTeam.hide()

                // Points are shown with a suffix, e.g. 120 becomes "120 FP".
                currentFantasyPointsTv.text = "${TeamSession.myTeam.fantaPoints} FP"

                // The garrivia view is set up with the car colours before its animation is
                // started.
                garriviaCl.setupGarrivia(ParticipantManager.getCarColorArray())
                garriviaCl.playAnimation()

                // Carica le immagini solo se la lista non è vuota
                if (TeamSession.myTeam.participants?.size != 0) {
                    // The captain slot reads index 0 with get, while slots 1 to 4 use getOrNull.
                    // With three participants, slots 3 and 4 get a null url. Each callback's
                    // ActionHandler index matches its slot.
                    captainIv.loadImage(
                        TeamSession.myTeam.participants?.get(0)?.pictureUrl,
                        0.95f
                    ) { ActionHandler(0).invoke(it) }

                    partecipant1.loadImage(
                        TeamSession.myTeam.participants?.getOrNull(1)?.pictureUrl,
                        0.95f
                    ) { ActionHandler(1).invoke(it) }

                    partecipant2.loadImage(
                        TeamSession.myTeam.participants?.getOrNull(2)?.pictureUrl,
                        0.95f
                    ) { ActionHandler(2).invoke(it) }

                    partecipant3.loadImage(
                        TeamSession.myTeam.participants?.getOrNull(3)?.pictureUrl,
                        0.95f
                    ) { ActionHandler(3).invoke(it) }

                    partecipant4.loadImage(
                        TeamSession.myTeam.participants?.getOrNull(4)?.pictureUrl,
                        0.95f
                    ) { ActionHandler(4).invoke(it) }
                }

                teamIv.setupTeamIconComponent(TeamSession.myTeam.imageTeamColors)

                showTeamContainerCl.animateBottomRightRadius()
            }

            // getNextCampaign() is called again for the icon, the subtitle and the guess card, so
            // all of them depend on it giving the same campaign within one pass.
            val campaign = CampaignManager.getNextCampaign()
            if (campaign != null) {
                // The event may be null. Then the title's format argument is null and the
                // countdown branches below do nothing.
                val event = CampaignManager.nextEventOfCampaign(campaign)

                binding.gpNextRaceCv.show()
                with(binding.gpIcon) {
                    val pictureUrl = CampaignManager.getNextCampaign()?.pictureUrl
                    // A new coil ImageLoader is built for each call, and the request writes the
                    // campaign picture straight into gpIcon.
                    val imageLoader = coil.ImageLoader(this.context)
                    val requestBuilder = coil.request.ImageRequest.Builder(this.context)
                    requestBuilder.data(pictureUrl)
                    requestBuilder.target(this)
                    imageLoader.enqueue(requestBuilder.build())
                }

                binding.gpSubtitleTv.text = CampaignManager.getNextCampaign()?.cityName ?: ""

                binding.gpTitleTv.text = TextFormatter.getHtmlText(
                    getString(
                        R.string.home_next_gp,
                        event?.type?.let {
                            // SessionType.valueOf throws IllegalArgumentException if the event
                            // type string does not match an enum constant exactly.
                            CampaignManager.getStringEventTypeTranslate(requireContext(), SessionType.valueOf(it))
                        }
                    )
                )

                // Inizializza countdown timer dell'evento
                if (CampaignManager.campaignIsNotStarted(campaign)) {
                    // The difference is in milliseconds, e.g. a start 3,600,000 ms from now gives
                    // a one-hour countdown.
                    val timeRemaining = (Date(campaign.dateStart).time) - (Date().time)
                    // Code 0 is also used at the event countdown below, since both write
                    // gpSubtitle2Tv. Code 1 is used for remainingTimeTv and code 2 for the
                    // podium-guess subtitle.
                    CountdownHelper().startTimer(timeRemaining, binding.gpSubtitle2Tv, SubtitleUpdater(this@HomeFragment, 0))
                } else {
                    event?.let {
                        // An event in progress replaces the title with the underway string and
                        // shows the live animation. Its subtitle is a fixed string chosen by
                        // premium status, not a countdown.
                        if (it.state == SessionState.IN_PROGRESS) {
                            binding.gpTitleTv.text = TextFormatter.getHtmlText(
                                getString(
                                    R.string.home_gp_underway,
                                    CampaignManager.getStringEventTypeTranslate(
                                        requireContext(),
                                        SessionType.valueOf(event.type)
                                    )
                                )
                            )
                            binding.lottieAnimationLive.show()

                            if (UserSession.isPremium()) {
                                binding.gpSubtitle2Tv.text =
                                    getString(R.string.ic_social_share_lighthome_show_team_remaining_time_2_live)
                            } else {
                                binding.gpSubtitle2Tv.text =
                                    getString(R.string.button_enter)
                            }
                        } else {
                            // Countdown fino all'inizio dell'evento
                            val timeLeft = (Date(event.dateStart).time) - (Date().time)
                            // This is reached when the campaign has started but the current event
                            // is not in progress, so it counts down to that event's own start.
                            CountdownHelper().startTimer(
                                timeLeft,
                                binding.gpSubtitle2Tv,
                                SubtitleUpdater(this@HomeFragment, 0))
                        }
                    }
                }


            } else {
                binding.gpNextRaceCv.hide()
            }

            val campaignToGuess = CampaignManager.getNextCampaign()
            if (campaignToGuess != null) {
                binding.jalvoViaCv.show()
                // When the guess is already open no timer starts; the subtitle is a static HTML
                // string.
                if (CampaignManager.jalvoViaIsAvailable(campaignToGuess)) {
                    binding.jalvoViaSubtitleTv.text =
                        TextFormatter.getHtmlText(getString(R.string.home_guess_podium_subtitle_available))
                } else {
                    // Inizializza countdown timer del pronostico
                    val campaignInitDate = CampaignManager.getDateStartJalvoVia(campaignToGuess)
                    val timeRemaining = (campaignInitDate.time) - (Date().time)
                    // A start that has already passed shows the enter label instead of a timer,
                    // e.g. a start one second ago gives -1000 and takes this branch.
                    if (timeRemaining <= 0) {
                        binding.jalvoViaSubtitleTv.text = getString(R.string.button_enter)
                    } else {
                        CountdownHelper().startTimer(
                            timeRemaining,
                            binding.jalvoViaSubtitleTv,
                            SubtitleUpdater(this@HomeFragment, 2))
                    }
                }
            } else {
                binding.jalvoViaCv.hide()
            }

            // The bonus card needs all three conditions: social sharing enabled, the team eligible
            // for the bonus, and the championship not ended.
            if (
                AppConfig.isShareSocialEnabled()
                && TeamSession.showInstagramBonus()
                && !AppConfig.isChampionshipEnded()
            ) {
                binding.bonusInstagramCv.show()
            } else {
                binding.bonusInstagramCv.hide()
            }
        } else {
            // No-team path; the Instagram bonus card is always hidden here.
            val nextCampaignDate = CampaignManager.getNextCampaignDate()

            // Nascondi la card del bonus Instagram
            binding.bonusInstagramCv.hide()

            binding.createTeamContainerCl.show()
            binding.showTeamContainerCl.hide()
            binding.descriptionTv.show()
            binding.descriptionTvNoTeam.hide()
            binding.timeToCreateTv.show()
            binding.remainingTimeTv.show()
            binding.garriviaCl.hide()

            nextCampaignDate?.let {
                binding.timeToCreateTv.text = getString(
                    R.string.home_create_team_widget_description,
                    DateUtil.getConvertedDate(Date(nextCampaignDate))
                )

                // Inizializza countdown timer della campagna attuale
                val currentCampaign = CampaignManager.getNextCampaign()!!

                if (CampaignManager.campaignIsNotStarted(currentCampaign)) {
                    val timeRemaining = (Date(nextCampaignDate).time) - (Date().time)
                    CountdownHelper().startTimer(
                        timeRemaining,
                        binding.remainingTimeTv,
                        SubtitleUpdater(this@HomeFragment, 1))
                    // descriptionTvNoTeam is shown only while this countdown runs and the first GP
                    // has started; every other path leaves it hidden.
                    if (CampaignManager.isFirstGpStartedInAbsolute()) {
                        binding.descriptionTvNoTeam.show()
                    }
                } else {
                    binding.remainingTimeTv.hide()
                    binding.timeToCreateTv.hide()
                }
            } ?: run {
                // With no next date, only timeToCreateTv is hidden; remainingTimeTv stays visible
                // from the show() call above.
                binding.timeToCreateTv.hide()
            }

            // After the championship the create card is disabled and drawn at half opacity.
            // Otherwise only the arrow bounce is applied.
            if (AppConfig.isChampionshipEnded()) {
                binding.createTeamContainerCl.apply {
                    isEnabled = false
                    alpha = 0.5f
                }
            } else {
                with(binding.arrow) { applyUniformHorizontalBouncingEffect() }
            }

            // This text may be replaced further down when the championship has ended, so that
            // block must stay after this one.
            binding.descriptionTv.text = TextFormatter.getHtmlText(
                getString(
                    R.string.home_description,
                    AppConfig.getSeasonYear()
                )
            )
        }

        // Gestisci la possibilità di giocare a Quiz
        if (VelleRiaStore.checkIfQuizIsAvailable()) {
            // Quiz visibility does not depend on having a team.
            binding.quizCv.show()
        } else {
            binding.quizCv.hide()
        }

        // Delay e animazioni per le cards
        binding.quizCv.animationCardLeftToRight(100)
        // Delays of 100, 300 and 500 stagger the cards; the quiz card slides in from the opposite
        // side.
        binding.gpNextRaceCv.animationCardRightToLeft(100)
        binding.jalvoViaCv.animationCardRightToLeft(300)
        binding.bonusInstagramCv.animationCardRightToLeft(500)

        // Se non ha ancora visualizzato la modale di benvenuto e non ha una squadra
        val welcomeAlreadyShown =
            SharedPrefUtil.with().getBoolean(PreferenceKeys.WELCOME, false)

        // The season shown in the welcome text comes from the last database sync, not from
        // AppConfig.getSeasonYear() used elsewhere.
        val season = DatabaseManager.getInstance().lastSync.season

        // The welcome dialog needs all four: the flag not yet set, no team, the championship still
        // running, and no welcome shown by this home yet (it is redrawn under the open alert).
        if (!welcomeAlreadyShown
            && !TeamSession.isTeamCreated()
            && !AppConfig.isChampionshipEnded()
            && !welcomeShown
        ) {
            // The flag is set before the dialog opens. Only the in-memory flag is written here;
            // this method reads the WELCOME preference but never writes it.
            welcomeShown = true
            AlertDialogs.showCustomAlert(
                requireActivity(),
                R.drawable.ic_ios_share,
                SpannedString.valueOf(getString(R.string.alert_welcome_title)),
                SpannedString.valueOf(
                    TextFormatter.getHtmlText(
                        getString(
                            R.string.alert_welcome_description,
                            season
                        )
                    )
                ),
                R.string.button_ok,
                -1,
                ServiceProvider(0)
            ).show()
        }
        (activity as MainActivity).showOnBoardingPremiumSales()

        // With the championship over and no team, this overwrites the description set in the
        // no-team branch with the season-ended message and forces it visible.
        if (AppConfig.isChampionshipEnded() && !TeamSession.isTeamCreated()) {
            binding.descriptionTv.text = TextFormatter.getHtmlText(
                getString(
                    R.string.season_ended_message,
                    AppConfig.getSeasonYear()
                )
            )
            binding.descriptionTv.show()
        }

        // hideLoader() runs last, so every path above ends with the loader hidden.
        hideLoader()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is stopped after the superclass has destroyed the view.
        CountdownHelper().stopTimer()
    }

    override fun onResume() {
        super.onResume()
        // The quiz is requested again on every resume using the locale's string form, e.g.
        // "it_IT", and the result reaches the getQuiz observer registered in initViews.
        quizViewModel.getQuiz(resources.configuration.locale.toString())
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
