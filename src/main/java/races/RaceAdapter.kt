package races

/** The race chips of a team's detail are the same campaign cells (flag and city, a tap passes the campaign) as the ranking's GP picker. */
typealias RaceAdapter = app.campaignlist.CampaignAdapter
