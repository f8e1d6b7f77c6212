/*
 * Executor whose mode picks the thread. Mode 0 runs each command inline on the caller's thread,
 * and any other value starts a new Thread per command.
 */
package collector;

import java.util.concurrent.Executor;

public final class ModeExecutor implements Executor {
    public final int mode;

    public ModeExecutor(int mode2) {
        this.mode = mode2;
    }

    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0:
                try {
                    command.run();
                    return;
                } catch (NullPointerException e) {
                    return;
                }
            default:
                new Thread(command).start();
                return;
        }
    }
}
