// Stand-in of the game's backend for tests and local runs (loopback HTTP, in-memory state): the app's
// Retrofit calls under /formulafantasy/, its resources under /resources/. Not the real server.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/**
 * Serves the app's HTTP calls on a loopback HttpServer with a four-thread pool, answering from an
 * in-memory Game that start seeds, so start must run before baseUrl, game or any request is used.
 * Each request's path, URL-decoded query, body and bearer token are read first, then handled while
 * holding the lock on game, so answers are computed one at a time and a test that also locks game
 * sees a consistent state. Paths under formulafantasy/ go to api, which picks a branch by the
 * "METHOD path" string, checks the token for anything outside public/, and shapes Game's data into
 * maps that Gson turns into the status envelope. Other paths go to resource, which answers the
 * premium config, regulation pages, or solid 32-pixel PNGs whose colour comes from the file name's
 * hash, cached per name. A Fail becomes an envelope whose HTTP code and status code are both the
 * Fail's code, and any other exception becomes a 500.
 */
internal val gson = GsonBuilder().disableHtmlEscaping().create()

/**
 * Answers every call in the app's envelope `{"data": …, "status": {"code", "description", "result"}}`.
 * Refusals come as HTTP codes (400, 401 no/unknown token, 403, 404, 500 no team yet, 501 voucher threshold,
 * 600 limit or wrong invitation code, 602 already in the league, 604 unknown league); a few outcomes come as
 * 200 with status.code 1 or 2 (team changes, podium guess, ranking of a GP not run yet). [clock] is "now" for the
 * seed's dates and the rules (a test may pass a movable one).
 */
class BackendStandIn(private val clock: () -> Long = System::currentTimeMillis) {
    private var server: HttpServer? = null
    private var pool: ExecutorService? = null

    /** The state behind the answers; a test may read or arrange it (under `synchronized(game)`). */
    lateinit var game: Game
        private set

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(port: Int = 0): BackendStandIn {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server = s
        game = Game(baseUrl, clock).apply { seed() }
        pool = Executors.newFixedThreadPool(4).also { s.executor = it }
        s.createContext("/") { handle(it) }
        s.start()
        return this
    }

    fun stop() {
        server?.stop(0)
        pool?.shutdownNow()
        server = null
    }

    private class Reply(val http: Int, val body: ByteArray, val type: String = "application/json; charset=utf-8")

    private fun envelope(http: Int, data: Any?, code: Int = 0, description: String = "OK") = Reply(
        http, gson.toJson(mapOf("data" to data, "status" to mapOf("code" to code, "description" to description,
            "result" to if (code == 0) "OK" else "KO"))).toByteArray()
    )

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val path = ex.requestURI.path.trimStart('/')
            val query = ex.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
                .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            synchronized(game) {
                try {
                    if (path.startsWith("formulafantasy/")) api(ex.requestMethod, path.removePrefix("formulafantasy/"), query, body, token)
                    else resource(path)
                } catch (f: Fail) {
                    envelope(f.http, null, f.http, f.message ?: "")
                }
            }
        } catch (e: Exception) {
            envelope(500, null, 500, e.toString())
        }
        ex.responseHeaders.set("Content-Type", reply.type)
        ex.sendResponseHeaders(reply.http, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        ex.responseBody.use { it.write(reply.body) }
    }

    // ---- resources (no envelope, no token) ----
    private val images = mutableMapOf<String, ByteArray>()

    private fun resource(path: String): Reply {
        val name = path.substringAfterLast("/")
        return when {
            path == "resources/formula_fantasy/json/premiumConfig.json" -> Reply(200, gson.toJson(game.premiumConfig()).toByteArray())
            path.startsWith("resources/formula_fantasy/regulation/") && name.endsWith(".html") ->
                Reply(200, game.regulation(name.removeSuffix(".html")).toByteArray(), "text/html; charset=utf-8")
            path.startsWith("resources/formula_fantasy/images/") && name.endsWith(".png") ->
                Reply(200, images.getOrPut(name) { png(0xFF000000.toInt() or (name.hashCode() and 0xFFFFFF)) }, "image/png")
            else -> throw Fail(404, "Not found")
        }
    }

    /** A small solid square, the placeholder behind every picture URL the seed hands out. */
    private fun png(argb: Int): ByteArray {
        val img = BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB)
        for (x in 0 until 32) for (y in 0 until 32) img.setRGB(x, y, argb)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    // ---- API ----
    private fun JsonObject?.str(key: String) = this?.get(key)?.takeUnless { it.isJsonNull }?.asString
    private fun JsonObject?.int(key: String) = this?.get(key)?.takeUnless { it.isJsonNull }?.asInt
    private fun JsonObject?.list(key: String): List<JsonObject> =
        (this?.get(key) as? JsonArray)?.map { it.asJsonObject } ?: emptyList()

    private fun picks(o: JsonObject?) = o.list("participants").map { Pick(it.str("id") ?: "", it.get("captain")?.asBoolean == true) }

    private fun api(method: String, path: String, q: Map<String, String>, body: String, token: String?): Reply {
        val o = body.takeIf { it.isNotBlank() }?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
        val g = game
        val route = "$method $path"
        if (path.startsWith("public/")) return when (route) {
            "POST public/authentication/googleSignIn" -> ok(mapOf("accessToken" to g.signIn("google", o.str("token")).token))
            "POST public/authentication/twitterSignIn" -> ok(mapOf("accessToken" to g.signIn("twitter", o.str("accessToken")).token))
            "POST public/authentication/facebookSignIn" -> ok(mapOf("accessToken" to g.signIn("facebook", o.str("token")).token))
            "GET public/getLastSync" -> ok(g.lastSync())
            else -> throw Fail(404, "Not found")
        }
        val me = g.account(token) ?: throw Fail(401, "Unauthorized")
        val team = me.team
        fun myTeam() = team ?: throw Fail(500, "Create a team first")
        return when (route) {
            "GET participant/getParticipants" -> ok(mapOf("participants" to g.drivers.map { participant(it) },
                "scuderie" to g.garrivias.map { mapOf("id" to it.id, "name" to it.name, "colors" to it.colors, "shortName" to it.shortName) }))
            "GET campaign/getAllCampaigns" -> ok(g.campaigns.map { campaign(it) })
            "GET team/getTeam" -> ok(team?.let { team(it) } ?: mapOf("id" to "", "participants" to emptyList<Any>(), "position" to -1))
            "POST team/addNewTeam" -> {
                g.addTeam(me, o.str("teamName"), picks(o), o.str("team_formula_one"), o.str("imageTeamColors"), o.str("idEvriBex"))
                ok(team(me.team!!))
            }
            "POST team/updateTeam" -> when (g.updateTeam(me, o.str("teamName"), picks(o), o.str("team_formula_one"), o.str("imageTeamColors"))) {
                1 -> ok(null, 1, "Team changes are closed while a GP is running")
                2 -> ok(null, 2, "The free change is used: a one-shot change is needed")
                else -> ok(team(me.team!!))
            }
            "DELETE team/deleteTeam" -> { g.deleteTeam(me); ok("OK") }
            "POST team/updateJalvoVia" -> if (g.guessPodium(me, o.str("first"), o.str("second"), o.str("third")) == 0) ok("OK")
                else ok(null, 1, "The podium can't be guessed now")
            "POST team/enableChangeTeamOneShot" -> {
                val t = myTeam()
                val transaction = o.str("transaction")
                if (transaction.isNullOrBlank() || !g.usedTransactions.add(transaction)) throw Fail(400, "Invalid transaction")
                t.oneShot = true
                ok("OK")
            }
            "POST team/setImage" -> { myTeam().colors = o.str("url") ?: throw Fail(400, "Missing url"); g.touchRanking(); ok(true) }
            "POST team/setTagInstagram" -> { myTeam().tagInstagram = true; g.touchRanking(); ok("OK") }
            "GET ranking/battleRoyal" -> ok(ranking(g.standings(g.teams()) { g.totalPoints(it) }, team, "", gifts = true))
            "GET ranking/byCampaign" -> {
                val c = g.campaigns.firstOrNull { it.id == q["id"] }
                val rows = c?.let { cc -> g.standings(g.teams()) { g.campaignPoints(it, cc) } }
                if (rows.isNullOrEmpty()) ok(null, 1, "Ranking not available") else ok(ranking(rows, team, c!!.id))
            }
            "GET ranking/getInfoTeam" -> ok(infoTeam(q["campaignId"], g.team(q["teamId"] ?: team?.id) ?: throw Fail(404, "Team not found")))
            "GET quiz/getNewQuiz" -> ok(quiz(g.nextQuestion(me), q["lang"] ?: me.language))
            "POST quiz/setAnswerQuiz" -> ok(g.answer(me, o.int("questionId"), o.int("answerId")))
            "POST account/getUser" -> {
                o.str("language")?.let { me.language = it }
                o.str("token")?.let { me.fcmToken = it }
                ok(user(me))
            }
            "POST account/becomesPremium" -> { g.becomePremium(me, o.str("transactionId"), o.str("type")); ok(user(me)) }
            "DELETE account/cancelPremium" -> { me.premium?.cancelled = true; ok(user(me)) }
            "POST event/admin/setEventResult" -> {
                if (!me.isAdmin) throw Fail(403, "Admins only")
                g.setEventResult(o.str("eventId"), o.list("participants").map {
                    Triple(it.str("id") ?: "", it.int("position") ?: 0, it.str("rewardTag") ?: "")
                })
                ok("OK")
            }
            "POST league/create" -> ok(slimLeague(g.createLeague(me, o.str("name")), team))
            "GET league/getSingle" -> ok(league(g.league(q["idLeague"])))
            "GET league/getAllMyLeagues" -> ok(g.myLeagues(team).map { slimLeague(it, team) })
            "PATCH league/addNewUser" -> ok(g.join(me, o.str("leagueId")).id)
            "PATCH league/removeTeamFromLeague" -> { g.removeMember(me, o.str("leagueId"), o.str("teamId")); ok("OK") }
            "DELETE league/exitFromLeague" -> { g.leave(g.league(q["idLeague"]), myTeam()); ok("OK") }
            "GET wallet/getInfo" -> ok(mapOf("statusWallet" to g.walletStatus(me), "credit" to g.fantacredits(me) / 10,
                "fantacredits" to g.fantacredits(me), "voucherCode" to me.voucherCode, "voucherType" to me.voucherType, "redeemed" to false))
            "GET wallet/getAllVoucherType" -> ok(mapOf("voucherTypes" to g.voucherTypes))
            "POST wallet/selectVoucherType" -> { g.selectVoucher(me, o.str("voucherSelected"), g.seasonEnd()); ok("OK") }
            "GET wallet/evriBex" -> {
                myTeam()
                ok(mapOf("myCode" to me.code, "fantacreditsEarned" to g.earnedByFriends(me),
                    "listFriendsInvited" to me.friends.map { f ->
                        mapOf("teamId" to (f.team?.id ?: ""), "teamName" to (f.team?.name ?: f.name), "teamColor" to (f.team?.colors ?: "|||"))
                    },
                    "awardFantacreditFriendToInvite" to g.friendAwards, "targetFriendToInvite" to g.friendTargets))
            }
            else -> throw Fail(404, "Not found")
        }
    }

    private fun ok(data: Any?, code: Int = 0, description: String = "OK") = envelope(200, data, code, description)

    // ---- DTO shapes (keys as the app's @SerializedName say) ----
    private fun participant(d: Driver, captain: Boolean = false) = mapOf(
        "id" to d.id, "name" to d.name, "surname" to d.surname, "numberParticipant" to d.number, "team" to d.garrivia,
        "cost" to d.cost, "costPerformance" to d.costPerformance, "pictureUrl" to game.image("driver_${d.id}"), "captain" to captain,
        "fantapoints" to game.driverPoints(d), "raceWins" to d.wins + game.driverRaces(d, 1),
        "racePodiums" to d.podiums + game.driverRaces(d, 3), "viceWorldChampion" to d.viceWorldChampion,
        "worldChampionConstructorsTeam" to d.worldChampionConstructorsTeam, "nationalityFlag" to d.flag, "nationalityName" to d.nationality,
    )

    private fun campaign(c: Campaign) = mapOf(
        "id" to c.id, "name" to c.city, "description" to c.circuit, "pictureUrl" to game.image("gp_${c.id}"),
        "dateStart" to c.dateStart, "dateEnd" to c.dateEnd, "flag" to c.flag, "enableFreeChangeTeam" to c.enableFreeChangeTeam,
        "imageFreeChangeTeam" to game.image("free_change_${c.id}"),
        "events" to c.events.map { e ->
            mapOf("id" to e.id, "type" to e.type, "name" to e.name, "dateStart" to e.dateStart, "dateEnd" to e.dateEnd,
                "scuderie" to game.scuderie(e), "participants" to e.results.map {
                    mapOf("id" to it.driver.id, "name" to it.driver.name, "surname" to it.driver.surname, "point" to it.point - it.reward,
                        "position" to it.position, "reward" to it.reward, "rewardTag" to it.rewardTag)
                })
        },
    )

    private fun guess(g: Guess?) = mapOf("first" to (g?.first ?: ""), "second" to (g?.second ?: ""), "third" to (g?.third ?: ""))
    /** A lineup's picks; none (left out of the answer) where the team had no lineup. */
    private fun slim(l: Lineup?) = l?.picks?.map { mapOf("id" to it.id, "captain" to it.captain) }
    private fun lineupIn(t: Team, c: Campaign) = c.events.filter { game.counted(it) }.firstNotNullOfOrNull { t.lineupAt(it.dateStart) }

    private fun team(t: Team): Map<String, Any?> {
        val g = game
        return mapOf(
            "id" to t.id, "teamName" to t.name, "currentPoints" to g.budget - t.lineup.picks.sumOf { g.driver(it.id)?.cost ?: 0 },
            "fantaPoints" to g.totalPoints(t), "position" to g.position(t),
            "participants" to t.lineup.picks.mapNotNull { p -> g.driver(p.id)?.let { participant(it, p.captain) } },
            "startTeam" to t.lineups.first().picks.mapNotNull { p -> g.driver(p.id)?.let { participant(it, p.captain) } },
            "rewardTeam" to mapOf("quizPoints" to t.quizPoints, "tagInstagram" to t.tagInstagram, "initialFantaPoints" to 0),
            "teamCampaignList" to g.campaigns.mapNotNull { c ->
                g.campaignPoints(t, c)?.let { points ->
                    val l = lineupIn(t, c)
                    mapOf("campaignId" to c.id, "participants" to slim(l), "fantaPoints" to points, "lastUpdate" to l?.from,
                        "team_formula_one" to l?.garrivia, "guess_podium" to guess(t.guesses[c.id]))
                }
            },
            "creationDate" to t.creationDate, "lastUpdate" to t.lastUpdate, "team_formula_one" to t.lineup.garrivia,
            "guess_podium" to guess(g.guessOf(t)), "imageTeamColors" to t.colors, "countChangeTeam" to t.countChangeTeam,
        )
    }

    private fun infoTeam(campaignId: String?, t: Team): Map<String, Any?> {
        if (campaignId.isNullOrEmpty() || campaignId == BATTLE_ROYAL) return mapOf("participants" to slim(t.lineup),
            "fantaPoints" to game.totalPoints(t), "lastUpdate" to t.lastUpdate, "team_formula_one" to t.lineup.garrivia,
            "guess_podium" to guess(game.guessOf(t)))
        val c = game.campaigns.firstOrNull { it.id == campaignId } ?: throw Fail(404, "GP not found")
        val l = lineupIn(t, c)
        return mapOf("participants" to slim(l), "fantaPoints" to (game.campaignPoints(t, c) ?: 0), "lastUpdate" to (l?.from ?: 0),
            "team_formula_one" to (l?.garrivia ?: ""), "guess_podium" to guess(t.guesses[c.id]))
    }

    private val giftsByPosition = listOf("premium" to 12, "credit" to 100, "bonus_fantapoint" to 50)

    private fun ranking(rows: List<Pair<Team, Int>>, mine: Team?, id: String, gifts: Boolean = false): Map<String, Any?> {
        val items = rows.mapIndexed { i, (t, points) ->
            mapOf("team_id" to t.id, "name" to t.name, "fantaPoints" to points, "position" to i + 1, "pictureUrl" to t.colors,
                "lastUpdate" to t.lastUpdate, "gift" to giftsByPosition.getOrNull(i)?.takeIf { gifts }?.let { mapOf("type" to it.first, "value" to it.second) })
        }
        val at = rows.indexOfFirst { it.first == mine }
        return mapOf("ranking" to items.take(500), "myTeam" to items.getOrNull(at), "prevTeam" to items.getOrNull(at - 1).takeIf { at > 0 },
            "nextTeam" to items.getOrNull(at + 1).takeIf { at >= 0 }, "rankingForCampaign" to id)
    }

    private fun quiz(qn: Question, lang: String) = mapOf(
        "questionId" to qn.id, "questionText" to (qn.text[lang] ?: qn.text["en"]), "elapsedQuiz" to 10, "fantaPointsQuiz" to Game.QUIZ_POINTS,
        "answers" to qn.answers.map { mapOf("answerId" to it.id, "answerText" to (it.text[lang] ?: it.text["en"]), "correct" to it.correct) },
    )

    private fun user(a: Account) = mapOf(
        "name" to a.name, "loginMode" to a.loginMode, "email" to a.email, "is_admin" to a.isAdmin,
        "premium" to a.premium.let { p ->
            mapOf("active" to game.isPremium(a), "type" to (p?.type ?: ""), "registrationDate" to (p?.from ?: 0L),
                "registrationDateExpiration" to (p?.until ?: 0L), "expired" to (p != null && !game.isPremium(a)))
        },
    )

    private fun slimLeague(l: League, mine: Team?) = mapOf("id_league" to l.id, "name" to l.name, "color" to l.color, "isAdmin" to (l.owner == mine))

    private fun league(l: League) = mapOf(
        "id" to l.id, "name" to l.name, "color" to l.color, "ownerTeamId" to l.owner.id, "registrationDate" to l.registrationDate,
        "ranking" to game.standings(l.members) { game.totalPoints(it) }.mapIndexed { i, (t, points) ->
            mapOf("team_id" to t.id, "name" to t.name, "fantaPoints" to points, "position" to i + 1, "pictureUrl" to t.colors)
        },
    )
}

/** Runs the stand-in on the given port (default 8080) until the process is stopped. */
fun main(args: Array<String>) {
    val standIn = BackendStandIn().start(args.firstOrNull()?.toIntOrNull() ?: 8080)
    println("Backend stand-in at ${standIn.baseUrl} (API under ${standIn.baseUrl}formulafantasy/)")
    Thread.currentThread().join()
}
