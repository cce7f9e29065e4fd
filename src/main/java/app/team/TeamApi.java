/*
 * Declares team operations, each taking a callback that receives a UIState and returning nothing
 * directly, so results arrive only through the callback.
 */
package app.team;

import com.gartalin.fantaapp.data.remote.dto.team.EnableChangeTeamOneShotDto;
import com.gartalin.fantaapp.data.remote.dto.team.JalvoViaDto;
import com.gartalin.fantaapp.data.remote.dto.team.TeamModifyRequest;
import com.gartalin.fantaapp.data.remote.dto.user.TeamImageDto;

import com.gartalin.fantaapp.common.other.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TeamApi {
    void setImage(TeamImageDto.Request request, Function1<? super UIState<?>, Unit> result);

    void getMyTeam(Function1<? super UIState<?>, Unit> result);

    void saveMyTeam(TeamModifyRequest request, Function1<? super UIState<?>, Unit> result);

    void deleteMyTeam(Function1<? super UIState<?>, Unit> result);

    void updatePodium(JalvoViaDto.Request request, Function1<? super UIState<?>, Unit> result);

    void setSocialTagInstagram(Function1<? super UIState<?>, Unit> result);

    /**
     * changeTeam and saveMyTeam take the same TeamModifyRequest type, so the request alone does
     * not tell the two operations apart.
     */
    void changeTeam(TeamModifyRequest request, Function1<? super UIState<?>, Unit> result);

    void enableChangeTeamOnShot(EnableChangeTeamOneShotDto.Request request, Function1<? super UIState<?>, Unit> result);
}
