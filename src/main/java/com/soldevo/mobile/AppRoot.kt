package com.soldevo.mobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.account.AppViewModel
import app.account.MainScreenContent

/**
 * The app's root: the theme around the screen that [viewModel] is on, with the push [route] still
 * to open. MainScreenContent is its body in lowered form and reads both from the activity.
 */
@Composable
fun MainActivity.AppRoot(viewModel: AppViewModel, route: String?) {
    MainScreenContent(this, 1).invoke(currentComposer, 0)
}
