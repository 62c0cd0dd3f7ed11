/*
 * One-off messages for the account screen; a Toast carries text that the activity shows briefly.
 */
package com.jalvinor.browser.ui.account

sealed class AccountEvent {
    data class Toast(val msg: String) : AccountEvent()
}
