package styling

import android.os.Build
import android.widget.EditText
import androidx.annotation.RequiresApi
import com.aloiadavide.fonefantasy.R

/** Cursor styling of the code/name fields for dark and light backgrounds (API 29+). */
@RequiresApi(Build.VERSION_CODES.Q)
object EditTextStyler {
    fun applyDarkStyle(editText: EditText) = editText.setTextCursorDrawable(R.drawable.text_cursor_black)

    fun applyLightStyle(editText: EditText) = editText.setTextCursorDrawable(R.drawable.text_cursor_white)
}
