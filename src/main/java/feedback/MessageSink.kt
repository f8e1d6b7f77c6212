// Other name of the notice controller, as the finishing-failure screen names it.
package feedback

typealias MessageSink = notice.NoticeState
