// Stand-in for Firebase messaging (a push service, not rebuilt): HandleIntent raises <event>_messagearrived
// with the intent's string extras as the data; SubscribeToTopic records the topic.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseNotificationsService {
    public static class FirebaseMessageWrapper {
        private BA ba;
        private String eventName;
        public final java.util.List<String> topics = new java.util.ArrayList<>();

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName;
        }

        public boolean HandleIntent(Intent intent) {
            RemoteMessageWrapper message = new RemoteMessageWrapper();
            message.data.Initialize();
            Bundle extras = intent.getExtras();
            if (extras != null)
                for (String key : extras.keySet())
                    if (extras.get(key) instanceof String) message.data.Put(key, extras.get(key));
            ba.raiseEvent(this, eventName + "_messagearrived", message);
            return true;
        }

        /**
         * In this stub, subscribing only adds the topic to the local topics list, unlike the real
         * Firebase wrapper, which subscribes with Firebase Cloud Messaging.
         */
        public void SubscribeToTopic(String topic) {
            topics.add(topic);
        }
    }

    public static class RemoteMessageWrapper {
        final Map data = new Map();

        public Map GetData() {
            return data;
        }
    }
}
