package app.hilt

import android.app.Application

/** Base of the application class; the generated dependency graph it once set up is gone. */
open class HiltApplicationBase : Application()
