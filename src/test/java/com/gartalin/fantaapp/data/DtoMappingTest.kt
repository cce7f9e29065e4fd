/*
 * Checks that Gson maps league-detail JSON onto LeagueDetailDto and that toModel carries over the
 * id, the ranking order and the points. Also checks that WalletInfoModel turns its status string
 * into a VoucherStatus.
 */
package com.gartalin.fantaapp.data

import app.domain.action.VoucherStatus
import com.gartalin.fantaapp.data.remote.dto.league.LeagueDetailDto
import com.gartalin.fantaapp.data.remote.dto.league.toModel
import com.gartalin.fantaapp.domain.model.wallet.WalletInfoModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DtoMappingTest {

    @Test
    fun leagueDetailJsonMapsToModelWithItsRanking() {
        // The ranking rows use snake_case team_id while the other keys are camelCase, and the
        // second row has no fantaPoints.
        val json = """{"id":"L1","name":"Friends","ownerTeamId":"T1",
            "ranking":[{"team_id":"T1","name":"Red","fantaPoints":42},{"team_id":"T2","name":"Blue"}]}"""
        val model = Gson().fromJson(json, LeagueDetailDto.Response::class.java).toModel()

        assertEquals("L1", model.idLeague)
        assertEquals(listOf("T1", "T2"), model.ranking.map { it.teamId })
        assertEquals(42, model.ranking[0].fantaPoints)
        assertEquals(1, model.ranking[1].position)
    }

    @Test
    fun walletStatusStringSelectsVoucherStatusAndUnknownMeansNotStarted() {
        assertEquals(VoucherStatus.WAITING_VOUCHER, WalletInfoModel(statusWallet = "WAITING_VOUCHER").statusWalletEnum)
        assertEquals(VoucherStatus.CREDIT_NOT_REACHED, WalletInfoModel(statusWallet = "CREDIT_NOT_REACHED").statusWalletEnum)
        // Any string the enum does not know falls back to NOT_STARTED instead of failing.
        assertEquals(VoucherStatus.NOT_STARTED, WalletInfoModel(statusWallet = "SOMETHING_NEW").statusWalletEnum)
    }
}
