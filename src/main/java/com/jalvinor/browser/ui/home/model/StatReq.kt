/*
 * Immutable request value carrying one integer id, with data-class equality and copy.
 */
package com.jalvinor.browser.ui.home.model

data class StatReq(val id: Int)
