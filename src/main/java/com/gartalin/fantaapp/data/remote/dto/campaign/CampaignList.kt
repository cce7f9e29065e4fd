/*
 * Wrapper for a JSON object whose campaigns field holds the array of campaigns.
 */
package com.gartalin.fantaapp.data.remote.dto.campaign

data class CampaignList (
    val campaigns: List<Campaign>
)
