// Stand-in for the shrunk build's name of a Compose UI layout type kept in a layout node's state
// (androidx.compose.ui.layout; likely MeasurePolicy). Used only as a type here.
package B1

interface J_2
