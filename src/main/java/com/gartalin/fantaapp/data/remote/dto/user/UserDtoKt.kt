/*
 * Maps a user response onto the domain UserModel.
 */
@file:JvmName("UserDtoKt")

package com.gartalin.fantaapp.data.remote.dto.user

import com.gartalin.fantaapp.domain.model.user.UserModel

/**
 * Arguments are positional, so they must stay in UserModel's parameter order.
 */
fun UserDto.Response.toModel() = UserModel(
    name,
    loginMode,
    email,
    premium,
    isAdmin
)
