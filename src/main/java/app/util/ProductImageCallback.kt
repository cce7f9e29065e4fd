/*
 * Receives a loaded bitmap and places it into one image view inside the given view, chosen by the
 * slot position fixed at construction.
 */
package app.util

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.aloiadavide.fonefantasy.R

class ProductImageCallback(val view: View, val position: Int) : (Bitmap) -> Unit {
    override fun invoke(bmp: Bitmap) {
        // Positions 0 to 6 map to the captain, four partecipant slots and the first and second
        // podium images; any other value, including a negative one or 7, goes to the third podium
        // image.
        when (position) {
            0 -> {
                view.findViewById<ImageView>(R.id.captain_iv).setImageBitmap(bmp)
            }
            1 -> {
                view.findViewById<ImageView>(R.id.partecipant_1).setImageBitmap(bmp)
            }
            2 -> {
                view.findViewById<ImageView>(R.id.partecipant_2).setImageBitmap(bmp)
            }
            3 -> {
                view.findViewById<ImageView>(R.id.partecipant_3).setImageBitmap(bmp)
            }
            4 -> {
                view.findViewById<ImageView>(R.id.partecipant4).setImageBitmap(bmp)
            }
            5 -> {
                view.findViewById<ImageView>(R.id.first_podium_iv).setImageBitmap(bmp)
            }
            6 -> {
                view.findViewById<ImageView>(R.id.second_podium_iv).setImageBitmap(bmp)
            }
            else -> {
                view.findViewById<ImageView>(R.id.third_podium_iv).setImageBitmap(bmp)
            }
        }
    }
}
