/*
 * Groups permission names under one key, with a title, description and icon.
 */
package app.account

data class StartupPermissionGroup(
    val key: String,
    val title: String,
    val description: String,
    val icon: Int,
    val permissions: List<String>
)
