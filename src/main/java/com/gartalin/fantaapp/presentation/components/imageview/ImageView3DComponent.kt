package com.gartalin.fantaapp.presentation.components.imageview

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide

class ImageView3DComponent : FrameLayout {
    private val imageViews = mutableListOf<ImageView>()

    private val imageCount = 10 // Numero di ImageView da creare
    private val totalOffset = 100f // Offset totale in pixel

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inizializza e aggiungi le ImageView
        for (i in 0 until imageCount) {
            val imageView = ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
                // Opacity drops by 0.3 per layer, so the first four layers are 1.0, 0.7, 0.4 and
                // 0.1.
                alpha = 1f - (i * 0.3f) // Diminuisci l'opacità per ciascun layer
            }
            imageViews.add(imageView)
            addView(imageView) // Aggiungi imageView al layout
        }

        // Imposta l'angolo di rotazione iniziale
        rotationX = rotationAngle
    }

    // Metodo per impostare le immagini in tutte le ImageView
    fun setImageUrl(url: String) {
        // Each call reloads all ten layers and schedules another animation. The targets are
        // absolute, so repeated calls end at the same positions.
        imageViews.forEach { imageView ->
            Glide.with(context)
                .load(url)
                .into(imageView)
        }

        // Avvia l'animazione dopo un breve ritardo
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            animateViews()
        }, 1000) // Ritardo di 1 secondo
    }

    var rotationAngle = -1f
        set(value) {
            field = value
            // Applica la rotazione all'angolo fornito
            rotationX = value
        }


    private fun animateViews() {
        imageViews.forEachIndexed { index, imageView ->
            val translationY = (index * (totalOffset / imageCount)) // Calcola la translationY in base all'indice
            ObjectAnimator.ofFloat(imageView, "translationY", translationY).apply {
                duration = 1000 // Durata dell'animazione
                startDelay = (index * 100).toLong() // Ritardo crescente per ogni view
                interpolator = android.view.animation.DecelerateInterpolator() // Usa un'interpolazione che decelera
                start() // Avvia l'animazione
            }
        }
    }
}
