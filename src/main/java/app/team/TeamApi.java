package app.team;

import com.gartalin.fantaapp.data.remote.dto.team.EnableChangeTeamOneShotDto;
import com.gartalin.fantaapp.data.remote.dto.team.JalvoViaDto;
import com.gartalin.fantaapp.data.remote.dto.team.TeamModifyRequest;
import com.gartalin.fantaapp.data.remote.dto.user.TeamImageDto;

import callbacks.ResultCallback;

/**
 * Team operations. Each call reports its outcome through the ResultCallback rather than a return
 * value, so failures arrive there too.
 */
public interface TeamApi {
    void setImage(TeamImageDto.Request request, ResultCallback result);

    void getMyTeam(ResultCallback result);

    void saveMyTeam(TeamModifyRequest request, ResultCallback result);

    void deleteMyTeam(ResultCallback result);

    void updatePodium(JalvoViaDto.Request request, ResultCallback result);

    void setSocialTagInstagram(ResultCallback result);

    /**
     * Uses the same request type as saveMyTeam.
     */
    void changeTeam(TeamModifyRequest request, ResultCallback result);

    void enableChangeTeamOnShot(EnableChangeTeamOneShotDto.Request request, ResultCallback result);
}
