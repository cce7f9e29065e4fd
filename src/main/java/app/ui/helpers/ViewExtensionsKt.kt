/*
 * View extensions for visibility, the soft keyboard, theme colors and short animations. Every
 * animation helper first reads the SETTINGS_ANIMATIONS preference through SharedPrefUtil. If that
 * is false or unset, it returns at once and leaves the view as it was. Theme helpers take a color
 * resource from ThemeColorResolver and apply it as a fill, tint or stroke. Several helpers post
 * their work to the main looper with a delay, so the view changes only after that delay.
 */
package app.ui.helpers

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import app.constants.PreferenceKeys.SETTINGS_ANIMATIONS
import app.util.SharedPrefUtil
import app.util.ThemeColorResolver
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Adds [listener] to this view's layout passes until [fragment]'s view is destroyed. It comes off
 * through the window's decor view: by then this view may be detached, and its own observer no
 * longer holds the listener.
 */
fun View.addGlobalLayoutListenerUntilViewDestroyed(fragment: Fragment, listener: ViewTreeObserver.OnGlobalLayoutListener) {
    viewTreeObserver.addOnGlobalLayoutListener(listener)
    fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            fragment.requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    })
}

fun View.animateBottomRightRadius(
    minRadius: Float = 100f,
    maxRadius: Float = 200f,
    duration: Long = 800,
    pauseDuration: Long = 2000
) {

    if (!SharedPrefUtil.with().getBoolean(SETTINGS_ANIMATIONS , false)){
        return
    }

    // One pass runs min to max to min, so with the defaults it goes 100 to 200 to 100 within 800
    // ms. It then loops until the view leaves its window.
    val animator = ValueAnimator.ofFloat(minRadius, maxRadius, minRadius)
    animator.addUpdateListener { valueAnimator ->
        val animatedValue = valueAnimator.animatedValue as Float
        // The background must be a GradientDrawable, because any other drawable fails this cast. A
        // null background skips the update.
        background?.let {
            (it as GradientDrawable).cornerRadii = floatArrayOf(
                minRadius , minRadius,   // top-left
                minRadius , minRadius,   // top-right
                animatedValue , animatedValue,   // bottom-right
                minRadius , minRadius    // bottom-left
            )
        }
    }

    animator.duration = duration
    animator.repeatCount = ValueAnimator.INFINITE
    animator.repeatMode = ValueAnimator.REVERSE

    animator.start()
    // After pauseDuration, start is called once more on the same animator, but only if the view is
    // still attached.
    Handler(Looper.getMainLooper()).postDelayed({ if (isAttachedToWindow) animator.start() }, pauseDuration)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        // Cancelling on detach is the only thing that ends the infinite repeat.
        override fun onViewDetachedFromWindow(v: View) = animator.cancel()
    })
}


fun View.changeBackgroundColorResourceByTheme() {
    val color = (ContextCompat.getColor(this.context , ThemeColorResolver.getSelectedThemeColor() ))

    if (this is android.widget.ImageView) {
        // The drawable is mutated first, so a drawable shared through resources is not recolored
        // in other views. Only a GradientDrawable source is recolored; for any other drawable, the
        // call does nothing.
        val drawable = this.drawable?.mutate()
        if (drawable is GradientDrawable) {
            drawable.setColor(color)
        }
    } else {
        this.setBackgroundColor(color)
    }
}

fun View.changeBackgroundTintByTheme() {

    val color = resources.getColor(ThemeColorResolver.getSelectedThemeColor())
    val stateList = ColorStateList.valueOf(color)
    // A single-color state list gives every view state the same tint.
    backgroundTintList = stateList
}

fun View.hide() {
    visibility = android.view.View.GONE
}

fun View.invisible() {
    visibility = android.view.View.INVISIBLE
}

fun View.show() {
    visibility = android.view.View.VISIBLE
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The window token comes from this view. A view not attached to a window has no token to pass.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.applyBouncingEffect(delay : Long = 500) {
    if (!SharedPrefUtil.with().getBoolean(SETTINGS_ANIMATIONS , false)){
        return
    }
    Handler(Looper.getMainLooper()).postDelayed({
        // The translation runs 50 px up, back to rest, 25 px up and back, over 1000 ms. The bounce
        // interpolator shapes each step, and the view always ends at translation 0.
        val bounceAnimator = ObjectAnimator.ofFloat(this, "translationY", -50f, 0f, -25f, 0f).apply {
            duration = 1000
            interpolator = BounceInterpolator()
        }
        bounceAnimator.start()
    }, delay)
}

fun View.applyFadeEffect(delay : Long = 500) {
    if (!SharedPrefUtil.with().getBoolean(SETTINGS_ANIMATIONS , false)){
        return
    }
    Handler(Looper.getMainLooper()).postDelayed({
        // Alpha drops to 0 only when the posted block runs, so the view stays fully visible during
        // the delay.
        alpha = 0f
        val fadeInAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
            duration = 1500
        }
        fadeInAnimator.start()
    }, delay )

}

fun View.animationWithZoom(){

    if (!SharedPrefUtil.with().getBoolean(SETTINGS_ANIMATIONS , false)){
        return
    }

    Handler(Looper.getMainLooper()).postDelayed({
        // The scale is reset to 1 first, so the zoom always goes 1 to 1.2 to 1, over 200 ms each
        // way, after a fixed 1000 ms.
        this.scaleX = 1f
        this.scaleY = 1f
        this.animate()
            .scaleX(1.2f)
            .scaleY(1.2f)
            .setDuration(200)
            .withEndAction {
                this.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200)
                    .start()
            }
            .start()
    }, 1000)
}

fun View.animationLeftToRight() {
    if (!SharedPrefUtil.with().getBoolean(SETTINGS_ANIMATIONS , false)){
        return
    }
    // The start offset is a fixed -1000 px whatever the screen width, so on a screen wider than
    // that the entry begins partly on screen.
    val animator = ObjectAnimator.ofFloat(this, "translationX", -1000f, 0f)
    animator.duration = 1500
    animator.start()
}

    fun View.animationRightToLeft() {
        if (!SharedPrefUtil.with().getBoolean(SETTINGS_ANIMATIONS , false)){
            return
        }
        // The start is one full display width to the right, for example 1080 px on a 1080 px wide
        // screen.
        val animator = ObjectAnimator.ofFloat(this, "translationX", this.resources.displayMetrics.widthPixels.toFloat(), 0f)
        animator.duration = 1500
        animator.start()
    }


fun View.applyUniformHorizontalBouncingEffect(duration : Long = 500, amount : Float = 50f) {

    if (!SharedPrefUtil.with().getBoolean(SETTINGS_ANIMATIONS , false)){
        return
    }

    // The view swings linearly between -amount and +amount with no end. With the defaults it moves
    // 100 px in each 500 ms sweep.
    val animator = ObjectAnimator.ofFloat(this, "translationX", -amount, amount).apply {
        this.duration = duration
        interpolator = LinearInterpolator()
        repeatCount = ObjectAnimator.INFINITE
        repeatMode = ObjectAnimator.REVERSE
    }
    animator.start()
}

fun View.animationCardLeftToRight(delay: Long = 0L) {
    if (!SharedPrefUtil.with().getBoolean(SETTINGS_ANIMATIONS , false)){
        return
    }
    // The current translation is kept as the end point. The view then jumps off screen at once, so
    // it stays hidden during startDelay. For example, a width of 1080 px makes it start at -1080.
    val originalTranslationX = this.translationX
    val offscreenLeftTranslationX = -this.resources.displayMetrics.widthPixels.toFloat()
    this.translationX = offscreenLeftTranslationX

    val animator = ObjectAnimator.ofFloat(this, "translationX", offscreenLeftTranslationX, originalTranslationX)
    animator.duration = 1500
    animator.startDelay = delay
    animator.start()
}

fun View.animationCardRightToLeft(delay: Long = 0L) {
    if (!SharedPrefUtil.with().getBoolean(SETTINGS_ANIMATIONS , false)){
        return
    }
    val originalTranslationX = this.translationX
    val offscreenRightTranslationX = this.resources.displayMetrics.widthPixels.toFloat()
    this.translationX = offscreenRightTranslationX

    val animator = ObjectAnimator.ofFloat(this, "translationX", offscreenRightTranslationX, originalTranslationX)
    animator.duration = 1500
    animator.startDelay = delay
    animator.start()
}

fun View.changeBackgroundTintWithBorderByTheme() {
    val color = this.resources.getColor(ThemeColorResolver.getSelectedThemeColor(), this.context.theme)
    // The background is mutated, so other views sharing it keep their color. A null or
    // non-gradient background is left alone.
    this.background?.mutate()?.let { drawable ->
        if (drawable is GradientDrawable) {
            drawable.setColor(color)
        }
    }
}

fun View.changeStrokeColorByTheme(isSelected : Boolean) {
    val color = if (isSelected){
      ContextCompat.getColor(context , ThemeColorResolver.getSelectedThemeColor())
    }else{
        Color.parseColor("#1AFFFFFF")
    }
    // The 3 dp stroke width is converted to pixels and then truncated. For example, at a density
    // of 2.75 it becomes 8.25 and then 8 px.
    val stroke = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        3f,
        resources.displayMetrics
    )
    (background as? GradientDrawable)?.setStroke(stroke.toInt(), color)
}

fun View.clickListener(listener: (View) -> Any?){
    setOnClickListener{
        // The listener gets the receiver view, and its return value is ignored.
        listener.invoke(this)
    }
}

fun View.zoomEffect(
    zoomAmount: Float = 1.2f,
    duration: Long = 200,
) {
    if (!SharedPrefUtil.with().getBoolean(SETTINGS_ANIMATIONS , false)){
        return
    }

    // The zoom starts from the current scale without resetting it, grows to zoomAmount, then
    // returns to 1, taking duration each way.
    this.animate()
        .scaleX(zoomAmount)
        .scaleY(zoomAmount)
        .setDuration(duration)
        .withEndAction {
            this.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(duration)
                .start()
        }
        .start()
}
