package com.jalvinor.browser

import com.jalvinor.browser.stubserver.StubServer

/**
 * One replacement backend (stubs/server) per test JVM. NetworkClient reads browser.baseUrl once, when the
 * Application first touches it, so test classes start this in @BeforeClass.
 */
object Backend {
    const val USER = "alice"
    const val PASSWORD = "secret"

    val server: StubServer by lazy {
        StubServer(0, null, "$USER:$PASSWORD").also {
            it.start()
            System.setProperty("browser.baseUrl", it.baseUrl())
        }
    }
}
