/*
 * Declares the Retrofit endpoints the app calls on its backend. Each method returns an unexecuted
 * Call whose body is wrapped in GenericResponseStatus. Retrofit builds the implementation and
 * resolves every relative path against the base URL of the instance that creates it. A caller must
 * execute or enqueue each Call, and a Call runs at most once, so a retry needs clone(). Request
 * DTOs passed through @Body are serialized by the converter registered on that Retrofit instance.
 */
package app.remote.api;

import retrofit2.Call;

import com.gartalin.fantaapp.data.remote.dto.auth.SocialLoginFacebookDto;
import com.gartalin.fantaapp.data.remote.dto.auth.SocialLoginGoogleDto;
import com.gartalin.fantaapp.data.remote.dto.auth.SocialLoginXDto;
import com.gartalin.fantaapp.data.remote.dto.campaign.Campaign;
import com.gartalin.fantaapp.data.remote.dto.config.LastSyncResponse;
import com.gartalin.fantaapp.data.remote.dto.league.AddToLeagueDto;
import com.gartalin.fantaapp.data.remote.dto.league.CreateLeagueDto;
import com.gartalin.fantaapp.data.remote.dto.league.LeagueDetailDto;
import com.gartalin.fantaapp.data.remote.dto.league.RemoveTeamFromLeagueDto;
import com.gartalin.fantaapp.data.remote.dto.league.SlimLeagueDto;
import com.gartalin.fantaapp.data.remote.dto.participant.GetParticipantsAndGarriviaRequest;
import com.gartalin.fantaapp.data.remote.dto.quiz.Quiz;
import com.gartalin.fantaapp.data.remote.dto.quiz.request.QuizAnswerRequest;
import com.gartalin.fantaapp.data.remote.dto.ranking.InfoTeamRanking;
import com.gartalin.fantaapp.data.remote.dto.ranking.Ranking;
import com.gartalin.fantaapp.data.remote.dto.responseStatus.GenericResponseStatus;
import com.gartalin.fantaapp.data.remote.dto.team.EnableChangeTeamOneShotDto;
import com.gartalin.fantaapp.data.remote.dto.team.JalvoViaDto;
import com.gartalin.fantaapp.data.remote.dto.team.Team;
import com.gartalin.fantaapp.data.remote.dto.team.TeamModifyRequest;
import com.gartalin.fantaapp.data.remote.dto.uploadResults.UploadResultsDto;
import com.gartalin.fantaapp.data.remote.dto.user.BecomesPremiumDto;
import com.gartalin.fantaapp.data.remote.dto.user.FCMTokenModel;
import com.gartalin.fantaapp.data.remote.dto.user.TeamImageDto;
import com.gartalin.fantaapp.data.remote.dto.user.UserDto;
import com.gartalin.fantaapp.data.remote.dto.wallet.EvriBexDto;
import com.gartalin.fantaapp.data.remote.dto.wallet.WalletInfoDto;
import com.gartalin.fantaapp.data.remote.dto.wallet.WalletSelectVoucherTypeDto;
import com.gartalin.fantaapp.data.remote.dto.wallet.WalletVoucherTypesDto;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

public interface FantaApiService {

    /**
     * The three social sign-in methods post under the public/ prefix, and each sends its
     * provider-specific request DTO as the body.
     */
    @POST("public/authentication/googleSignIn")
    Call<GenericResponseStatus<SocialLoginGoogleDto.Response>> socialLoginGoogle(@Body SocialLoginGoogleDto.Request loginRequest);

    /**
     * This method posts to the twitterSignIn path, and its reply is parsed into the Google
     * response type, so both sign-ins share that response shape.
     */
    @POST("public/authentication/twitterSignIn")
    Call<GenericResponseStatus<SocialLoginGoogleDto.Response>> socialLoginX(@Body SocialLoginXDto.Request loginRequest);

    @POST("public/authentication/facebookSignIn")
    Call<GenericResponseStatus<SocialLoginFacebookDto.Response>> socialLoginFacebook(@Body SocialLoginFacebookDto.Request loginRequest);

    @GET("participant/getParticipants")
    Call<GenericResponseStatus<GetParticipantsAndGarriviaRequest>> getParticipant();

    @GET("team/getTeam")
    Call<GenericResponseStatus<Team>> getTeam();

    @GET("ranking/getInfoTeam")
    Call<GenericResponseStatus<InfoTeamRanking>> getInfoTeamForRanking(@Query("campaignId") String campaignId,
                                                                       @Query("teamId") String teamId);

    @GET("quiz/getNewQuiz")
    Call<GenericResponseStatus<Quiz>> getQuiz(@Query("lang") String lang);

    @POST("quiz/setAnswerQuiz")
    Call<GenericResponseStatus<Boolean>> setAnswerQuiz(@Body QuizAnswerRequest answer);

    /**
     * The campaign id goes out as the query parameter named id, not campaignId as in
     * getInfoTeamForRanking.
     */
    @GET("ranking/byCampaign")
    Call<GenericResponseStatus<Ranking>> getRankingByCampaign(@Query("id") String campaignId);

    @GET("ranking/battleRoyal")
    Call<GenericResponseStatus<Ranking>> getBattleRoyal();

    @GET("public/getLastSync")
    Call<GenericResponseStatus<LastSyncResponse>> getLastSync();

    @GET("campaign/getAllCampaigns")
    Call<GenericResponseStatus<List<Campaign>>> getCampaigns();

    /**
     * The team mutations declare GenericResponseStatus<Object>, so their payload has no declared
     * type and callers can rely only on the status wrapper.
     */
    @POST("team/addNewTeam")
    Call<GenericResponseStatus<Object>> addNewTeam(@Body TeamModifyRequest teamModifyRequest);

    /**
     * This DELETE carries no body or query, so nothing in the request itself names which team is
     * removed.
     */
    @DELETE("team/deleteTeam")
    Call<GenericResponseStatus<Object>> deleteTeam();

    @POST("team/updateTeam")
    Call<GenericResponseStatus<Object>> updateTeam(@Body TeamModifyRequest teamModifyRequest);

    /**
     * updatePodium posts the JalvoViaDto request to the updateJalvoVia path.
     */
    @POST("team/updateJalvoVia")
    Call<GenericResponseStatus<Object>> updatePodium(@Body JalvoViaDto.Request podiums);

    /**
     * getUser uses POST and sends the FCM token model as the body; the reply is the user response
     * DTO.
     */
    @POST("account/getUser")
    Call<GenericResponseStatus<UserDto.Response>> getUser(@Body FCMTokenModel fcmToken);

    /**
     * becomesPremium and cancelPremium both return the user response DTO.
     */
    @POST("account/becomesPremium")
    Call<GenericResponseStatus<UserDto.Response>> becomesPremium(@Body BecomesPremiumDto becomesPremiumDto);

    @DELETE("account/cancelPremium")
    Call<GenericResponseStatus<UserDto.Response>> cancelPremium();

    @POST("team/enableChangeTeamOneShot")
    Call<GenericResponseStatus<Object>> enableChangeTeamOneShot(@Body EnableChangeTeamOneShotDto.Request enableChangeTeam);

    @POST("event/admin/setEventResult")
    Call<GenericResponseStatus<String>> uploadResults(@Body UploadResultsDto.Request uploadResult);

    @POST("league/create")
    Call<GenericResponseStatus<CreateLeagueDto.Response>> createLeague(@Body CreateLeagueDto.Request createLeague);

    @GET("league/getSingle")
    Call<GenericResponseStatus<LeagueDetailDto.Response>> getLeague(@Query("idLeague") String idLeague);

    @GET("league/getAllMyLeagues")
    Call<GenericResponseStatus<List<SlimLeagueDto.Response>>> getAllMyLeagues();

    /**
     * League membership changes use PATCH with a body, while leaving a league uses DELETE with the
     * league id as a query parameter.
     */
    @PATCH("league/addNewUser")
    Call<GenericResponseStatus<String>> setNewUserIntoLeague(@Body AddToLeagueDto.Request addToLeague);

    @PATCH("league/removeTeamFromLeague")
    Call<GenericResponseStatus<String>> patchRemoveTeamFromLeague(@Body RemoveTeamFromLeagueDto.Request removeFromLeague);

    @DELETE("league/exitFromLeague")
    Call<GenericResponseStatus<String>> deleteExitFromLeague(@Query("idLeague") String idLeague);

    @POST("team/setImage")
    Call<GenericResponseStatus<Boolean>> setProfileImage(@Body TeamImageDto.Request leagueImage);

    /**
     * This POST sends no body or parameters, so the call itself is the whole request.
     */
    @POST("team/setTagInstagram")
    Call<GenericResponseStatus<Object>> setTagInstagram();

    @GET("wallet/getAllVoucherType")
    Call<GenericResponseStatus<WalletVoucherTypesDto.Response>> getAllVoucherType();

    /**
     * Wallet reads use GET, while selecting a voucher type posts the selection and returns a
     * String payload.
     */
    @POST("wallet/selectVoucherType")
    Call<GenericResponseStatus<String>> postSelectVoucherType(@Body WalletSelectVoucherTypeDto.Request selectVoucherType);

    @GET("wallet/evriBex")
    Call<GenericResponseStatus<EvriBexDto.Response>> getEvriBex();

    @GET("wallet/getInfo")
    Call<GenericResponseStatus<WalletInfoDto.Response>> getInfo();

}
