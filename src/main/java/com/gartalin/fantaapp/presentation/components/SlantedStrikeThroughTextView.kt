package com.gartalin.fantaapp.presentation.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SlantedStrikeThroughTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    private val strokePaint: Paint = Paint().apply {
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        color = -1
        strokeWidth = 5.0f
        style = Paint.Style.STROKE
    }

    // Disegna una linea diagonale dall'angolo in basso a sinistra a quello in alto a destra
    override fun onDraw(canvas: Canvas) {
        // Drawing after super puts the diagonal line over the text.
        super.onDraw(canvas)
        canvas.drawLine(0.0f, height.toFloat(), width.toFloat(), 0.0f, strokePaint)
    }
}
