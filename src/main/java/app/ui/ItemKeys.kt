package app.ui

/** The lazy-list row keys under the package ScreenContentBuilder names them in. */
typealias ItemKeys = app.common.ItemKeys
