package com.soldevo.mobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import app.account.AccountViewModel
import app.account.MainScreenContent
import app.account.MessageLocalizer
import app.account.rememberLocalStrings

/**
 * The app's root: the theme around the screen that [viewModel] is on, with the push [route] still
 * to open. MainScreenContent is its body in lowered form and reads both from the activity.
 */
@Composable
fun MainActivity.AppRoot(viewModel: AccountViewModel, route: String?) {
    // The screens read their texts in the user's language from MessageLocalizer.localStrings.
    CompositionLocalProvider(MessageLocalizer.localStrings provides rememberLocalStrings(viewModel.language)) {
        MainScreenContent(this, 1).invoke(currentComposer, 0)
    }
}
