package app.image

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Lifecycle observer that starts or stops the image's animatable drawable when the observed lifecycle starts or stops. */
class AnimatableImageObserver(private val imageView: ImageView) : DefaultLifecycleObserver {
    /**
     * Whether the lifecycle is between start and stop; it must be set before updateAnimation runs,
     * since that reads it.
     */
    private var started = false

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    /** Starts or stops the current drawable's animation according to the current lifecycle state. */
    fun updateAnimation() {
        // A null drawable or one that is not Animatable is left alone.
        val drawable = imageView.drawable as? Animatable ?: return
        if (started) {
            drawable.start()
        } else {
            drawable.stop()
        }
    }

    /** Stops the current animation, sets the new drawable and updates its animation. */
    fun setImage(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

    override fun equals(other: Any?): Boolean {
        // Equality follows the ImageView, so two observers for the same view compare equal;
        // hashCode agrees.
        return this === other || (other is AnimatableImageObserver && imageView == other.imageView)
    }

    override fun hashCode() = imageView.hashCode()
}
