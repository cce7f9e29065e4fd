/*
 * Maps each requested view model class to a new instance built on a new repository. Any other
 * class goes to NewInstanceFactory, which needs a public no-argument constructor. Classes are
 * matched by exact equality, so a subclass of a listed view model also takes that fallback. One
 * Gson, created once for the object's lifetime, is passed to every repository built here.
 */
package app.hilt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.campaigns.CampaignsViewModel
import app.config2.ConfigViewModel
import app.config3.ConfigRepository
import app.data.campaign.CampaignRepository
import app.features.AuthViewModel
import app.flags.PremiumViewModel
import app.info.WalletViewModel
import app.league.remote.LeagueRemoteService
import app.league2.LeagueViewModel
import app.participant.ParticipantRepositoryImpl
import app.premium.PremiumRepository
import app.quiz.QuizViewModel
import app.quiz2.QuizRepositoryImpl
import app.ranking3.RankingViewModel
import app.ranking5.RankingRepository
import app.remote.auth.AuthRemoteSourceImpl
import app.team.TeamRemoteSource
import app.upload.UploadResultsViewModel
import app.wallet.WalletRepository2
import com.google.gson.Gson
import data.uploadresults.UploadResultsRepository
import participant.ParticipantViewModel
import team.TeamViewModel
import zalrazo.EvriBexViewModel

/** Builds the app's view models, each with its repository; every repository takes one shared Gson. */
object AppViewModelFactory : ViewModelProvider.Factory {
    private val gson = Gson()

    /**
     * The cast is unchecked because each branch returns an instance of the class it matched; a
     * mismatched pairing would surface as a ClassCastException at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        AuthViewModel::class.java -> AuthViewModel(AuthRemoteSourceImpl(gson))
        ConfigViewModel::class.java -> ConfigViewModel(ConfigRepository(gson))
        LeagueViewModel::class.java -> LeagueViewModel(LeagueRemoteService(gson))
        RankingViewModel::class.java -> RankingViewModel(RankingRepository(gson))
        CampaignsViewModel::class.java -> CampaignsViewModel(CampaignRepository(gson))
        QuizViewModel::class.java -> QuizViewModel(QuizRepositoryImpl(gson))
        WalletViewModel::class.java -> WalletViewModel(WalletRepository2(gson))
        // EvriBexViewModel gets its own WalletRepository2 instance, separate from
        // WalletViewModel's but built on the same Gson.
        EvriBexViewModel::class.java -> EvriBexViewModel(WalletRepository2(gson))
        UploadResultsViewModel::class.java -> UploadResultsViewModel(UploadResultsRepository(gson))
        TeamViewModel::class.java -> TeamViewModel(TeamRemoteSource(gson))
        PremiumViewModel::class.java -> PremiumViewModel(PremiumRepository(gson))
        ParticipantViewModel::class.java -> ParticipantViewModel(ParticipantRepositoryImpl(gson))
        else -> ViewModelProvider.NewInstanceFactory().create(modelClass)
    } as T
}
