/*
 * Keeps the signed-in user and a coin counter in memory for the process. Premium, plan and admin
 * checks read flags off the stored UserModel and fall back to false when no user is set. The coin
 * animation checks return true for any premium user whatever the counter holds. incrementCoins
 * caps the counter at MAX_COINS, while setCoins accepts any value.
 */
package app.config

import com.gartalin.fantaapp.domain.model.user.UserModel
import app.util.DateDifference
import app.util.DateUtil
import java.util.Date

object UserSession {
    private var userCoins: Int = 0
    private var currentUser: UserModel? = null
    const val MAX_COINS = 3

    fun animateFirstCoin(): Boolean {
        return userCoins >= 1 || isPremium()
    }

    fun animateSecondCoin(): Boolean {
        return userCoins >= 2 || isPremium()
    }

    fun animateThirdCoin(): Boolean {
        // Needs exactly 3, so setCoins(4) lights the first two coins but not the third.
        return userCoins == 3 || isPremium()
    }

    fun getUserName(): String {
        val userName = user?.name
        return if(!userName.isNullOrEmpty()) userName else ""
    }

    fun incrementCoins() {
        if(userCoins < MAX_COINS)
            userCoins++
    }

    fun resetCoins(){
        userCoins = 0
    }

    fun setUser(data: UserModel) {
        currentUser = data
    }

    /**
     * Clears only the user; userCoins survives until resetCoins.
     */
    fun reset() {
        currentUser = null
    }

    val user: UserModel? @JvmName("user") get() = currentUser

    fun getUser() = currentUser

    /**
     * Renamed for the JVM to avoid clashing with the isPremium() function.
     */
    val isPremium: Boolean @JvmName("isPremiumValue") get() = isPremium()

    fun isAdmin() : Boolean {
        return currentUser?.isAdmin ?: false
    }

    fun isPremium() : Boolean {
        return currentUser?.premium?.isActive ?: false
    }

    fun isPremiumMonthly() : Boolean {
        return currentUser?.isMonthly ?: false
    }

    fun isPremium3Month() : Boolean {
        return currentUser?.is3Month ?: false
    }

    fun isPremiumAnnual() : Boolean {
        return currentUser?.isAnnual ?: false
    }

    fun isPremiumExpired() = currentUser?.premium?.isExpired ?: false

    fun getPremiumExpirationDate() : String {
        // The !! throws when there is no user, premium or expiration; the value is used as epoch
        // milliseconds.
        val date = currentUser?.premium?.registrationDateExpiration!!
        return DateUtil.getConvertedDate(Date(date))
    }

    fun getPremiumRemainingTime() : DateDifference {
        val date = currentUser?.premium?.registrationDateExpiration!!
        // Compares the expiration date with the current time, passed in that order.
        return DateUtil.getDiffBetweenDates(Date(date), Date())
    }

    fun getCoins(): Int {
        return userCoins
    }

    fun setCoins(newCoins: Int) {
        userCoins = newCoins
    }
}
