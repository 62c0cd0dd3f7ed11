/*
 * Builds a URL filter from EasyList-style rule text and decides whether a URL should be blocked.
 * Each companion factory parses the text into six collections of hosts, substrings and regex
 * patterns, packs them into a RuleSet and passes that to the constructor. shouldBlock then checks
 * a URL against those collections. Exception rules are checked before block rules, so a URL that
 * matches any exception is never blocked.
 */
package com.jalvinor.browser.data.adblock

import android.net.Uri
import java.util.regex.Pattern

class AdBlocker(
    private val set: RuleSet
) {
    /**
     * Host rules match the host itself or any subdomain: blocked host example.com matches
     * ads.example.com through the ".example.com" suffix, but not badexample.com. Substring and
     * regex rules are tested against the whole lowercased URL.
     */
    fun shouldBlock(url: String): Boolean {
        val lower = url.lowercase()
        // A relative or unparseable URL gives an empty host, which no host rule can match because
        // blank hosts are never stored.
        val host = (try { Uri.parse(url).host?.lowercase() } catch (_: Throwable) { null }) ?: ""

        // exceptions first
        if (set.exceptionHosts.any { host == it || host.endsWith(".$it") }) return false
        if (set.exceptionSubstrings.any { lower.contains(it) }) return false
        if (set.exceptionRegex.any { it.matcher(lower).find() }) return false

        // blocked
        if (set.blockedHosts.any { host == it || host.endsWith(".$it") }) return true
        if (set.blockedSubstrings.any { lower.contains(it) }) return true
        if (set.blockedRegex.any { it.matcher(lower).find() }) return true

        return false
    }

    companion object {
        /**
         * Skips empty lines, lines starting with ! and lines starting with [, then sorts each
         * remaining rule into host, substring or regex form, with a leading @@ marking an
         * exception. For example, "@@||cdn.example.com^$script" loses its $ options and goes into
         * exceptionHosts as cdn.example.com.
         */
        fun fromEasyListText(easyList: String): AdBlocker {
            val blockedHosts = linkedSetOf<String>()
            val blockedSubs = linkedSetOf<String>()
            val blockedRe = mutableListOf<Pattern>()

            val exceptionHosts = linkedSetOf<String>()
            val exceptionSubs = linkedSetOf<String>()
            val exceptionRe = mutableListOf<Pattern>()

            easyList.lineSequence().forEach { raw ->
                val line = raw.trim()
                if (line.isEmpty()) return@forEach
                if (line.startsWith("!")) return@forEach
                if (line.startsWith("[")) return@forEach

                val isException = line.startsWith("@@")
                var rule = if (isException) line.removePrefix("@@") else line

                // options: drop everything from '$' on
                val dollar = rule.indexOf('$')
                if (dollar >= 0) rule = rule.substring(0, dollar)

                // Common domain anchor: ||example.com^
                if (rule.startsWith("||") && rule.endsWith("^")) {
                    val host = rule.removePrefix("||").removeSuffix("^").lowercase()
                    if (host.isNotBlank()) {
                        if (isException) exceptionHosts.add(host) else blockedHosts.add(host)
                    }
                    return@forEach
                }

                // plain substring
                if (!rule.startsWith("|http") && !rule.contains('*') && !rule.contains('^')) {
                    val sub = rule.trim().lowercase()
                    if (sub.isNotBlank()) {
                        if (isException) exceptionSubs.add(sub) else blockedSubs.add(sub)
                    }
                    return@forEach
                }

                // Wildcards / anchors -> treat as regex
                val pat = rule.toRegex()
                if (pat != null) {
                    if (isException) exceptionRe.add(pat) else blockedRe.add(pat)
                }
            }

            return AdBlocker(
                RuleSet(
                    blockedHosts = blockedHosts,
                    blockedSubstrings = blockedSubs,
                    blockedRegex = blockedRe,
                    exceptionHosts = exceptionHosts,
                    exceptionSubstrings = exceptionSubs,
                    exceptionRegex = exceptionRe
                )
            )
        }

        /**
         * Keeps only ||host^ rules. A rule with $ options is skipped entirely rather than cut at
         * the $, and the substring and regex collections stay empty, so shouldBlock only does host
         * checks.
         */
        fun fromEasyListTextHostOnly(easyList: String): AdBlocker {
            val blockedHosts = linkedSetOf<String>()
            val blockedSubs = linkedSetOf<String>()
            val blockedRe = mutableListOf<Pattern>()

            val exceptionHosts = linkedSetOf<String>()
            val exceptionSubs = linkedSetOf<String>()
            val exceptionRe = mutableListOf<Pattern>()

            easyList.lineSequence().forEach { raw ->
                val line = raw.trim()
                if (line.isEmpty()) return@forEach
                if (line.startsWith("!")) return@forEach
                if (line.startsWith("[")) return@forEach

                val isException = line.startsWith("@@")
                val rule = if (isException) line.removePrefix("@@") else line

                if (rule.contains('$')) return@forEach

                // Only parse host anchor patterns: ||example.com^
                if (rule.startsWith("||") && rule.endsWith("^")) {
                    val host = rule.removePrefix("||").removeSuffix("^").lowercase()
                    if (host.isNotBlank()) {
                        if (isException) exceptionHosts.add(host) else blockedHosts.add(host)
                    }
                }
            }

            return AdBlocker(
                RuleSet(
                    blockedHosts = blockedHosts,
                    blockedSubstrings = blockedSubs,
                    blockedRegex = blockedRe,
                    exceptionHosts = exceptionHosts,
                    exceptionSubstrings = exceptionSubs,
                    exceptionRegex = exceptionRe
                )
            )
        }

        /**
         * For example, "||ads.example.com/banner*" becomes
         * ^[a-z]+://([^/]*\.)?ads\.example\.com/banner.*, which matches any scheme with an
         * optional subdomain. Dots are escaped before * is expanded, so the inserted .* stays a
         * wildcard.
         */
        private fun String.toRegex(): Pattern? {
            // very small subset: escape metacharacters, translate * to .*, drop ^ and the | before http,
            // anchor || to the host and a trailing | to the end, and escape any other |
            return try {
        val escaped = replace(".", "\\.")
            .replace("?", "\\?")
            .replace("+", "\\+")
            .replace("(", "\\(")
            .replace(")", "\\)")
            .replace("{", "\\{")
            .replace("}", "\\}")
            .replace("*", ".*")
            .replace("^", "")
            .replace("|http", "http")
            .let { if (it.startsWith("||")) "^[a-z]+://([^/]*\\.)?" + it.substring(2) else it }
            .let { if (it.endsWith("|")) it.dropLast(1) + "\$" else it }
            .replace("|", "\\|")

        // Matching is case-insensitive, and any compile failure is caught and returned as null.
        Pattern.compile(escaped.trim(), Pattern.CASE_INSENSITIVE)
            } catch (_: Throwable) { null }
        }
    }
}
