/*
 * Checks by log output that Firebase messaging intents reach PushMessagingService. The manifest
 * must route the messaging event to it, and starting it with a new token and then with a message
 * must log each handler's line.
 */
package com.ixnenia.messaging

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.ixnenia.test.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog

class PushMessagingServiceTest : AppTest() {

    /** The manifest routes messaging events to PushMessagingService; a new token and a message reach its handlers. */
    @Test
    fun tokenAndMessageReachTheService() {
        val event = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(app.packageName)
        // single() fails unless exactly one service handles the messaging event, and setPackage
        // limits the query to the app's own package.
        val resolved = app.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        assertEquals(PushMessagingService::class.java.name, resolved)

        val token = Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "push-token")
        Robolectric.buildService(PushMessagingService::class.java, token).create().startCommand(0, 1)
        Robolectric.buildService(PushMessagingService::class.java, event).create().startCommand(0, 2)
        val logged = ShadowLog.getLogs().map { it.msg }
        assertTrue(logged.toString(), "FCM token received" in logged)
        assertTrue(logged.toString(), "Message Received" in logged)
    }
}
