package app.ui.helpers

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.imagetransform.CircleCrop as RadiusTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.gif.GifOptions
import com.aloiadavide.fonefantasy.R
import com.bumptech.glide.Glide
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication

/**
 * Loads an image with an optional extra transformation
 *
 * @param urlImage URL of the image to load
 * @param transform Whether to apply the extra transformation
 * @param placeholderId Resource ID of the placeholder image
 */
fun ImageView.loadImage(urlImage: String?, transform:Boolean=true,placeholderId: Int = R.drawable.imgdefault) {
    // Every request built here shows placeholderId, unlike the other loaders in this file.
    var options = Glide.with(context)
        .asDrawable()
        .load(urlImage)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transform(CenterCrop())
        .set(GifOptions.DISABLE_ANIMATION, true)
        .placeholder(placeholderId)

    // With transform false, the request goes out without the circle crop.
    if (transform) options = options.transform(CircleCrop())
    options.into(this)

}

/**
 * Unlike the other loaders here, this one does not disable GIF animation, and result is handed
 * to ImageLoadListener.
 */
fun ImageView.loadImage(urlImage: String?,radius:Float = 1.0f,result: (Bitmap) -> Unit) {
    Glide.with(context)
        .asDrawable()
        .load(urlImage)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transform(CenterCrop(), RadiusTransformation(radius))
        .listener(ImageLoadListener(urlImage ?: "", result))
        .into(this)

}

/**
 * Load an image from URL and apply a [RadiusTransformation]
 *
 * @param url URL of the image to load
 * @param radius Value passed to the transformation (default: 1.0)
 */
fun ImageView.loadImageWithTransformation(url: String?, radius:Float = 1.0f) {
    // Config for Glide requests
    val baseRequestBuilder = Glide.with(context)
        .asDrawable()
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transform(RadiusTransformation(radius))
        .set(GifOptions.DISABLE_ANIMATION, true)

    // Load the image with appropriate request builder
    baseRequestBuilder.into(this)
}


/**
 * SRC_IN keeps the image's alpha and replaces its colour, so the icon takes one flat tint.
 */
fun ImageView.tintImageView(color: Int) {
    setColorFilter(
        ContextCompat.getColor(context, color),
        android.graphics.PorterDuff.Mode.SRC_IN
    )
}

fun ImageView.setStrokeColor(color: Int) {
    // Backgrounds that are not a GradientDrawable are left unchanged. Stroke width is dimens_2sp
    // truncated to whole pixels.
    val drawable = background as? GradientDrawable
    drawable?.setStroke(
        resources.getDimension(R.dimen.dimens_2sp).toInt(),
        ContextCompat.getColor(context, color)
    )
}

/**
 * Loads a background image
 *
 * @param urlImage URL of the image to load
 */
fun ImageView.loadBackgroundImage(urlImage: String?) {
    Glide.with(context)
        .asDrawable()
        .load(urlImage)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transform(CenterCrop())
        .set(GifOptions.DISABLE_ANIMATION, true)
        .into(this)

}


fun ImageView.loadImageIntoBitmap(urlImage: String?, result: (Bitmap) -> Unit) {
    // Uses the application context, so the request is not tied to this view. The bitmap goes only
    // to result, and nothing is set on this ImageView.
    with(Glide
        .with(FormulaFantasyApplication.applicationContext())
        .asBitmap()
        .load(urlImage)
        .listener(ImageLoadListener2(urlImage, result))) {

        submit()

    }
}
