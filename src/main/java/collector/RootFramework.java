/*
 * Lists three runtime hooking frameworks. Each has a class name and a path produced by
 * CollectorUtils.decode when the enum is initialised, plus an enabled flag.
 */
package collector;

public enum RootFramework {
    /**
     * The only constant created with enabled set to true.
     */
    TwiceZygoteInit(
        /* className */
        CollectorUtils.decode(new byte[]{}),
        /* path */
        CollectorUtils.decode(new byte[]{}),
        /* enabled */
        true
    ),
    Xposed(
        /* className */
        CollectorUtils.decode(new byte[]{}),
        /* path */
        CollectorUtils.decode(new byte[]{}),
        /* enabled */
        false
    ),
    CydiaSubstrate(
        /* className */
        CollectorUtils.decode(new byte[]{}),
        /* path */
        CollectorUtils.decode(new byte[]{}),
        /* enabled */
        false
    );

    public final String className;
    public final String path;
    public final boolean enabled;

    RootFramework(String className, String path2, boolean enabled2) {
        this.className = className;
        this.path = path2;
        this.enabled = enabled2;
    }
}
