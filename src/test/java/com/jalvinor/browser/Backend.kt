package com.jalvinor.browser

import com.jalvinor.browser.stubserver.StubServer
import java.net.URI

/**
 * One replacement backend (stubs/server) per test JVM, on the port that the build reserved and handed to the
 * app as browser.baseUrl (NetworkClient reads it once). Test classes that talk to it start it in @BeforeClass.
 */
object Backend {
    const val USER = "alice"
    const val PASSWORD = "secret"

    val server: StubServer by lazy {
        StubServer(URI(System.getProperty("browser.baseUrl")).port, null, "$USER:$PASSWORD").also { it.start() }
    }
}
