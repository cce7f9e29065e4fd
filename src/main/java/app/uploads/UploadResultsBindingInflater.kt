package app.uploads

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.ActivityUploadresultsBinding

/**
 * Has the same shape as inflate(inflater, parent, attachToParent), so it can be passed wherever a
 * binding factory is expected.
 */
val UploadResultsBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivityUploadresultsBinding =
    ActivityUploadresultsBinding::inflate
