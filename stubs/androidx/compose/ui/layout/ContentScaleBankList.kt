// Stand-in for Compose ui-layout's ContentScale: names only.
package androidx.compose.ui.layout

enum class ContentScale { Crop, Fit, FillHeight, FillWidth, FillBounds, Inside, None }
