/*
 * Gson wrapper reading the "partners" JSON array into AmazonPartner entries.
 */
package com.gartalin.fantaapp.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class AmazonPartnersList(@SerializedName("partners") val partners: List<AmazonPartner>? = arrayListOf())
