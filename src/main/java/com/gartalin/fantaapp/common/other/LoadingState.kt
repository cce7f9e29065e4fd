package com.gartalin.fantaapp.common.other

/**
 * The request is under way. It lives beside [UIState] because UIState is sealed.
 */
object LoadingState : UIState<Nothing>()
