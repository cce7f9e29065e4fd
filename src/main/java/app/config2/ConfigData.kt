package app.config2

import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.config.LastSyncResponse

/** What ConfigViewModel posts: loading, the last sync, or a failure. */
typealias ConfigData = UIState<*>
