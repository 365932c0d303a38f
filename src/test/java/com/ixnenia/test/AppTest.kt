/*
 * Every test class gets a fresh server on a free port, with its URL put in the system property
 * api.base.url before the class's first test. Tests also get the running application as
 * IxneniaApplication and a new Host before each test.
 */
package com.ixnenia.test

import backend.BackendServer
import com.ixnenia.app.IxneniaApplication
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Base of the tests that run the app as its host would, against the backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: IxneniaApplication get() = RuntimeEnvironment.getApplication() as IxneniaApplication
    /**
     * Replaced before every test, so each test begins with an empty activity stack.
     */
    lateinit var host: Host

    @Before
    fun startHost() {
        host = Host()
    }

    companion object {
        lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = BackendServer(0, File("stubs/server/data")).start()
            System.setProperty("api.base.url", server.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            server.stop()
        }
    }
}
