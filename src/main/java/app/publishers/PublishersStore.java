package app.publishers;

import com.ixnenia.news.PublishersInfo;

import h.b.i_2;

import i.f.a.d.h.i.x9;

import kotlin.jvm.internal.Reflection;

public final class PublishersStore {

    public static final PublishersInfo defaultInfo = new PublishersInfo(
            false,
            "https://news-app.example/publishers.html",
            "Contact publishers");

    /**
     * Reads the value stored under "publishersInfo" and deserialises it as PublishersInfo through
     * its Kotlin class.
     */
    public static final PublishersInfo loadPublishersInfo() {
        String str = x9.Q0(i.f.d.y.a.a).d("publishersInfo");
        i_2 json = h.b.o.a.b;
        return (PublishersInfo) json.b(x9.b2(json.a(), Reflection.getOrCreateKotlinClass(PublishersInfo.class)), str);
    }

}
