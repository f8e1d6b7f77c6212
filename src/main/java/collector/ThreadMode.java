/*
 * Names the two threads work can target: a worker thread or the main thread.
 */
package collector;

public enum ThreadMode {
    WorkerThread,
    MainThread
}
