package app.forms

/** The account-opening form under the package ScreenContentBuilder names it in. */
typealias ReviewFormState = app.account.ReviewFormState
