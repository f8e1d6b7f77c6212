package timer

/** A count-down's listeners: [onTick] with the milliseconds left, [onFinish] once it is over. */
class CountDownState {
    var onTick: (Long) -> Unit = {}
    var onFinish: () -> Unit = {}
}
