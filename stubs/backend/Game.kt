// Stand-in of the game's backend for tests and local runs: the in-memory game state (accounts, teams,
// leagues, results, wallet) and the rules the app's calls go through. Not the real server.
package backend

const val DAY = 86_400_000L
const val BATTLE_ROYAL = "0011"

/** A refusal: [http] is the HTTP status the app reads (500 no team, 600 limit, 602 already added, 604 not found...). */
class Fail(val http: Int, message: String) : Exception(message)

class Driver(
    val id: String, val name: String, val surname: String, val number: Int, val garrivia: String, val cost: Int,
    val costPerformance: Int, val flag: String, val nationality: String, val wins: Int, val podiums: Int,
    val viceWorldChampion: Boolean = false, val worldChampionConstructorsTeam: Boolean = false,
)

class Garrivia(val id: String, val name: String, val colors: String, val shortName: String)

class ResultRow(val driver: Driver, val position: Int, val point: Int, val reward: Int, val rewardTag: String)

class Event(val id: String, val type: String, val name: String, var dateStart: Long, var dateEnd: Long = 0) {
    var results: List<ResultRow> = emptyList()
}

class Campaign(
    val id: String, val city: String, val circuit: String, val flag: String, var dateStart: Long,
    var enableFreeChangeTeam: Boolean, val events: List<Event>,
) {
    var dateEnd = 0L
    val race get() = events.firstOrNull { it.type == "RACE" }
}

class Pick(val id: String, val captain: Boolean)
class Lineup(val from: Long, val picks: List<Pick>, val garrivia: String)
class Guess(val first: String, val second: String, val third: String)

class Team(val id: String, val owner: Account, var name: String, var colors: String, val creationDate: Long) {
    val lineups = mutableListOf<Lineup>()
    val guesses = mutableMapOf<String, Guess>()
    var lastUpdate = creationDate
    var quizPoints = 0
    var tagInstagram = false
    var countChangeTeam = 0
    var oneShot = false
    val lineup get() = lineups.last()
    fun lineupAt(time: Long) = lineups.lastOrNull { it.from < time }
}

class Premium(val type: String, val from: Long, val until: Long, var cancelled: Boolean = false) {
    fun active(now: Long) = !cancelled && now < until
}

class Account(
    val seq: Int, val token: String, val key: String, val loginMode: String, var name: String, var email: String, val isAdmin: Boolean,
) {
    var team: Team? = null
    var premium: Premium? = null
    var language = "en"
    var fcmToken: String? = null
    val code = 1_000_000L + seq
    val friends = mutableListOf<Account>()
    var bonusCredits = 0
    var voucherType = ""
    var voucherCode = ""
    val answers = mutableMapOf<Int, Int>()
}

class League(val id: String, var name: String, val color: String, var owner: Team, val registrationDate: Long) {
    val members = mutableListOf(owner)
}

class Answer(val id: Int, val text: Map<String, String>, val correct: Boolean)
class Question(val id: Int, val text: Map<String, String>, val answers: List<Answer>)

/** The whole state; every public call runs under the server's lock. */
class Game(val baseUrl: String, val now: () -> Long = System::currentTimeMillis) {
    val drivers = mutableListOf<Driver>()
    val garrivias = mutableListOf<Garrivia>()
    val campaigns = mutableListOf<Campaign>()
    val accounts = mutableListOf<Account>()
    val leagues = mutableListOf<League>()
    val questions = mutableListOf<Question>()
    val voucherTypes = mutableListOf<String>()
    val usedTransactions = mutableSetOf<String>()
    /** What the config says about the app: maintenance mode, and the oldest build still allowed to run. */
    var maintenance = false
    var requiredBuild = 300
    val budget = 100
    val creditThreshold = 50
    val friendTargets = listOf(5, 10, 15)
    val friendAwards = listOf(5, 10, 15)
    var seasonFinished = false
    var saleStart = 0L
    var participantUpdateDate = 0L
    var campaignsUpdateDate = 0L
    var rankingUpdateDate = 0L
    private var lastStamp = 0L
    private var seq = 0

    fun stamp(): Long = maxOf(now(), lastStamp + 1).also { lastStamp = it }
    fun touchRanking() { rankingUpdateDate = stamp() }
    fun touchAll() { participantUpdateDate = stamp(); campaignsUpdateDate = stamp(); touchRanking() }

    fun driver(id: String) = drivers.firstOrNull { it.id == id }
    fun account(token: String?) = accounts.firstOrNull { it.token == token }
    fun teams() = accounts.mapNotNull { it.team }
    fun team(id: String?) = teams().firstOrNull { it.id == id }
    fun image(name: String) = "${baseUrl}resources/formula_fantasy/images/$name.png"

    /** [key] is "provider:token as the provider gave it"; [token] is the access token the app then sends. */
    fun newAccount(key: String, token: String? = null, name: String? = null, admin: Boolean = false): Account {
        seq++
        val access = token ?: "at-$seq-" + java.util.UUID.randomUUID().toString().take(8)
        return Account(seq, access, key, key.substringBefore(":"), name ?: "Player $seq", "player$seq@mail.example", admin)
            .also { accounts += it }
    }

    /** Sign-in: one account per provider token (a new one the first time), answered with its access token. */
    fun signIn(provider: String, providerToken: String?): Account {
        if (providerToken.isNullOrBlank()) throw Fail(400, "Missing token")
        val key = "$provider:$providerToken"
        return accounts.firstOrNull { it.key == key } ?: newAccount(key)
    }

    // ---- campaigns and scoring ----
    fun nextCampaign() = campaigns.firstOrNull { it.dateEnd == 0L }
    fun gpRunning() = nextCampaign()?.let { it.dateStart <= now() } ?: false
    fun firstGpStarted() = campaigns.firstOrNull()?.let { it.dateStart <= now() } ?: false

    private val tables = mapOf(
        "RACE" to listOf(25, 18, 15, 12, 10, 8, 6, 4, 2, 1),
        "SPRINT_RACE" to listOf(8, 7, 6, 5, 4, 3, 2, 1),
        "QUALIFY" to listOf(10, 8, 6, 5, 4, 3, 2, 1),
    )
    private val rewards = mapOf("FAST_LAP" to 3, "GRAN_SLALOM" to 5, "RETIRED" to -5)

    fun row(type: String, driver: Driver, position: Int, tag: String): ResultRow {
        val base = if (position > 0) tables[type]?.getOrNull(position - 1) ?: 0 else 0
        val reward = rewards[tag] ?: 0
        return ResultRow(driver, position, base + reward, reward, tag)
    }

    fun scuderie(event: Event): Map<String, Int> =
        event.results.groupBy { it.driver.garrivia }.mapValues { (_, rows) -> rows.sumOf { it.point } }

    /** Admin upload: the classification of one event; the event (and its GP when all sessions are in) ends now. */
    fun setEventResult(eventId: String?, rows: List<Triple<String, Int, String>>) {
        val campaign = campaigns.firstOrNull { c -> c.events.any { it.id == eventId } } ?: throw Fail(404, "Event not found")
        val event = campaign.events.first { it.id == eventId }
        if (rows.isEmpty()) throw Fail(400, "No participants")
        event.results = rows.map { (id, pos, tag) -> row(event.type, driver(id) ?: throw Fail(400, "Unknown participant $id"), pos, tag) }
            .sortedWith(compareBy({ it.position <= 0 }, { it.position }))
        event.dateEnd = stamp()
        if (campaign.events.all { it.dateEnd != 0L }) campaign.dateEnd = event.dateEnd
        touchAll()
    }

    private fun eventPoints(team: Team, event: Event): Int? {
        val lineup = team.lineupAt(event.dateStart) ?: return null
        val points = event.results.associate { it.driver.id to it.point }
        return lineup.picks.sumOf { (points[it.id] ?: 0) * if (it.captain) 2 else 1 } + (scuderie(event)[lineup.garrivia] ?: 0)
    }

    /** As the app reckons a guess: 3, 2, 1 per exact place, +1 for two on the podium, +1 for three, +3 for all exact. */
    fun guessBonus(team: Team, campaign: Campaign): Int {
        val guess = team.guesses[campaign.id] ?: return 0
        val top = campaign.race?.results?.filter { it.position > 0 }?.sortedBy { it.position }?.map { it.driver.id }?.take(3) ?: return 0
        if (top.size < 3) return 0
        val picks = listOf(guess.first, guess.second, guess.third)
        val exact = picks.indices.filter { top[it] == picks[it] }
        val onPodium = picks.count { it in top }
        return exact.sumOf { 3 - it } + (if (onPodium >= 2) 1 else 0) + (if (onPodium == 3) 1 else 0) + (if (exact.size == 3) 3 else 0)
    }

    /** A session counts once it has started or has its results. */
    fun counted(e: Event) = e.dateStart <= now() || e.dateEnd != 0L

    /** Points a team made in one GP, or null when it took part in none of its sessions. */
    fun campaignPoints(team: Team, campaign: Campaign): Int? {
        val played = campaign.events.filter { counted(it) }.mapNotNull { eventPoints(team, it) }
        return if (played.isEmpty()) null else played.sum() + guessBonus(team, campaign)
    }

    fun totalPoints(team: Team) =
        campaigns.sumOf { campaignPoints(team, it) ?: 0 } + team.quizPoints + (if (team.tagInstagram) 5 else 0)

    fun driverPoints(driver: Driver) = campaigns.flatMap { it.events }.sumOf { e -> e.results.filter { it.driver == driver }.sumOf { it.point } }
    fun driverRaces(driver: Driver, maxPos: Int) = campaigns.mapNotNull { it.race }
        .count { e -> e.results.any { it.driver == driver && it.position in 1..maxPos } }

    /** Teams by points (ties: the older team first). */
    fun standings(teams: List<Team>, points: (Team) -> Int?) =
        teams.mapNotNull { t -> points(t)?.let { t to it } }.sortedWith(compareBy({ -it.second }, { it.first.creationDate }))

    fun position(team: Team) = standings(teams()) { totalPoints(it) }.indexOfFirst { it.first == team } + 1

    // ---- teams ----
    private fun lineupOf(picks: List<Pick>, garrivia: String?, name: String?): Lineup {
        if (name.isNullOrBlank()) throw Fail(400, "Missing team name")
        if (picks.size != 5 || picks.map { it.id }.toSet().size != 5) throw Fail(400, "A team has 5 different participants")
        val chosen = picks.map { driver(it.id) ?: throw Fail(400, "Unknown participant ${it.id}") }
        if (chosen.sumOf { it.cost } > budget) throw Fail(400, "Budget exceeded")
        if (picks.count { it.captain } > 1) throw Fail(400, "Only one captain")
        if (garrivias.none { it.id == garrivia }) throw Fail(400, "Unknown team_formula_one")
        return Lineup(stamp(), picks, garrivia!!)
    }

    fun addTeam(account: Account, name: String?, picks: List<Pick>, garrivia: String?, colors: String?, invitationCode: String?) {
        if (account.team != null) throw Fail(400, "Team already created")
        val inviter = invitationCode?.takeIf { it.isNotBlank() }?.let { code ->
            accounts.firstOrNull { it.code.toString() == code.trim() && it != account } ?: throw Fail(600, "Wrong invitation code")
        }
        val lineup = lineupOf(picks, garrivia, name)
        val team = Team("t${account.seq}", account, name!!.trim(), colors ?: "|||", lineup.from)
        team.lineups += lineup
        account.team = team
        inviter?.friends?.add(account)
        touchRanking()
    }

    /** status 1: changes closed while a GP runs; status 2: the free change is used and no one-shot is enabled. */
    fun updateTeam(account: Account, name: String?, picks: List<Pick>, garrivia: String?, colors: String?): Int {
        val team = account.team ?: throw Fail(500, "Create a team first")
        if (gpRunning()) return 1
        val free = !firstGpStarted() || isPremium(account) || nextCampaign()?.enableFreeChangeTeam == true
        if (!free && !team.oneShot && team.countChangeTeam > 0) return 2
        val lineup = lineupOf(picks, garrivia, name)
        if (!free) if (team.oneShot) team.oneShot = false else team.countChangeTeam++
        team.lineups += lineup
        team.name = name!!.trim()
        // A change sends "|||" (no colours): the stored avatar stays.
        colors?.takeIf { it.trim('|').isNotEmpty() }?.let { team.colors = it }
        team.lastUpdate = lineup.from
        touchRanking()
        return 0
    }

    fun deleteTeam(account: Account) {
        val team = account.team ?: throw Fail(404, "No team")
        leagues.filter { team in it.members }.forEach { leave(it, team) }
        account.team = null
        touchRanking()
    }

    /** status 1 when the podium can't be guessed now (outside the 48 hours before the race) or names unknown drivers. */
    fun guessPodium(account: Account, first: String?, second: String?, third: String?): Int {
        val team = account.team ?: throw Fail(500, "Create a team first")
        val campaign = nextCampaign() ?: return 1
        val race = campaign.race ?: return 1
        val left = race.dateStart - now()
        val ids = listOfNotNull(first, second, third)
        if (left <= 0 || left >= 2 * DAY || ids.size != 3 || ids.toSet().size != 3 || ids.any { driver(it) == null }) return 1
        team.guesses[campaign.id] = Guess(first!!, second!!, third!!)
        touchRanking()
        return 0
    }

    fun guessOf(team: Team) = nextCampaign()?.let { team.guesses[it.id] } ?: Guess("", "", "")

    // ---- premium ----
    fun isPremium(account: Account) = account.premium?.active(now()) == true
    fun leagueLimit(account: Account) = when {
        !isPremium(account) -> 1
        account.premium!!.type == "SENNA" -> 5
        else -> 3
    }

    fun becomePremium(account: Account, transaction: String?, type: String?) {
        val months = mapOf("VILLENEUVE" to 1, "LAUDA" to 3, "SENNA" to 12)[type?.uppercase()] ?: throw Fail(400, "Unknown premium type")
        if (transaction.isNullOrBlank() || !usedTransactions.add(transaction)) throw Fail(400, "Invalid transaction")
        val from = now()
        account.premium = Premium(type!!.uppercase(), from, from + months * 30 * DAY)
    }

    // ---- leagues ----
    private val palette = listOf("#E10600", "#1E41FF", "#00A19B", "#FF8700", "#6C3FC5", "#2E9E44")

    fun myLeagues(team: Team?) = leagues.filter { team != null && team in it.members }

    fun league(id: String?) = leagues.firstOrNull { it.id.equals(id?.trim(), true) } ?: throw Fail(604, "League not found")

    fun createLeague(account: Account, name: String?): League {
        val team = account.team ?: throw Fail(500, "Create a team first")
        if (name.isNullOrBlank()) throw Fail(400, "Missing name")
        if (myLeagues(team).size >= leagueLimit(account)) throw Fail(600, "League limit exceeded")
        val id = generateSequence { (1..10).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("") }
            .first { id -> leagues.none { it.id == id } }
        return League(id, name.trim(), palette[leagues.size % palette.size], team, stamp()).also { leagues += it }
    }

    fun join(account: Account, id: String?): League {
        val team = account.team ?: throw Fail(500, "Create a team first")
        val league = league(id)
        if (team in league.members) throw Fail(602, "Already added")
        if (myLeagues(team).size >= leagueLimit(account)) throw Fail(600, "League limit exceeded")
        league.members += team
        return league
    }

    fun leave(league: League, team: Team) {
        if (!league.members.remove(team)) throw Fail(404, "Not a member")
        if (league.members.isEmpty()) leagues.remove(league) else if (league.owner == team) league.owner = league.members.first()
    }

    fun removeMember(account: Account, leagueId: String?, teamId: String?) {
        val league = league(leagueId)
        if (account.team == null || league.owner != account.team) throw Fail(403, "Only the league admin can remove teams")
        val team = team(teamId) ?: throw Fail(404, "Team not found")
        if (team == league.owner) throw Fail(400, "The admin can't remove himself")
        leave(league, team)
    }

    // ---- quiz ----
    fun nextQuestion(account: Account) = questions.firstOrNull { it.id !in account.answers } ?: throw Fail(404, "No new quiz")

    fun answer(account: Account, questionId: Int?, answerId: Int?): Boolean {
        val team = account.team ?: throw Fail(500, "Create a team first")
        val question = questions.firstOrNull { it.id == questionId } ?: throw Fail(404, "Quiz not found")
        if (question.id in account.answers) throw Fail(400, "Quiz already answered")
        // The app opens a question with a null answer; only the later answer counts.
        if (answerId == null) return false
        val answer = question.answers.firstOrNull { it.id == answerId } ?: throw Fail(400, "Unknown answer")
        account.answers[question.id] = answer.id
        if (answer.correct) { team.quizPoints += QUIZ_POINTS; touchRanking() }
        return answer.correct
    }

    // ---- wallet and bring-a-friend ----
    fun earnedByFriends(account: Account) = friendTargets.indices.filter { account.friends.size >= friendTargets[it] }.sumOf { friendAwards[it] }
    fun fantacredits(account: Account) = account.bonusCredits + earnedByFriends(account)

    fun walletStatus(account: Account) = when {
        account.voucherCode.isNotEmpty() -> "ASSIGNED"
        account.voucherType.isNotEmpty() -> "WAITING_VOUCHER"
        fantacredits(account) >= creditThreshold -> "NOT_REQUIRED"
        seasonFinished -> "CREDIT_NOT_REACHED"
        else -> "NOT_STARTED"
    }

    fun selectVoucher(account: Account, type: String?, expiring: Long) {
        if (type.isNullOrBlank() || type !in voucherTypes) throw Fail(400, "Unknown voucher type")
        if (fantacredits(account) < creditThreshold) throw Fail(501, "Threshold not reached")
        if (now() > expiring) throw Fail(400, "Voucher requests are closed")
        if (account.voucherType.isNotEmpty()) throw Fail(400, "Voucher already requested")
        account.voucherType = type
    }

    companion object { const val QUIZ_POINTS = 3 }
}
