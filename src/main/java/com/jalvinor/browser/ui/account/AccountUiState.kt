/*
 * Immutable login form and status values; defaults mean empty and logged out.
 */
package com.jalvinor.browser.ui.account

data class AccountUiState(
    val username: String = "",
    val password: String = "",
    val loading: Boolean = false,
    val isLoggedIn: Boolean = false,
    val displayAccount: String = "",
)
