/*
 * Keeps one ComposableBlock wrapping the shared ContentSurfaceLambda instance, built once at class
 * load.
 */
package app.ui.theme;

import composable.ComposableBlock;

public abstract class ComposableHolder {
    public static final ComposableBlock lambda = new ComposableBlock(-355168742, ContentSurfaceLambda.INSTANCE, false);
}
