package listeners

/** The listener CommonHelpers.putCurrentTime is handed along with the Bundle it stamps. */
interface DialogClickListener
