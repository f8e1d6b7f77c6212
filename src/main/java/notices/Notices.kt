/*
 * Gives notice.Notices a second name in this package.
 */
package notices

typealias Notices = notice.Notices
