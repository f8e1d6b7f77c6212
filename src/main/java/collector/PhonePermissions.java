/*
 * Holds a permission set containing only READ_PHONE_STATE, built once when the class loads.
 */
package collector;

import java.util.HashSet;

public final class PhonePermissions {
    public static final HashSet permissions = CollectorUtils.toSet(new PermissionName[]{PermissionName.READ_PHONE_STATE});
}
