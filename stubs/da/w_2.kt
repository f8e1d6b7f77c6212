// The obfuscated name of the SDK's notices (the flow a screen shows in its snackbar).
package da

typealias w_2 = notice.Notices
