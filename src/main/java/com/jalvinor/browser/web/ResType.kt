/*
 * Seven constants classify web resources, with OTHER covering anything unlisted.
 */
package com.jalvinor.browser.web

enum class ResType { IMAGE, SCRIPT, STYLESHEET, XHR, FONT, MEDIA, OTHER }
