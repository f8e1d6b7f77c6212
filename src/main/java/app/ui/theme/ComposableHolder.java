/*
 * Holds one static ComposableLambdaImpl wrapping the ContentSurfaceLambda singleton, created once
 * at class load.
 */
package app.ui.theme;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableHolder {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(-355168742, ContentSurfaceLambda.INSTANCE, false);
}
