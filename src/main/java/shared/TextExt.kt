package shared

/** A text for a TextView: null reads as empty. */
fun String?.toText(): CharSequence = this ?: ""
