/*
 * Wraps one Function0 so that calling the wrapper runs the wrapped action and then returns
 * Unit.INSTANCE, whatever the action itself returned.
 */
package app.ui.theme;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitActionWrapper implements Function0 {
    /**
     * The value only decides whether the call is null-checked. Cases 0 to 23 all run the action
     * directly, and any other value takes the default branch.
     */
    public final int selector;
    /**
     * May be null only when selector lies outside 0 to 23. Those cases call invoke on it without a
     * check and would throw a NullPointerException.
     */
    public final Function0 action;

    public UnitActionWrapper(int i, Function0 function0) {
        this.selector = i;
        this.action = function0;
    }

    /**
     * The action's own return value is discarded, so an action that returns a String or a number
     * still yields Unit from this wrapper.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                // Selectors outside 0 to 23, such as 24 or -1, reach this branch. It skips a null
                // action instead of throwing and still returns Unit.
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
