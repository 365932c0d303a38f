/*
 * Supplies publisher information in two ways: a fixed default value, and a loader that reads the
 * "publishersInfo" string from Firebase Remote Config and decodes it as JSON with
 * kotlinx.serialization.
 */
package app.publishers;

import com.ixnenia.news.PublishersInfo;

import com.google.firebase.ktx.Firebase;

import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

public final class PublishersStore {

    public static final PublishersInfo defaultInfo = new PublishersInfo(
            false,
            "https://news-app.example/publishers.html",
            "Contact publishers");

    public static final PublishersInfo loadPublishersInfo() {
        String publishersInfoJson = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getString("publishersInfo");
        // Malformed JSON, or JSON that does not match PublishersInfo, makes decodeFromString
        // throw, and the exception reaches the caller.
        return Json.Default.decodeFromString(PublishersInfo.Companion.serializer(), publishersInfoJson);
    }

}
