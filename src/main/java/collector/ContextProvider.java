/*
 * Supplies an Android Context and a set of permissions to its users.
 */
package collector;

import android.content.Context;

import java.util.HashSet;

public interface ContextProvider {
    Context getContext();

    HashSet getPermissionSet();
}
