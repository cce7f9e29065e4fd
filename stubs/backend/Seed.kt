// Stand-in of the game's backend for tests and local runs: the small seed (drivers, constructors, GPs
// with dates relative to now, quiz, accounts, a league) and the documents the config points to.
package backend

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Seed accounts (access token → who): "player-token" (Google token "player") has a team, a league and two
 * invited friends; "admin-token" (Google token "admin") is an admin without a team; "bot-1".."bot-8" own the
 * other teams of the rankings. Any other sign-in token makes a new account with no team.
 */
fun Game.seed() {
    val t0 = now()
    saleStart = t0 - DAY
    garrivias += listOf(
        Garrivia("g1", "Aurora Racing", "#E10600|#FFFFFF", "AUR"),
        Garrivia("g2", "Vortex GP", "#1E41FF|#FFD700", "VTX"),
        Garrivia("g3", "Falco Motorsport", "#00A19B|#000000", "FAL"),
        Garrivia("g4", "Nordic Speed", "#FF8700|#47C7FC", "NOR"),
        Garrivia("g5", "Iberia Racing", "#2B4562|#F596C8", "IBE"),
    )
    drivers += listOf(
        Driver("d1", "Marco", "Valli", 7, "g1", 30, 9, "🇮🇹", "Italy", 12, 30, viceWorldChampion = true),
        Driver("d2", "Tomas", "Lindqvist", 21, "g1", 22, 7, "🇸🇪", "Sweden", 3, 11),
        Driver("d3", "James", "Carter", 44, "g2", 28, 8, "🇬🇧", "United Kingdom", 9, 25, worldChampionConstructorsTeam = true),
        Driver("d4", "Lucas", "Moreau", 16, "g2", 20, 7, "🇫🇷", "France", 2, 8, worldChampionConstructorsTeam = true),
        Driver("d5", "Diego", "Santos", 11, "g3", 25, 8, "🇧🇷", "Brazil", 5, 17),
        Driver("d6", "Kenji", "Arai", 22, "g3", 15, 6, "🇯🇵", "Japan", 0, 2),
        Driver("d7", "Felix", "Brandt", 5, "g4", 18, 6, "🇩🇪", "Germany", 1, 6),
        Driver("d8", "Oscar", "Hale", 81, "g4", 14, 6, "🇦🇺", "Australia", 0, 3),
        Driver("d9", "Pablo", "Ortega", 14, "g5", 12, 5, "🇪🇸", "Spain", 0, 1),
        Driver("d10", "Noah", "Fischer", 27, "g5", 10, 5, "🇨🇭", "Switzerland", 0, 0),
    )
    fun gp(n: Int, city: String, circuit: String, flag: String, start: Long, sprint: Boolean, free: Boolean = false): Campaign {
        val events = mutableListOf(Event("c$n-q", "QUALIFY", "Qualifying", start))
        if (sprint) events += Event("c$n-s", "SPRINT_RACE", "Sprint", start + DAY / 4)
        events += Event("c$n-r", "RACE", "Race", start + DAY - DAY / 6)
        return Campaign("c$n", city, circuit, flag, start - DAY / 2, free, events).also { campaigns += it }
    }
    val done = gp(1, "Valencia", "Circuito del Turia", "🇪🇸", t0 - 9 * DAY, sprint = true)
    gp(2, "Lisbon", "Autódromo do Tejo", "🇵🇹", t0 + DAY, sprint = false)
    gp(3, "Oslo", "Fjord Ring", "🇳🇴", t0 + 8 * DAY, sprint = true, free = true)
    gp(4, "Kyoto", "Kamo Street Circuit", "🇯🇵", t0 + 15 * DAY, sprint = false)

    fun result(event: Event, order: String, tags: Map<Int, String> = emptyMap()) {
        event.results = order.split(",").mapIndexed { i, id -> row(event.type, driver("d$id")!!, i + 1, tags[i + 1] ?: "") }
        event.dateEnd = event.dateStart + DAY / 12
    }
    result(done.events[0], "1,3,5,2,4,7,6,8,9,10")
    result(done.events[1], "3,1,5,4,2,7,8,6,10,9", mapOf(1 to "FAST_LAP"))
    result(done.events[2], "1,3,5,2,7,4,8,6,10,9", mapOf(1 to "GRAN_SLALOM", 10 to "RETIRED"))
    done.dateEnd = done.events[2].dateEnd

    val colors = listOf("#1E90FF", "#E10600", "#2E9E44", "#FF8700", "#6C3FC5", "#00A19B", "#FFD700", "#999999", "#F596C8")
    fun teamFor(account: Account, name: String, picks: String, garrivia: String, created: Long, i: Int): Team {
        val ids = picks.split(",")
        val team = Team("t${account.seq}", account, name, "${i % 2}|0|#FFC099|#A0522D|#FFFFFF|#FFA500|#FF9500|#999999|#FF9500|${colors[i]}", created)
        team.lineups += Lineup(created, ids.mapIndexed { k, id -> Pick("d$id", k == 0) }, garrivia)
        account.team = team
        return team
    }
    val player = newAccount("google:player", "player-token", "Demo Player")
    newAccount("google:admin", "admin-token", "Race Control", admin = true)
    val names = listOf("Scuderia Lampo", "Box Box Crew", "Pit Wall Heroes", "Slipstream", "Apex Hunters", "Late Brakers",
        "Chequered Dreams", "Tyre Whisperers")
    val lineups = listOf("1,4,6,9,10", "3,2,8,9,10", "5,4,7,8,10", "1,2,6,8,10", "3,4,6,9,10", "2,5,7,9,10", "7,4,6,8,9", "5,3,6,9,10")
    val bots = names.indices.map { i ->
        val bot = newAccount("google:bot-${i + 1}", "bot-${i + 1}", "Bot ${i + 1}")
        teamFor(bot, names[i], lineups[i], "g${i % 5 + 1}", t0 - 30 * DAY + i * 1000, i + 1)
        bot.team!!.guesses["c1"] = Guess("d${lineups[i].split(",")[0]}", "d3", "d5")
        bot
    }
    val mine = teamFor(player, "Demo Racing", "1,5,6,8,10", "g3", t0 - 20 * DAY, 0)
    mine.guesses["c1"] = Guess("d1", "d3", "d2")
    mine.quizPoints = Game.QUIZ_POINTS
    player.answers[1] = 1
    player.friends += listOf(bots[4], bots[5])
    player.bonusCredits = 20
    val league = League("PADDOCK001", "Paddock Friends", "#E10600", bots[0].team!!, t0 - 25 * DAY)
    league.members += bots.subList(1, 4).map { it.team!! } + mine
    leagues += league

    questions += listOf(
        Question(1, mapOf("en" to "How many points does the race winner score?", "it" to "Quanti punti fa il vincitore della gara?"),
            listOf(Answer(1, mapOf("en" to "25"), true), Answer(2, mapOf("en" to "20"), false), Answer(3, mapOf("en" to "18"), false), Answer(9, mapOf("en" to "15"), false))),
        Question(2, mapOf("en" to "What does a captain do in your team?", "it" to "Cosa fa il capitano nella tua squadra?"),
            listOf(Answer(4, mapOf("en" to "Doubles his points", "it" to "Raddoppia i suoi punti"), true),
                Answer(5, mapOf("en" to "Nothing", "it" to "Niente"), false),
                Answer(6, mapOf("en" to "Lowers the budget", "it" to "Abbassa il budget"), false),
                Answer(10, mapOf("en" to "Picks the colours", "it" to "Sceglie i colori"), false))),
        Question(3, mapOf("en" to "Which session comes first in a GP weekend?", "it" to "Quale sessione viene prima nel weekend?"),
            listOf(Answer(7, mapOf("en" to "Race", "it" to "Gara"), false), Answer(8, mapOf("en" to "Qualifying", "it" to "Qualifiche"), true),
                Answer(11, mapOf("en" to "Sprint"), false), Answer(12, mapOf("en" to "Podium", "it" to "Podio"), false))),
    )
    voucherTypes += listOf("Italy", "Spain", "France", "Germany", "United Kingdom", "United States")
    touchAll()
}

private val langs = listOf("it", "es", "en", "de", "fr", "pt")
private fun <T> byLang(f: (String) -> T) = langs.associateWith(f)

/** The configApp document (Config DTO) the last-sync answer carries as a JSON string. */
fun Game.config(): Map<String, Any?> {
    val t0 = now()
    val expiring = seasonEnd()
    val fmt = SimpleDateFormat("dd-MM-yyyy HH:mm")
    val sections = listOf("isLeagueEnabled", "isRankingEnabled", "isGpEnabled", "isGiftAlertEnabled", "isProfileEnabled",
        "isShareSocialEnabled").associateWith { true } + ("isPitDebriefEnabled" to false)
    return mapOf(
        "android" to mapOf("sections" to sections, "buildVersionForRequireUpdateDROID" to requiredBuild, "adsAndroidEnable" to true,
            "maintenanceMode" to mapOf("isActive" to maintenance)),
        "regulation" to byLang { "${baseUrl}resources/formula_fantasy/regulation/$it.html" },
        "ranking" to mapOf("classificationShowedTeam" to 500),
        "events" to mapOf("startDate" to (campaigns.firstOrNull()?.dateStart ?: t0)),
        "team" to mapOf("teamMember" to 5, "startTime" to (campaigns.firstOrNull()?.dateStart ?: t0), "endTime" to expiring,
            "enableChangeTeam" to true),
        "quiz" to mapOf("isEnabled" to true),
        "live" to mapOf("isEnabled" to false, "url" to "https://f1-dash.vercel.app/"),
        "social" to mapOf("webUrl" to "https://webapp.example", "isFacebookSignInEnabled" to true),
        "premiumSales" to mapOf("animationLink" to "", "idSale" to "sale-1", "imageLink" to image("premium_sale"),
            "startDate" to saleStart, "startDateString" to fmt.format(Date(saleStart)),
            "endDate" to saleStart + 7 * DAY, "endDateString" to fmt.format(Date(saleStart + 7 * DAY)),
            "title" to byLang { "Premium -30%" }, "message" to byLang { "All Premium plans at a special price this week." }),
        "wallet" to mapOf("expiringDate" to expiring, "expiringDateString" to fmt.format(Date(expiring)),
            "limitBoundsForRequireVoucher" to creditThreshold, "showWallet" to true, "numberOfVouchers" to 5),
        "domainNew" to baseUrl,
    )
}

fun Game.seasonEnd(): Long = Calendar.getInstance().run {
    timeInMillis = now(); set(get(Calendar.YEAR), Calendar.DECEMBER, 31, 23, 59, 0)
    maxOf(timeInMillis, (campaigns.lastOrNull()?.dateStart ?: 0) + 30 * DAY)
}

fun Game.lastSync() = mapOf(
    "quizAvailable" to questions.isNotEmpty(), "participantUpdateDate" to participantUpdateDate,
    "rankingBattleRoyalUpdateDate" to rankingUpdateDate, "campaignsUpdateDate" to campaignsUpdateDate,
    "season" to SimpleDateFormat("yyyy").format(Date(campaigns.firstOrNull()?.dateStart ?: now())),
    "isSeasonFinished" to seasonFinished, "fantapointsMax" to budget, "configApp" to gson.toJson(config()),
)

/** premiumConfig.json: the three plans the Premium screen shows (no envelope). */
fun Game.premiumConfig(): Map<String, Any?> {
    val benefits = listOf(
        mapOf("decription" to "No ads anywhere in the game", "image" to image("benefit_ads"), "showReview" to false, "title" to "No ads"),
        mapOf("decription" to "Create and join more leagues", "image" to image("benefit_leagues"), "showReview" to false, "title" to "More leagues"),
        mapOf("decription" to "Change your team whenever the market is open", "image" to image("benefit_team"), "showReview" to true,
            "title" to "Free changes"),
    )
    fun plan(key: String, id: String, name: String, months: Int, period: String) = mapOf(
        "background" to image("premium_$months"), "benefit" to byLang { benefits }, "driver_helmet" to image("helmet_$months"),
        "droid_key" to key, "period" to byLang { period }, "period_month" to months, "subscription_id" to id, "subscription_name" to name,
    )
    return mapOf("premiumObject" to listOf(
        plan("PREMIUM_MONTHLY", "premium_monthly", "VILLENEUVE", 1, "1 month"),
        plan("PREMIUM_3_MONTH", "premium_3_month", "LAUDA", 3, "3 months"),
        plan("PREMIUM_ANNUAL", "premium_annual_subscription", "SENNA", 12, "12 months"),
    ))
}

/** The regulation page the config links, written from the rules this stand-in applies. */
fun Game.regulation(lang: String) = """<h2>Regulation ($lang)</h2>
<p>Pick $budget fantacoins worth of team: 5 drivers, one of them captain (his points count twice), and one constructor.</p>
<p>Race points by position: 25, 18, 15, 12, 10, 8, 6, 4, 2, 1. Sprint: 8 to 1. Qualifying: 10, 8, 6, 5, 4, 3, 2, 1.
Fastest lap +3, grand slam +5, retired -5. Your constructor scores the points of its two drivers.</p>
<p>Guess the podium in the 48 hours before the race: 3, 2 and 1 points for the first, second and third place guessed
exactly, 1 more when two of your drivers are on the podium, 1 more when all three are, and 3 more for the exact podium
(11 at most). A right quiz answer is worth
${Game.QUIZ_POINTS} points, an Instagram story 5.</p>
<p>Before the first GP the team can change freely; afterwards one change is free and further ones need a one-shot
change (Premium players change freely). No changes while a GP is running.</p>
<p>Bring a friend: ${friendTargets.zip(friendAwards).joinToString { (t, a) -> "$t friends give $a fantacredits" }}.
With $creditThreshold fantacredits you can ask for a voucher.</p>"""
