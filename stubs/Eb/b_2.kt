// The obfuscated names of the SDK design system's notice and its controller.
package Eb

typealias b_2 = notice.Notice
typealias h_2 = notice.NoticeState
