/*
 * Holds the parsed block and exception rules, split into hosts, URL substrings and regex patterns.
 */
package com.jalvinor.browser.data.adblock

import java.util.regex.Pattern

data class RuleSet(
    val blockedHosts: Set<String>,
    val blockedSubstrings: Set<String>,
    val blockedRegex: List<Pattern>,
    val exceptionHosts: Set<String>,
    val exceptionSubstrings: Set<String>,
    val exceptionRegex: List<Pattern>
)
