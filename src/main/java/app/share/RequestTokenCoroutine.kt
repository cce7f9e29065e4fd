package app.share

class RequestTokenCoroutine(private val activity: BaseLoginActivity) {

    suspend operator fun invoke() {
        try {
            // The verifier comes back through this callback URI, and onNewIntent reads its
            // oauth_verifier query parameter.
            activity.twitterRequestToken = activity.twitter.getOAuthRequestToken("twittersdk://formulafantasy.callback")
            // If there is no authentication URL, nothing is posted to the UI.
            activity.twitterRequestToken?.authenticationURL?.let {
                activity.runOnUiThread(c.o_2(14, it, activity))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            activity.runOnUiThread(c.o_2(15, activity, e))
        }
    }
}
