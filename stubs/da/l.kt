// The obfuscated name of the SDK design system's notice controller (it shows notices in a snackbar host).
package da

typealias l = notice.NoticeState
