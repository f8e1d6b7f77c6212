package texts

import notice.Notice

/** This text as a notice. */
fun String.toNotice(): Notice = Notice(this)
