package messages

import notice.Notice
import texts.toNotice

/** An error [message] as the notice a screen shows. */
fun errorNotice(message: String): Notice = message.toNotice()
