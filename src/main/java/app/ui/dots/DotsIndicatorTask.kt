/*
 * Performs one of two jobs on a d_2 indicator, chosen by mode: 1 resyncs the dots with the pager,
 * and any other value just calls d(). The resync resizes the dot list against i() of the e_2 held
 * in v, calls e(), and passes every dot with d as an int to c_2.B. When the ViewPager2 adapter has
 * items, it also swaps in a fresh page callback.
 */
package app.ui.dots

import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import bh.l_2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import fi.e_2
import app.ui.dots.d_2

class DotsIndicatorTask(private val indicator: d_2, private val mode: Int) :
    Runnable {

    override fun run() {

        when (mode) {
            0 -> indicator.d()
            1 -> {
                // Matches the number of dots to the pager's page count, then re-binds the page callback
                val dots = indicator.a
                if (dots.size < (indicator.v as e_2).i()) {
                    indicator.a((indicator.v as e_2).i() - dots.size)
                } else if (dots.size > (indicator.v as e_2).i()) {
                    // Surplus dots are dropped from the end, removing both the last child view of
                    // w and the last list entry so the two stay aligned; for example, 5 dots with
                    // i() returning 3 removes two.
                    for (i in 0 until dots.size - (indicator.v as e_2).i()) {
                        (indicator as DotsIndicator).w!!.removeViewAt(indicator.w!!.childCount - 1)
                        dots.removeAt(dots.size - 1)
                    }
                }

                indicator.e()
                for (dot in dots) {
                    com.bumptech.glide.c_2.B(dot as ImageView, indicator.d.toInt())
                }

                if ((((indicator.v as e_2).c as ViewPager2).adapter?.itemCount ?: 0) > 0) {
                    val pager = indicator.v as e_2
                    // The previous callback is taken out of the list at c.b before the new one is
                    // registered, so at most one is attached.
                    val previousCallback = pager.b as a3.c_2?
                    if (previousCallback != null) {
                        ((pager.c as ViewPager2).c.b as ArrayList<Any?>).remove(previousCallback)
                    }
                    val dotsPageListener = l_2(indicator as DotsIndicator)
                    val pageCallback = a3.c_2(dotsPageListener, 1)
                    (indicator.v as e_2).b = pageCallback
                    ((indicator.v as e_2).c as ViewPager2).a(pageCallback)
                    dotsPageListener.c(((indicator.v as e_2).c as ViewPager2).currentItem, 0f)
                }
            }
            else -> indicator.d()
        }
    }
}
